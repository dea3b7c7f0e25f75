// Stand-in for ExoPlayer 2's SimpleExoPlayer: a player that decodes nothing. It keeps the state the
// code reads (prepared source, playWhenReady, position running with SystemClock.elapsedRealtime()
// while playing, duration, volume, playback parameters, timeline) and calls its listeners:
// prepare goes IDLE -> BUFFERING, then READY on the player's looper; a known duration ends in ENDED.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    /** Players made and not yet released, oldest first (for tests). */
    public static final List<SimpleExoPlayer> INSTANCES = new ArrayList<>();
    /**
     * Length in ms of the media at a URI, as a decoder would find it. Media not listed here has no
     * known length, like a live stream.
     */
    public static final Map<String, Long> MEDIA_DURATIONS = new HashMap<>();

    private final Handler mHandler;
    private final DefaultTrackSelector mTrackSelector;
    private final List<Player.EventListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<TextRenderer.Output> mTextOutputs = new CopyOnWriteArrayList<>();
    private final Runnable mEndRunnable = () -> setState(STATE_ENDED);

    private MediaSource mMediaSource;
    private Timeline mTimeline = Timeline.EMPTY;
    private int mState = STATE_IDLE;
    private boolean mPlayWhenReady;
    // Position at mClockMs; it runs on from there while READY and playWhenReady.
    private long mPositionMs;
    private long mClockMs;
    private float mVolume = 1f;
    private PlaybackParameters mPlaybackParameters = new PlaybackParameters(1f, 1f);

    SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        mTrackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        INSTANCES.add(this);
    }

    @Override
    public void addListener(Player.EventListener listener) {
        mListeners.add(listener);
    }

    public void addTextOutput(TextRenderer.Output output) {
        mTextOutputs.add(output);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // No video is decoded, so nothing is drawn on the surface.
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        mHandler.removeCallbacksAndMessages(null);
        mMediaSource = mediaSource;
        mTimeline = Timeline.EMPTY;
        mPositionMs = 0;
        mClockMs = SystemClock.elapsedRealtime();
        showCues(Collections.emptyList());
        setState(STATE_BUFFERING);
        mHandler.post(this::onMediaLoaded);
    }

    private void onMediaLoaded() {
        Long duration = mMediaSource.getUri() != null ? MEDIA_DURATIONS.get(mMediaSource.getUri().toString()) : null;
        mTimeline = new Timeline(duration != null ? duration : C.TIME_UNSET);
        setState(STATE_READY);
    }

    /** The track selector the player was made with (for tests). */
    public DefaultTrackSelector getTrackSelector() {
        return mTrackSelector;
    }

    /** The source last prepared, or null. */
    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    public Timeline getCurrentTimeline() {
        return mTimeline;
    }

    public int getPlaybackState() {
        return mState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady == mPlayWhenReady) {
            return;
        }
        holdPosition();
        mPlayWhenReady = playWhenReady;
        scheduleEnd();
        for (Player.EventListener listener : mListeners) {
            listener.onPlayerStateChanged(playWhenReady, mState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    /** Only one window is played; C.TIME_UNSET seeks to its start. */
    public void seekTo(int windowIndex, long positionMs) {
        long target = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (getDuration() != C.TIME_UNSET) {
            target = Math.min(target, getDuration());
        }
        if (mState != STATE_IDLE && mState != STATE_ENDED && target == getCurrentPosition()) {
            return;
        }
        mPositionMs = target;
        mClockMs = SystemClock.elapsedRealtime();
        showCues(Collections.emptyList());
        if (mState == STATE_READY || mState == STATE_ENDED) {
            // The media is loaded again from the new position.
            setState(STATE_BUFFERING);
            mHandler.post(() -> setState(STATE_READY));
        } else {
            scheduleEnd();
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = mPositionMs;
        if (isAdvancing()) {
            position += (long) ((SystemClock.elapsedRealtime() - mClockMs) * mPlaybackParameters.speed);
        }
        return getDuration() != C.TIME_UNSET ? Math.min(position, getDuration()) : position;
    }

    @Override
    public long getDuration() {
        return mTimeline.getDurationMs();
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    public PlaybackParameters getPlaybackParameters() {
        return mPlaybackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (playbackParameters.speed == mPlaybackParameters.speed && playbackParameters.pitch == mPlaybackParameters.pitch) {
            return;
        }
        holdPosition();
        mPlaybackParameters = playbackParameters;
        scheduleEnd();
        for (Player.EventListener listener : mListeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    /** Stops loading and playing; source, timeline and position are kept. */
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
        showCues(Collections.emptyList());
        setState(STATE_IDLE);
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        holdPosition();
        mState = STATE_IDLE;
        mListeners.clear();
        mTextOutputs.clear();
        INSTANCES.remove(this);
    }

    /** As when loading the media fails (for tests): the listeners hear the error, the player goes idle. */
    public void reportError(ExoPlaybackException error) {
        mHandler.removeCallbacksAndMessages(null);
        for (Player.EventListener listener : mListeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    /** Hands cues to the registered text outputs, as the text renderer does for subtitles. */
    public void showCues(List<Cue> cues) {
        for (TextRenderer.Output output : mTextOutputs) {
            output.onCues(cues);
        }
    }

    private boolean isAdvancing() {
        return mState == STATE_READY && mPlayWhenReady;
    }

    private void holdPosition() {
        mPositionMs = getCurrentPosition();
        mClockMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (state == mState) {
            return;
        }
        holdPosition();
        mState = state;
        scheduleEnd();
        for (Player.EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, state);
        }
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndRunnable);
        if (isAdvancing() && getDuration() != C.TIME_UNSET) {
            long left = (long) Math.ceil((getDuration() - mPositionMs) / mPlaybackParameters.speed);
            mHandler.postDelayed(mEndRunnable, Math.max(0, left));
        }
    }
}
