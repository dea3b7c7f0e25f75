// Stand-in for AT Internet's Debugger: its overlay is never shown here, so there is none to remove.
package com.atinternet.tracker;

public final class Debugger {

    private Debugger() {
    }

    public static void remove() {
    }
}
