// Stand-in for the Cast SDK's CastDevice: a receiver known by its friendly name.
package com.google.android.gms.cast;

public class CastDevice {
    private final String mFriendlyName;

    public CastDevice(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }
}
