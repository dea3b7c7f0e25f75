/*
 * Relays only the tracking on/off switch and activity resume and pause to static Adjust SDK calls.
 * init, onActivityStart, onActivityStop, trackAction and trackPlayerEvent have empty bodies. As a
 * result, this tracker never records actions or player events.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.adjust.sdk.Adjust;

public class AdjustTracker implements ITracker {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onTrackingEnabled(boolean enabled) {
        // The flag is passed straight through, so turning tracking off in the app switches the SDK
        // off as well.
        Adjust.setEnabled(enabled);
    }

    @Override
    public void onActivityResume() {
        Adjust.onResume();;
    }

    @Override
    public void onActivityPause() {
        Adjust.onPause();
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void trackAction(@Nullable TrackingInfo info, @NonNull TrackingEventType eventType) {
    }

    @Override
    public void trackPlayerEvent(@Nullable TrackingInfo info, @NonNull PlayerEventType playerEventType,
                                 @NonNull PlayerSource playerSource) {
    }
}
