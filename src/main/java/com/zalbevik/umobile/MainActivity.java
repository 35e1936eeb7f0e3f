/*
 * Hosts the app's web front end in a Crosswalk XWalkView that loads the configured server address
 * at startup. init sets up the view, wipes its cache and history, and loads the start page. It
 * also attaches a resource client that swaps a splash image for the web view while the start page
 * loads. The back key only ever leaves the app, through a two-press confirmation timed by
 * clickTime, and only from the start, login or main page. Lifecycle callbacks are forwarded to the
 * view once init has assigned it.
 */
package com.zalbevik.umobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import org.chromium.base.CommandLine;
import org.xwalk.core.XWalkNavigationItem;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Every URL check below compares whole strings against this value, ignoring case, so any extra
     * path or query after it breaks the match.
     */
    private String defaultUrl = BuildConfig.SERVER;

    private XWalkView mXWalkView;

    /**
     * Cleared the first time a load of defaultUrl starts, so later reloads of that page keep the
     * web view visible.
     */
    private boolean firstLoad = true;
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 makes the
     * first press always show it.
     */
    private long clickTime = 0;

    private XWalkResourceClient mXWalkResourceClient;

    private static final String APP_UPDATE_SERVER_URL = BuildConfig.APP_UPDATE_SERVER_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.init();
    }

    private void init(){

        // Remote debugging is on only in debug builds.
        XWalkPreferences.setValue("remote-debugging", BuildConfig.DEBUG);
        CommandLine.getInstance().appendSwitch("--disable-pull-to-refresh-effect");

        mXWalkView = findViewById(R.id.xwalkview);

        try{
            // Passing true also removes cached files on disk; a NullPointerException is only
            // logged so startup goes on.
            mXWalkView.clearCache(true);
        }catch(NullPointerException e){
            Log.d(this.getClass().getName(), e.getMessage());
        }
        //clean old navigation item
        mXWalkView.getNavigationHistory().clear();

        mXWalkView.load(defaultUrl, null);

        mXWalkView.setResourceClient(new XWalkResourceClient(mXWalkView) {

            @Override
            public void onLoadStarted(XWalkView view, String url) {

                // Show the splash image only while the start page loads for the first time
                if (url.equalsIgnoreCase(defaultUrl)) {
                    if (firstLoad == true) {
                        try {
                            findViewById(R.id.imageView).setVisibility(View.VISIBLE);
                            findViewById(R.id.xwalkview).setVisibility(View.GONE);
                        } catch (NullPointerException e) {
                            Log.d(this.getClass().getName(), e.getMessage());
                        }
                    }
                    firstLoad = false;
                }

                super.onLoadStarted(view, url);
            }

            @Override
            public void onLoadFinished(XWalkView view, String url) {

                // Reveals the web view when the start page, or it with the login or splash
                // fragment, finishes, e.g. defaultUrl + "#login-page"; other pages leave
                // visibility unchanged.
                if (url.equalsIgnoreCase(defaultUrl) ||
                        url.equalsIgnoreCase(defaultUrl + "#login-page") ||
                        url.equalsIgnoreCase(defaultUrl+"#splash-page"))
                {
                    try {
                        findViewById(R.id.xwalkview).setVisibility(View.VISIBLE);
                        findViewById(R.id.imageView).setVisibility(View.GONE);
                    }catch(NullPointerException e){
                        Log.d(this.getClass().getName(), e.getMessage());
                    }
                }

                super.onLoadFinished(view, url);
            }

        });

    }

    private void showNavigationItemInfo(XWalkNavigationItem item) {
        String to = item.getUrl();
        String from = item.getOriginalUrl();

        System.out.println("from: " + from + "\n");
        System.out.println("to: " + to + "\n");
    }

    @Override
    public void onBackPressed() {
        // Only logs; leaving the app goes through exit from onKeyDown.
        Log.d(this.getClass().getName(), "backpress triggered");
    }

    //Rewrite back function
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            String currentUrl = mXWalkView.getUrl();
            if (currentUrl.equalsIgnoreCase(defaultUrl+"#main-page") ||
                    currentUrl.equalsIgnoreCase(defaultUrl+"#login-page") ||
                    currentUrl.equalsIgnoreCase(defaultUrl))
            {
                this.exit();
                Log.d(this.getClass().getName(), "exit executed");
            }
            // Every back press is consumed, so on other pages nothing happens and the web history
            // is never stepped back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Finishes only on a second back press within 1.5 seconds
    private void exit() {
        // Example: a press at t shows the toast and stores t; a press at t+1000 gives 1000, not
        // over 1500, and finishes; a press at t+2000 shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - clickTime > 1500) {
            Toast.makeText(
                    getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u540e\u9000\u952e\u9000\u51fa\u7a0b\u5e8f",
                    Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();

        } else {
            Log.e(TAG, "exit application");
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mXWalkView != null) {
            mXWalkView.pauseTimers();
            // Pauses JavaScript timers and marks the view hidden; onResume reverses both.
            mXWalkView.onHide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mXWalkView != null) {
            mXWalkView.resumeTimers();
            mXWalkView.onShow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mXWalkView != null) {
            // Wipes the cache again, as init does at startup.
            mXWalkView.clearCache(true);
            mXWalkView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        if (mXWalkView != null) {
            mXWalkView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (mXWalkView != null) {
            mXWalkView.onNewIntent(intent);
        }
    }

}
