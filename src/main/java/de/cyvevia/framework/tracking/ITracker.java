/*
 * The contract every tracker backend implements: an init taking a Context, an enable switch, four
 * activity lifecycle hooks, and two recording calls whose tracking info may be null.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ITracker {

    void init(Context context);

    void onTrackingEnabled(boolean enabled);

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void trackAction(@Nullable TrackingInfo trackingInfo, @NonNull TrackingEventType eventType);

    void trackPlayerEvent(@Nullable TrackingInfo trackingInfo, @NonNull PlayerEventType playerEventType, @NonNull PlayerSource playerSource);
}
