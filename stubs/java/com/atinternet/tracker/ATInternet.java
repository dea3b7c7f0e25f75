// Stand-in for AT Internet's ATInternet: holds the default Tracker and the opt-out choice.
package com.atinternet.tracker;

import android.content.Context;

/**
 * One shared instance holds the default tracker, and the opt-out choice is a static flag that
 * ignores the context.
 */
public class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private static boolean sOptOut;

    private final Tracker mDefaultTracker = new Tracker();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public Tracker getDefaultTracker() {
        return mDefaultTracker;
    }

    public static void optOut(Context context, boolean enabled) {
        sOptOut = enabled;
    }

    public static boolean optOutEnabled(Context context) {
        return sOptOut;
    }
}
