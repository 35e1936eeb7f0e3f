// Stand-in for Crosswalk's navigation history: the pages that XWalkView's stand-in loaded.
package org.xwalk.core;

import java.util.ArrayList;
import java.util.List;

public class XWalkNavigationHistory {

    final List<XWalkNavigationItem> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
