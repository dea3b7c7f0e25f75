package de.cyvevia.framework.models.media;

/**
 * Tracking data delivered with a media item.
 */
public interface IMediaTrackingPixel {
    IAtiPixel getAtiPixel();
}
