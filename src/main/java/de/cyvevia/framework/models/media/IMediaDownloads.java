package de.cyvevia.framework.models.media;

/**
 * One downloadable file of a media item.
 */
public interface IMediaDownloads {
    String getUrl();
}
