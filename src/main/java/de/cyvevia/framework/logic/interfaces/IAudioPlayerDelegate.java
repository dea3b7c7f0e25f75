/*
 * Contract for a playback engine hosted by a Service. It loads a playlist through prepare or
 * setPlaylistPosition and steers playback through play, pause, seek, volume and speed calls. It
 * reports progress to an IPlayerEventListener that is passed in, and dismissPlayer ends playback.
 */
package de.cyvevia.framework.logic.interfaces;

import android.app.Service;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;

import java.util.List;

public interface IAudioPlayerDelegate {

    void init();

    boolean isPlayerActive();

    /**
     * Takes the hosting Service together with the list and the index to play. The scheme may be
     * null; the other references may not.
     */
    void setPlaylistPosition(@NonNull Service service,
                             @NonNull List<IMediaModel> playList,
                             @Nullable MediaScheme scheme,
                             int streamPosition,
                             boolean autoPlayIfOffline,
                             boolean rewind,
                             long seekPosition);

    void setSeekPosition(int seekPosition, long currentSeekPosition, boolean isSmartChapter, boolean infite);

    void playListEnded();

    void onPlay(int streamPosition, boolean isSmartChapter, long seekPosition);

    void onPause();

    void dismissPlayer();

    void setVolume(float volume);

    /**
     * The listener is handed in on each call, not registered once on the delegate.
     */
    void updateProgressChange(@NonNull IPlayerEventListener playerEventListener);

    void prepare(@NonNull ISettingsModule settingsModule, @NonNull List<IMediaModel> streamInfo, int streamPosition);

    void changePlaybackSpeed(float speed);

    long getCurrentPosition();

}
