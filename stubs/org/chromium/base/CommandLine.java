// Stand-in for Chromium's command line: one instance that keeps the switches appended to it.
package org.chromium.base;

import java.util.ArrayList;
import java.util.List;

public class CommandLine {

    private static final CommandLine INSTANCE = new CommandLine();

    final List<String> switches = new ArrayList<>();

    public static CommandLine getInstance() {
        return INSTANCE;
    }

    public void appendSwitch(String name) {
        switches.add(name);
    }
}
