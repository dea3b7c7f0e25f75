package de.cyvevia.framework.enums;

/**
 * Video playback speeds. The ordinal is the index of the radio button in the video settings and the
 * stored setting value, so the order must stay.
 */
public enum VideoPlaybackSpeed {
    SLOW(0.5f),
    NORMAL(1.0f),
    QUICK(1.5f),
    FAST(2.0f);

    private final float mPlaybackSpeed;

    VideoPlaybackSpeed(float playbackSpeed) {
        mPlaybackSpeed = playbackSpeed;
    }

    public float getPlaybackSpeed() {
        return mPlaybackSpeed;
    }
}
