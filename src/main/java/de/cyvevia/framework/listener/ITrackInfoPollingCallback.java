package de.cyvevia.framework.listener;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.ITrackInfo;

import java.util.List;

/**
 * Receives the track list of a polled live stream.
 */
public interface ITrackInfoPollingCallback {

    /**
     * @param trackInfo  the playing track, or the last finished one when none plays.
     * @param trackInfos every track of the list.
     */
    void onTrackInfoChanged(@Nullable ITrackInfo trackInfo, @Nullable List<? extends ITrackInfo> trackInfos);

    /**
     * @param isError true when a fetch failed, false when there was nothing to poll.
     */
    void onTrackInfoFailure(boolean isError);
}
