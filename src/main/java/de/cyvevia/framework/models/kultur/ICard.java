/*
 * Read-only card content combining a headline, styling strings, text blocks, an image, audio and
 * video.
 */
package de.cyvevia.framework.models.kultur;

import java.util.List;

public interface ICard {
    IAudio getAudio();

    String getContentType();

    String getHeadline();

    IImage getImage();

    List<String> getStyling();

    List<? extends IText> getTexts();

    IVideo getVideo();
}
