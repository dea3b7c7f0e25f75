// Stand-in for the Cast framework's SessionManager: keeps the current CastSession and tells the
// listeners. startSession(CastDevice) stands for the user picking a device (starting -> started);
// endCurrentSession goes ending -> ended.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Starts and ends sessions synchronously on the caller's thread, calling the listeners in the
 * order they were added, whereas the SDK reports session changes asynchronously on the main
 * thread; each step re-reads the matching listeners.
 */
public class SessionManager {
    private final Map<SessionManagerListener<?>, Class<?>> mListeners = new LinkedHashMap<>();
    private CastSession mCurrentSession;

    SessionManager() {
    }

    public synchronized <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        mListeners.put(listener, sessionClass);
    }

    public synchronized <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        mListeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return mCurrentSession;
    }

    /** Connects to the device, ending a session there was before. */
    public CastSession startSession(CastDevice device) {
        // Unlike the SDK, starting here first ends any current session synchronously and stops its
        // media.
        endCurrentSession(true);
        CastSession session = new CastSession(device);
        mCurrentSession = session;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarting(session);
        }
        session.mState = Session.CONNECTED;
        String sessionId = UUID.randomUUID().toString();
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarted(session, sessionId);
        }
        return session;
    }

    /** Disconnects; with stopCasting the receiver also stops the media it plays. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = mCurrentSession;
        if (session == null) {
            return;
        }
        RemoteMediaClient client = session.getRemoteMediaClient();
        if (stopCasting && client != null) {
            client.stop();
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        session.mState = Session.ENDED;
        if (mCurrentSession == session) {
            mCurrentSession = null;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnded(session, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> result = new ArrayList<>();
        for (Map.Entry<SessionManagerListener<?>, Class<?>> entry : mListeners.entrySet()) {
            if (entry.getValue().isInstance(session)) {
                result.add((SessionManagerListener<Session>) entry.getKey());
            }
        }
        return result;
    }
}
