package de.cyvevia.framework.models.media;

import java.util.List;

/**
 * Stream URLs of one media item: fixed high and low quality plus an adaptive one, and its
 * downloads.
 */
public interface IMediaStreams {
    String getHighQualityUrl();

    String getLowQualityUrl();

    String getAdaptiveStreamingUrl();

    List<? extends IMediaDownloads> getDownloads();
}
