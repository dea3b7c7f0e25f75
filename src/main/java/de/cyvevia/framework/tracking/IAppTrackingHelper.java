/*
 * Declares one call that turns optional tracking info and an event type into a string-to-string
 * map.
 */
package de.cyvevia.framework.tracking;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public interface IAppTrackingHelper {
    Map<String, String> getTrackingMap(@Nullable TrackingInfo trackingInfo, @NonNull TrackingEventType eventType);
}
