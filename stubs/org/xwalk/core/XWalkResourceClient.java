// Stand-in for Crosswalk's resource client: XWalkView's stand-in tells it when a page starts and finishes loading.
package org.xwalk.core;

public class XWalkResourceClient {

    public XWalkResourceClient(XWalkView view) {
    }

    public void onLoadStarted(XWalkView view, String url) {
    }

    public void onLoadFinished(XWalkView view, String url) {
    }
}
