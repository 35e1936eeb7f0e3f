// Stand-in for Crosswalk's navigation item: a loaded page. With no redirects here, both are its address.
package org.xwalk.core;

public class XWalkNavigationItem {

    private final String url;

    XWalkNavigationItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return url;
    }
}
