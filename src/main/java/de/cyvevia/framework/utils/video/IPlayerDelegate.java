/*
 * Contract for a video player backend that callers drive without holding the player: it is set up
 * on a SurfaceView, loads a URL with an optional subtitle URL, and offers playback controls and
 * position queries.
 */
package de.cyvevia.framework.utils.video;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.TextRenderer;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

public interface IPlayerDelegate {
    void onDestroy();

    /**
     * In LocalPlayerDelegate, the other calls do nothing or return 0 until this has run.
     */
    void initPlayer(Context context, SurfaceView surfaceView, Player.EventListener listener);

    void load(Context context, String url, String subtitleUrl, boolean isLiveStream);

    void onPlayBackSpeedChanged(VideoPlaybackSpeed playbackSpeed);

    void setVolume(float volume);

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(final long position);

    long getCurrentPosition();

    long getDuration();

    void setTextRendererOutput(TextRenderer.Output out);
}
