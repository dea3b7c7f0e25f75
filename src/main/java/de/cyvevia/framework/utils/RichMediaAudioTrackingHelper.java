/*
 * Sends tracking actions for the audio rich-media player. Both overloads build their parameters
 * through getParams, wrap them with the tracking pixel in a TrackingInfo, and pass that to
 * trackAction with the given event type. They differ only in the buffering flag: the first
 * overload always records it as "null".
 */
package de.cyvevia.framework.utils;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a set of methods to handle the tracking of the RichMedia audio player.
 */
public class RichMediaAudioTrackingHelper {

    /**
     * A non-null params map is filled in place, so the caller's map is changed and any existing
     * rm.* keys are overwritten. A new map is made only when params is null. Null flags become the
     * text "null"; for example, tracNumber null is stored as "null".
     */
    private static Map<String, String> getParams(String label, @Nullable Boolean isBuffering, @Nullable Integer tracNumber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("rm.isbuffering", String.valueOf(isBuffering));
        params.put("rm.label", label);
        params.put("rm.card.number", String.valueOf(tracNumber));
        return params;
    }

    public static void trackRichMediaEvent(ITrackingModule trackingModule, String mediaTitle, IMediaTrackingPixel mediaTrackingPixel, @Nullable Integer tracNumber, TrackingEventType trackingEventType, Map<String, String> params) {
        trackingModule.trackAction(new TrackingInfo(mediaTrackingPixel, getParams(mediaTitle, null, tracNumber, params)), trackingEventType);
    }

    public static void trackRichMediaEvent(ITrackingModule trackingModule, String mediaTitle, IMediaTrackingPixel mediaTrackingPixel, @Nullable Integer tracNumber, TrackingEventType trackingEventType, Boolean isBuffering, Map<String, String> params) {
        trackingModule.trackAction(new TrackingInfo(mediaTrackingPixel, getParams(mediaTitle, isBuffering, tracNumber, params)), trackingEventType);
    }
}
