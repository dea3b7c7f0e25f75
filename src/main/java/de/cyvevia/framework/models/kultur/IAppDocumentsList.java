/*
 * Read-only view of one document entry: its cards, image, rubric, teaser texts, related links and
 * tracking pixel, plus ids and a timestamp as strings. Several getters return Object, so callers
 * must check the runtime type.
 */
package de.cyvevia.framework.models.kultur;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.List;

public interface IAppDocumentsList {
    IBroadcastHint getBroadcastHint();

    List<? extends ICard> getCards();

    String getDocFormat();

    IImage getImage();

    IMediaTrackingPixel getMeasure();

    Object getRelatedAppDocuments();

    List<? extends IRelatedLink> getRelatedLinks();

    IRubric getRubric();

    Object getSocialMediaDescription();

    String getSophoraId();

    String getTeaserShortTitle();

    Object getTeaserText();

    ITeaserTitle getTeaserTitle();

    String getThemeType();

    String getTimestamp();

    String getUuid();
}
