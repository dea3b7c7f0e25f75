/*
 * Forwards tracking calls to a list of trackers that a subclass builds from the app config, gated
 * by the settings module's tracking flag. init must run first: it keeps a weak reference to the
 * application context, injects the settings, data and web view modules, and creates the empty
 * list. updateTrackerList rebuilds the list, initialises each tracker, replays a cold app start
 * that came in before any tracker existed, and then pushes user identifiers into the web view
 * cookies. Lifecycle and player events are dropped while tracking is disabled.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.atinternet.tracker.ATInternet;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.infonline.lib.IOLSession;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.tracking.ITracker;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base module for tracking.
 */
public abstract class ATrackingModule implements ITrackingModule {

    private static final String TAG = ATrackingModule.class.getSimpleName();

    public static final String TRACKING_PROVIDER_ADJUST = "adjust";

    public static final String TRACKING_PROVIDER_IVW = "ivw";

    public static final String TRACKING_PROVIDER_AGF_NIELSEN = "agf";

    public static final String TRACKING_PROVIDER_COM_SCORE = "comscore";

    public static final String TRACKING_PROVIDER_ATI = "ati";


    private ArrayList<ITracker> mTrackers;

    private WeakReference<Context> applicationContextRef;

    private IInjectorDelegate mInjectorDelegate;

    /**
     * Set when APP_START_COLD arrives while the list is empty, so the event is kept instead of
     * lost; updateTrackerList replays it once and clears it.
     */
    private boolean mAppStartToTrack = false;

    /**
     * Gives the injector its own target, so only these three module fields are filled and the
     * outer class keeps its own state.
     */
    private static class IInjectorDelegate {

        @MVPInject
        private ISettingsModule mSettingsModule;

        @MVPInject
        private IDataModule mDataModule;

        @MVPInject
        private IWebViewModule mWebViewModule;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }

    }

    private boolean isTrackingEnabled() {
        return mInjectorDelegate.mSettingsModule.isTrackingEnabled();
    }

    @Override
    public void init(Context context) {
        // The application context is stored, not the passed one; updateTrackerList returns early
        // once this reference has been cleared.
        applicationContextRef = new WeakReference<>(context.getApplicationContext());

        mInjectorDelegate = new IInjectorDelegate();
        mInjectorDelegate.inject(context);

        mTrackers = new ArrayList<>();
    }

    @Override
    public void onActivityStart() {
        if(isTrackingEnabled()) Stream.of(mTrackers).forEach(ITracker::onActivityStart);
    }

    @Override
    public void onActivityResume() {
        if(isTrackingEnabled()) Stream.of(mTrackers).forEach(ITracker::onActivityResume);
    }

    @Override
    public void onActivityPause() {
        if(isTrackingEnabled()) Stream.of(mTrackers).forEach(ITracker::onActivityPause);
    }

    @Override
    public void onActivityStop() {
        if(isTrackingEnabled()) Stream.of(mTrackers).forEach(ITracker::onActivityStop);
    }

    @Override
    public void trackAction(@Nullable TrackingInfo mediaObject, @NonNull TrackingEventType action) {
        // These two actions pass even with tracking disabled, so trackers still receive the
        // switch-off and the final stop of all players.
        if(isTrackingEnabled() || action == TrackingEventType.SETTINGS_TRACKING_OFF || action == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {

            // A cold start with no trackers is deferred; any other case goes to every tracker, and
            // an empty list means nothing is sent.
            if(action == TrackingEventType.APP_START_COLD && mTrackers.size() == 0) {
                mAppStartToTrack = true;
            } else {
                Stream.of(mTrackers).forEach(iTracker -> iTracker.trackAction(mediaObject, action));
            }
        }
    }

    @Override
    public void trackPlayerEvent(@Nullable TrackingInfo trackingInfo, @NonNull PlayerEventType action, @NonNull PlayerSource source) {
        if(isTrackingEnabled()) Stream.of(mTrackers).forEach(iTracker -> iTracker.trackPlayerEvent(trackingInfo, action, source));
    }

    /**
     * May return null, which updateTrackerList treats as no trackers.
     */
    @Nullable
    protected abstract Collection<? extends ITracker> createTracker(IConfig config);

    @Override
    public void updateTrackerList() {
        // Before init or after the context is collected this does nothing and the old trackers
        // stay in place.
        if (applicationContextRef == null || applicationContextRef.get() == null) return;
        // Clearing first means every call replaces the previous trackers rather than adding to
        // them.
        mTrackers.clear();

        Collection<? extends ITracker> trackers = createTracker(mInjectorDelegate.mDataModule.getConfigLogic().getConfig(applicationContextRef.get(), false));

        if (trackers != null) {
            mTrackers.addAll(trackers);
        }

        // Each tracker is initialised with the application context only after it is in the list.
        Stream.of(mTrackers).forEach(trackerFlatMapItem -> trackerFlatMapItem.init(applicationContextRef.get()));

        // The flag is cleared before the replay, and trackAction sets it again only if the list is
        // still empty. Example: a cold start with no trackers sets the flag; a later rebuild
        // yielding two trackers sends APP_START_COLD to both. If tracking is off at that moment,
        // the event is dropped.
        if (mAppStartToTrack) {
            mAppStartToTrack = false;
            trackAction(null, TrackingEventType.APP_START_COLD);
        }

        updateCookies();
    }

    @Override
    public void onTrackingEnabled(boolean isActive) {
        // Unlike the other calls this ignores isTrackingEnabled, so trackers hear about both
        // switching on and off.
        Stream.of(mTrackers).forEach(iTracker -> iTracker.onTrackingEnabled(isActive));

        updateCookies();
    }

    private void updateCookies() {
        // Chains two callbacks: the IOLSession multi identifier, then the AT Internet user id,
        // then the web view cookie update; the tracking flag is read only when the last callback
        // runs.
        IOLSession.requestMultiIdentifier(identifier -> ATInternet.getInstance().getDefaultTracker().getUserId(atUserID -> mInjectorDelegate.mWebViewModule.updateCookies(applicationContextRef.get(), isTrackingEnabled(), identifier, atUserID)));
    }

}
