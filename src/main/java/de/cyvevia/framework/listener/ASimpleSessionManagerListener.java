/*
 * Maps the Cast framework's nine session callbacks onto three abstract hooks. Started, resumed and
 * resuming count as connected, and starting counts as connecting. Ended, ending, a failed start or
 * resume, and suspension count as disconnected. Error codes, suspension reasons and session ids
 * are dropped, and the disconnected hook gets no session.
 */
package de.cyvevia.framework.listener;

import android.support.annotation.NonNull;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public abstract class ASimpleSessionManagerListener<T extends Session>
        implements SessionManagerListener<T> {

    @Override
    public void onSessionEnded(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionResumed(T session, boolean wasSuspended) {
        onApplicationConnected(session);
    }

    @Override
    public void onSessionResumeFailed(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionStarted(T session, String sessionId) {
        onApplicationConnected(session);
    }

    @Override
    public void onSessionStartFailed(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionStarting(T session) {
        onApplicationConnecting(session);
    }

    @Override
    public void onSessionEnding(T session) {
        // Both ending and the later ended callback land here, so closing one session can call
        // onApplicationDisconnected twice; implementations should tolerate repeated calls.
        onApplicationDisconnected();
    }

    @Override
    public void onSessionResuming(T session, String sessionId) {
        // Resuming is reported as connected before the resume has succeeded; a failed resume then
        // reports disconnected.
        onApplicationConnected(session);
    }

    @Override
    public void onSessionSuspended(T session, int reason) {
        onApplicationDisconnected();
    }

    public abstract void onApplicationConnected(@NonNull T session);

    public abstract void onApplicationConnecting(@NonNull T session);

    public abstract void onApplicationDisconnected();
}
