package de.cyvevia.framework.models.media;

/**
 * Tracking values of one media item: custom vars keyed "1" to "16", page and rich media data.
 */
public interface IAtiPixel {
    String getCustomVar(String key);

    IAtiPage getPage();

    IAtiRichMedia getRichMedia();
}
