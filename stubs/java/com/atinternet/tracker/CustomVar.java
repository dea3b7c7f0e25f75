// Stand-in for AT Internet's CustomVar (only its type enum is named by the code).
package com.atinternet.tracker;

public final class CustomVar {

    private CustomVar() {
    }

    public enum CustomVarType {
        App
    }
}
