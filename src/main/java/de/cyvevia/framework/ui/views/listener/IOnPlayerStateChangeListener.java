package de.cyvevia.framework.ui.views.listener;

/**
 * Receives the player's state changes ({@code Player.STATE_*}) and its playback errors.
 */
public interface IOnPlayerStateChangeListener {
    void onPlayerStateChanged(int playbackState);

    void onError(Throwable exception);
}
