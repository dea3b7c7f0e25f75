package de.cyvevia.framework.modules.models;

import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;

/**
 * Start settings for a video opened by the user: plays at once, with sound, 16:9, no loop.
 */
public class DefaultVideoPlayerProperties implements IVideoPlayerProperties {

    @Override
    public boolean autoPlay() {
        return true;
    }

    @Override
    public boolean startVideoWithSound() {
        return true;
    }

    @Override
    public float getAspectRatio() {
        return VideoPresenterProperties.DEFAULT_ASPECT_RADIO;
    }

    @Override
    public boolean autoLoopEnabled() {
        return false;
    }
}
