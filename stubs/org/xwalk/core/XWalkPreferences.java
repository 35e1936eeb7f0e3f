// Stand-in for Crosswalk's preferences: the values set, kept in a static map.
package org.xwalk.core;

import java.util.HashMap;
import java.util.Map;

public class XWalkPreferences {

    static final Map<String, Boolean> VALUES = new HashMap<>();

    public static void setValue(String key, boolean enabled) {
        VALUES.put(key, enabled);
    }
}
