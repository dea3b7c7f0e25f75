/*
 * Counts started activities through the activity lifecycle callbacks and reports app starts to the
 * tracking module. A cold start is reported when an activity is created before any has started. A
 * warm start is reported when an activity starts after all activities had stopped.
 */
package de.cyvevia.framework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Tracks app lifecycle events and sends tracking requests if necessary
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private int mActivitiesStarted = 0;
    private ITrackingModule mTrackingModule;
    private boolean mFirstStart = true;
    private boolean mChangingConfigurations = false;

    /**
     * @param trackingModule the tracking module used to send tracking hits
     */
    public AppLifecycleTracker(ITrackingModule trackingModule) {
        mTrackingModule = trackingModule;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // After the first onActivityStarted clears mFirstStart, later creations never report a
        // cold start.
        if (mActivitiesStarted == 0 && mTrackingModule != null && mFirstStart) {
            mTrackingModule.trackAction(null, TrackingEventType.APP_START_COLD);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Lets a stop caused by a configuration change, such as a rotation, skip the warm-start
        // event when the recreated activity starts at count 0.
        mChangingConfigurations = activity.isChangingConfigurations();
        mActivitiesStarted--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the only activity stops, so the count goes from 1 to 0, then starts again
        // without a configuration change. APP_START_WARM is sent and the count returns to 1.
        if (mActivitiesStarted == 0 && mTrackingModule != null && !mFirstStart
                && !mChangingConfigurations) {
        	mTrackingModule.trackAction(null, TrackingEventType.APP_START_WARM);
        }
        mFirstStart = false;
        mChangingConfigurations = false;

        mActivitiesStarted++;
    }
}
