/*
 * Sends tracking actions for rich-media video in the same way as the audio helper. Parameters go
 * into a TrackingInfo with the pixel and then to trackAction. Unlike the audio helper, it adds the
 * page name under ati.page.name and never takes a caller's map.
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
 * Provides a set of methods to handle the tracking of the RichMedia.
 */
public class RichMediaVideoTrackingHelper {

    /**
     * A fresh map is built on every call, so nothing from earlier calls carries over. A null
     * isBuffering or trackNumber is stored as the text "null", and pageName is stored as given.
     */
    private static Map<String, String> getParams(String mediaTitle, @Nullable Boolean isBuffering, @Nullable Integer trackNumber, String pageName) {
        Map<String, String> params = new HashMap<>();
        params.put("rm.isbuffering", String.valueOf(isBuffering));
        params.put("rm.label", mediaTitle);
        params.put("rm.card.number", String.valueOf(trackNumber));
        params.put("ati.page.name", pageName);
        return params;
    }

    /**
     * Passes null for buffering, so rm.isbuffering is always "null" here; use the other overload
     * to report an actual buffering state.
     */
    public static void trackRichMediaEvent(ITrackingModule trackingModule, String mediaTitle, IMediaTrackingPixel mediaTrackingPixel, @Nullable Integer trackNumber, TrackingEventType trackingEventType, String pageName) {
        trackingModule.trackAction(new TrackingInfo(mediaTrackingPixel, getParams(mediaTitle, null, trackNumber, pageName)), trackingEventType);
    }

    public static void trackRichMediaEvent(ITrackingModule trackingModule, String mediaTitle, IMediaTrackingPixel mediaTrackingPixel, @Nullable Integer trackNumber, TrackingEventType trackingEventType, Boolean isBuffering, String pageName) {
        trackingModule.trackAction(new TrackingInfo(mediaTrackingPixel, getParams(mediaTitle, isBuffering, trackNumber, pageName)), trackingEventType);
    }

}
