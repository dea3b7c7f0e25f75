/*
 * Callback contract through which an audio player reports play-state changes, playback-speed
 * changes and errors to its owner.
 */
package de.cyvevia.framework.logic.interfaces;

import android.support.annotation.NonNull;

import de.cyvevia.framework.logic.AudioPlayerState;

public interface IAudioPlayerCallback {

    void onPlayerStateEventChanged(boolean playWhenReady, @NonNull AudioPlayerState audioPlayerState);

    void onPlaybackParametersChanged(float speed);

    void onPlayerError(@NonNull Throwable throwable);

}
