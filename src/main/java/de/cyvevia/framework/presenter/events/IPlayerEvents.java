/*
 * Declares the callbacks a player presenter sends to its events receiver: the media to show,
 * progress and play state, ready, buffering and idle phases, track info updates, mini player and
 * dismiss changes, errors including geo blocking, pause, playback speed, cast state and restoring
 * a saved state. It holds no state and fixes no call order.
 */
package de.cyvevia.framework.presenter.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.MediaScheme;

import java.util.List;

public interface IPlayerEvents extends MVPEvents {
    /**
     * Media wird abgespielt - Aktiver Teil des Videoscreens
     */
    void populatePlayerView(@NonNull IMediaModel mediaModel);

    /**
     * Progress and duration arrive together as longs in whatever unit the caller uses.
     */
    void setProgress(long progress, long duration);

    void setPlayState(boolean play);

    void onPlayerReady();

    void onPlayerBuffering();

    void onPlayerIdle();

    void updateTrackInfoTitles(@Nullable IMediaContent trackInfoContent, @Nullable ITrackInfo trackInfoItem);

    void setInMiniPlayer(boolean inMiniPlayer);

    void onDismiss();

    void onError();

    void onGeoBlockedMediaError();

    void setPause(PlayerProperties playerProperties);

    /**
     * The last media scheme may be null, so implementations must restore without it.
     */
    void restorePlayerState(@NonNull PlayerProperties lastPlayerProperties, @NonNull IMediaModel mediaModel, @Nullable MediaScheme lastMediaScheme);

    void setPlaybackSpeed(float speed);

    void onTrackInfoChanged(boolean forceUpdateAll, @Nullable List<? extends ITrackInfo> trackInfoList, @Nullable IMediaContent trackInfoContent, @Nullable ITrackInfo trackInfoItem);

    void onTrackInfoFailure(@Nullable IMediaContent content, boolean playbackStarting);

    void onCastStateChanged(@NonNull CastState state, @Nullable String deviceName);

    void setContentModel(@NonNull MediaScheme model);
}
