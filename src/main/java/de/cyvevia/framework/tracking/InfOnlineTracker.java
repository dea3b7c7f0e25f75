/*
 * Reports screen events to IOLSession. init starts the library session from the application
 * context, the offer id and the debug flag. The enable switch then starts or terminates the
 * session, and activity start is forwarded. trackAction logs each event type not marked hidden as
 * an IOLEventType.ViewAppeared event under the fixed category, named by the enum constant's
 * name(). Resume, pause, stop and player events do nothing here.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;

import java.lang.ref.WeakReference;

public class InfOnlineTracker implements ITracker {

    private final String mOfferId;
    private final String mCategory;
    private final boolean mIsInDebugMode;

    /**
     * Set in init to the application context and held only weakly.
     */
    private WeakReference<Context> mApplicationContext;

    public InfOnlineTracker(String offerId, boolean isInDebugMode) {

        // The category is set to an empty string, so every event from such an instance is logged
        // with that empty category.
        this(offerId, "", isInDebugMode);
    }

    public InfOnlineTracker(String offerId, String category, boolean isInDebugMode) {
        mOfferId = offerId;
        mCategory = category;
        mIsInDebugMode = isInDebugMode;
    }

    @Override
    public void init(Context context) {
        // The application context is used instead of the passed-in Context, so the session does
        // not hold a reference to a shorter-lived one.
        IOLSession.initIOLSession(context.getApplicationContext(), this.mOfferId, mIsInDebugMode);
        mApplicationContext = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    public void onTrackingEnabled(boolean enabled) {
        if (enabled) {
            IOLSession.startSession();
        } else {
            IOLSession.terminateSession();
        }
    }

    @Override
    public void onActivityStart() {
        IOLSession.onActivityStart();
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void trackAction(@Nullable TrackingInfo trackingInfo, @NonNull TrackingEventType eventType) {
        // The trackingInfo argument is ignored and only the flag decides. For example, FEED_CALL
        // (false) is logged as "FEED_CALL", while APP_START_COLD (true) produces no event.
        if(!eventType.isHidden()) {
            IOLSession.logEvent(IOLEventType.ViewAppeared, mCategory, eventType.name());
        }
    }

    @Override
    public void trackPlayerEvent(@Nullable TrackingInfo trackingInfo, @NonNull PlayerEventType playerEventType,
                                 @NonNull PlayerSource playerSource) {

    }
}
