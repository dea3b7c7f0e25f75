package de.cyvevia.framework.ui.views.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Hands the player's state changes and errors on to a video presenter.
 */
public class PlayerEventListener implements Player.EventListener {

    /**
     * The part of the player's callbacks a video presenter handles.
     */
    public interface IPlayerEventListenerLite {
        void onPlayerStateChanged(boolean playWhenReady, int playerState);

        void onPlayerError(ExoPlaybackException error);
    }

    private final IPlayerEventListenerLite mListener;

    public PlayerEventListener(IPlayerEventListenerLite listener) {
        mListener = listener;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        mListener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        mListener.onPlayerError(error);
    }
}
