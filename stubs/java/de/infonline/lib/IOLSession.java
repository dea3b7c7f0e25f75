// Stand-in for INFOnline's IOLSession: nothing goes out; while the session runs (from init or
// startSession until terminateSession) each logged event is added to EVENTS, for tests.
package de.infonline.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class IOLSession {
    /** Logged events, oldest first, each with "type", "category" and "comment". */
    public static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public interface MultiIdentifierCallback {
        void onMultiIdentifierReceived(String multiIdentifier);
    }

    private static String sOfferIdentifier;
    private static String sMultiIdentifier;
    private static boolean sSessionRunning;

    private IOLSession() {
    }

    public static synchronized void initIOLSession(Context context, String offerIdentifier, boolean debug) {
        sOfferIdentifier = offerIdentifier;
        if (sMultiIdentifier == null) {
            sMultiIdentifier = UUID.randomUUID().toString();
        }
        sSessionRunning = true;
    }

    public static synchronized void startSession() {
        sSessionRunning = true;
    }

    public static synchronized void terminateSession() {
        sSessionRunning = false;
    }

    public static synchronized boolean isSessionRunning() {
        return sSessionRunning;
    }

    public static synchronized String getOfferIdentifier() {
        return sOfferIdentifier;
    }

    /** The app coming to the front; the stand-in keeps no usage time. */
    public static void onActivityStart() {
    }

    public static synchronized void logEvent(IOLEventType type, String category, String comment) {
        if (!sSessionRunning) {
            return;
        }
        Map<String, String> event = new LinkedHashMap<>();
        event.put("type", type.name());
        event.put("category", category);
        event.put("comment", comment);
        EVENTS.add(event);
    }

    /** The id made at init (null before). */
    public static void requestMultiIdentifier(MultiIdentifierCallback callback) {
        String multiIdentifier;
        synchronized (IOLSession.class) {
            multiIdentifier = sMultiIdentifier;
        }
        callback.onMultiIdentifierReceived(multiIdentifier);
    }
}
