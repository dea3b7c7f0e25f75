// Stand-in for the Cast framework's Session: connecting, connected or ended (moved by SessionManager).
package com.google.android.gms.cast.framework;

public abstract class Session {
    static final int CONNECTING = 0;
    static final int CONNECTED = 1;
    static final int ENDED = 2;

    int mState = CONNECTING;

    public boolean isConnecting() {
        return mState == CONNECTING;
    }

    public boolean isConnected() {
        return mState == CONNECTED;
    }
}
