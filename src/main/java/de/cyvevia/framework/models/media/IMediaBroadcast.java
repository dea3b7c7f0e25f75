package de.cyvevia.framework.models.media;

/**
 * Broadcast data of a media item. Both dates are "yyyy-MM-dd'T'HH:mm:ss" strings.
 */
public interface IMediaBroadcast {
    String getChannel();

    String getAVBroadcastingTime();

    String getStartDate();
}
