package de.cyvevia.framework.utils;

public final class VideoConstants {

    private VideoConstants() {
    }

    /**
     * Step of the video player's rewind and fast forward buttons: 15 seconds.
     */
    public static final long FAST_SKIP_DURATION = 15_000L;
}
