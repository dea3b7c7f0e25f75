package de.cyvevia.framework.models.media;

/**
 * Page part of an IAtiPixel. The level 2 value is a numeric string.
 */
public interface IAtiPage {
    String getChapter1();

    String getChapter2();

    String getChapter3();

    String getLevel2();

    String getName();
}
