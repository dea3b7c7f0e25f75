// Stand-in for the Cast framework's CastSession: a session with one stand-in cast device, whose
// RemoteMediaClient is there while the session is connected.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final CastDevice mCastDevice;
    private final RemoteMediaClient mRemoteMediaClient = new RemoteMediaClient();

    CastSession(CastDevice castDevice) {
        mCastDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return mCastDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? mRemoteMediaClient : null;
    }
}
