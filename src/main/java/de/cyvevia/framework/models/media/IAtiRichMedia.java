package de.cyvevia.framework.models.media;

/**
 * Rich media part of an IAtiPixel. The broadcast mode is "live" or "clip"; durations are in
 * seconds.
 */
public interface IAtiRichMedia {
    int getRefreshDuration();

    String getMediaType();

    String getMediaLevel2();

    String getMediaLabel();

    String getMediaTheme1();

    String getMediaTheme2();

    String getMediaTheme3();

    String getBroadCastMode();

    int getDuration();
}
