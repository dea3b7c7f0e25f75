/*
 * Links a media item's HTML URL, id and type to its content.
 */
package de.cyvevia.framework.models.media;

public interface IMediaModel {
    String getHtmlUrl();

    IMediaContent getMediaContent();

    String getSophoraId();

    String getType();
}
