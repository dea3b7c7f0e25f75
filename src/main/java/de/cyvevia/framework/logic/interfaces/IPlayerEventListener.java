/*
 * Receiver for everything the player reports to the UI side: idle state, general errors and a
 * separate geo-block case, media and progress changes, task removal and dismissal. It also
 * receives restored state, play-state, speed and cast-state changes.
 */
package de.cyvevia.framework.logic.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.models.media.IMediaModel;

public interface IPlayerEventListener {

    void onPlayerIdle();

    void onGeoBlockedError();

    void onError(@NonNull final Throwable throwable);

    void onAudioModelChanged(IMediaModel media);

    void onProgressChanged(long time, long duration);

    void onTaskRemoved(Context context);

    void onDismiss();

    void restorePlayerState(@NonNull PlayerProperties playerProperties, @NonNull IMediaModel media);

    void onPlayerStateChanged(boolean playWhenReady, AudioPlayerState audioPlayerState);

    void onPlaybackSpeedChange(float speed);

    /**
     * The message may be null for any cast state.
     */
    void onCastStateChanged(@NonNull CastState castState, @Nullable String message);

}
