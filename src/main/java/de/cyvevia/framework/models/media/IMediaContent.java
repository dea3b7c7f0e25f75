/*
 * Read-only description of one media item: titles and text, duration and aspect ratio, streams,
 * image, broadcast data, subtitles, nested AV documents with audio and video counts, playlist URLs
 * and a tracking pixel.
 */
package de.cyvevia.framework.models.media;

import java.util.List;

public interface IMediaContent {
    String getAspectRatio();

    List<? extends IMediaModel> getAvDocuments();

    int getDocumentsAudioCount();

    int getDocumentsVideoCount();

    int getDuration();

    IMediaBroadcast getMediaBroadcast();

    IMediaImageModel getMediaImage();

    IMediaStreams getMediaStreams();

    IMediaTrackingPixel getMediaTracking();

    String getPlayListApiUrl();

    String getPlayListHtmlUrl();

    String getRights();

    String getShortTitle();

    List<? extends IMediaSubTitle> getSubTitles();

    String getText();

    String getTitle();

    String getTopLine();

    String getTransmissionType();
}
