// Stand-in for Crosswalk's web view, with no engine: it loads a page on the main thread, keeps its
// history, and keeps in plain fields what the activity hands on to it.
package org.xwalk.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XWalkView extends FrameLayout {

    public boolean cacheCleared, timersPaused, shown = true, destroyed;
    public Intent lastIntent, resultData;

    private final XWalkNavigationHistory history = new XWalkNavigationHistory();
    private XWalkResourceClient resourceClient = new XWalkResourceClient(this);
    private String url;

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content argument is ignored and nothing is fetched, unlike Crosswalk, which loads a
     * non-null content. The address is recorded on a later main-looper task, and load-finished
     * follows as a second posted task.
     */
    public void load(String url, String content) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            this.url = url;
            history.items.add(new XWalkNavigationItem(url));
            resourceClient.onLoadStarted(this, url);
            main.post(() -> resourceClient.onLoadFinished(this, url));
        });
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public String getUrl() {
        return url;
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return history;
    }

    public void clearCache(boolean includeDiskFiles) {
        cacheCleared = true;
    }

    public void pauseTimers() {
        timersPaused = true;
    }

    public void resumeTimers() {
        timersPaused = false;
    }

    public void onHide() {
        shown = false;
    }

    public void onShow() {
        shown = true;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultData = data;
    }

    public void onNewIntent(Intent intent) {
        lastIntent = intent;
    }
}
