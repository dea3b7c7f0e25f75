/*
 * Image metadata plus URL lookups for the 16x9 and 1x1 formats in big and small sizes, each taking
 * an int.
 */
package de.cyvevia.framework.models.media;

public interface IMediaImageModel {
    String get16x9BigImageUrl(int i);

    String get16x9SmallImageUrl(int i);

    String get1x1BigImageUrl(int i);

    String get1x1SmallImageUrl(int i);

    String getAltText();

    String getCaption();

    String getRights();

    String getSophoraId();

    String getTitle();
}
