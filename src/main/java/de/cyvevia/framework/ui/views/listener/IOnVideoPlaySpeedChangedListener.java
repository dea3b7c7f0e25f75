package de.cyvevia.framework.ui.views.listener;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

/**
 * Receives the playback speed the user picked.
 */
public interface IOnVideoPlaySpeedChangedListener {
    void onVideoPlaySpeedChanged(VideoPlaybackSpeed speed);
}
