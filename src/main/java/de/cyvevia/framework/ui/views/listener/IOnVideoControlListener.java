package de.cyvevia.framework.ui.views.listener;

/**
 * Control actions of a video player: the player view's buttons and seek bar call these.
 */
public interface IOnVideoControlListener {
    void onPlayClicked(boolean shouldPlay, boolean isFromUserInteraction);

    void onPauseClicked(boolean shouldTrack);

    void onRewind();

    void onFastForward();

    void onMuteClicked(boolean isMuted);

    void onSeek(long seekPosition, boolean isFromUserInteraction);

    void onShowSettings(boolean shouldShow);
}
