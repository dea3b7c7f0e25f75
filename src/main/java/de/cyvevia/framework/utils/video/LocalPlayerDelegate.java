/*
 * Runs video through a local SimpleExoPlayer behind IPlayerDelegate. initPlayer must come first:
 * it builds the adaptive track selection factory and the player, binds the surface and registers
 * the listener; before that, and after onDestroy, every other method does nothing or returns 0.
 * load turns the URL and optional subtitle URL into a MediaSource through MediaSourceCreator, sets
 * the bitrate cap on the factory, then prepares the player. seekTo reads getDuration to keep seeks
 * short of the end.
 */
package de.cyvevia.framework.utils.video;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.utils.AdaptiveVideoTrackSelection;
import de.cyvevia.framework.utils.MediaSourceCreator;

public class LocalPlayerDelegate implements IPlayerDelegate {

    /**
     * One frame at 60 fps in whole milliseconds; integer division gives 1000 / 60 = 16.
     */
    private static final int FRAME_TIME = 1000 / 60;
    /**
     * Three frames, 48 ms: how far before the end seekTo lands when asked for the end or beyond
     * it.
     */
    private static final int SEEK_END_OFFSET = FRAME_TIME * 3;
    /**
     * Null before initPlayer and after onDestroy, so every method checks it first.
     */
    @Nullable
    private SimpleExoPlayer mPlayer;
    /**
     * Kept from initPlayer so each load can change its bitrate cap; load checks it for null.
     */
    private AdaptiveVideoTrackSelection.AdaptiveTrackSelectionFactory mAdaptiveTrackSelectionFactory;
    private MediaSourceCreator mMediaSourceCreator;

    public LocalPlayerDelegate(@NonNull Context context) {
        this.mMediaSourceCreator = new MediaSourceCreator(context);
    }

    @Override
    public void onDestroy() {
        if (mPlayer == null)
            return;

        mPlayer.release();
        // Clearing the field makes a second onDestroy a no-op and keeps later calls away from the
        // released player.
        mPlayer = null;
    }

    @Override
    public void initPlayer(Context context, SurfaceView surfaceView, Player.EventListener listener) {
        // A new factory with a fresh bandwidth meter per init; the DefaultTrackSelector builds its
        // adaptive selections through it.
        mAdaptiveTrackSelectionFactory = new AdaptiveVideoTrackSelection.AdaptiveTrackSelectionFactory(new DefaultBandwidthMeter());
        mPlayer = ExoPlayerFactory.newSimpleInstance(context, new
                DefaultTrackSelector(mAdaptiveTrackSelectionFactory));
        mPlayer.setVideoSurfaceView(surfaceView);
        mPlayer.addListener(listener);
    }

    @Override
    public void load(Context context, String url, String subtitleUrl, boolean readBitrate) {
        // A null or empty URL, or no player yet, loads nothing and leaves the current media in
        // place.
        if (TextUtils.isEmpty(url) || mPlayer == null) {
            return;
        }

        // An empty subtitle URL is passed on as a null Uri rather than parsed.
        Uri subtitleUrlParsed = TextUtils.isEmpty(subtitleUrl) ? null : Uri.parse(subtitleUrl);
        MediaSource mediaSource = mMediaSourceCreator.buildMediaSource(context, Uri.parse(url), subtitleUrlParsed);
        // Set before prepare so the cap is in place when the new source's tracks are selected; the
        // third argument goes here unchanged.
        if (mAdaptiveTrackSelectionFactory != null)
            mAdaptiveTrackSelectionFactory.setCapBitrate(readBitrate);
        mPlayer.prepare(mediaSource);
    }

    @Override
    public void onPlayBackSpeedChanged(VideoPlaybackSpeed playbackSpeed) {
        if (mPlayer != null) {
            // Only the speed comes from the enum; pitch stays 1.0, so sound keeps its pitch at
            // other speeds.
            PlaybackParameters playbackParameters = new PlaybackParameters(playbackSpeed.getPlaybackSpeed(), 1.0f);
            mPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void seekTo(final long position) {
        if (mPlayer == null) {
            return;
        }

        // Seeking to or beyond a known end lands a few frames before the end instead; while the
        // length is unknown (C.TIME_UNSET), the position is handed on unchanged.
        long dur = getDuration();
        // Example: duration 10000 and a request for 10000 or 12000 gives 10000 - 48 = 9952; a 30
        // ms clip gives max(0, -18) = 0; a request for 5000 passes unchanged.
        long pos = dur != C.TIME_UNSET && position >= dur ? Math.max(0, dur - SEEK_END_OFFSET) : position;
        mPlayer.seekTo(pos);
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        // 0 without a player; with one, an unknown length comes back as C.TIME_UNSET, which seekTo
        // tests for.
        return 0;
    }

    @Override
    public void setTextRendererOutput(TextRenderer.Output out) {
        // A null output is skipped; each call adds one more output instead of replacing earlier
        // ones, so cues go to all of them.
        if (mPlayer != null && out != null) {
            mPlayer.addTextOutput(out);
        }
    }
}
