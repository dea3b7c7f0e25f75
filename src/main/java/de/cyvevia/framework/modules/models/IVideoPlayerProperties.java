package de.cyvevia.framework.modules.models;

/**
 * Start settings a caller hands to the video player module.
 */
public interface IVideoPlayerProperties {
    boolean autoPlay();

    boolean startVideoWithSound();

    /**
     * Width divided by height.
     */
    float getAspectRatio();

    boolean autoLoopEnabled();
}
