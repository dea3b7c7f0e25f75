// Stand-in for the Cast framework's RemoteMediaClient: a stand-in receiver. It keeps the loaded
// MediaInfo, the player state and the position (running with SystemClock.elapsedRealtime() while
// playing, ending as IDLE/FINISHED at a known duration) and calls onStatusUpdated on each change.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simulates the receiver in-process with no messages sent: load reports BUFFERING, then PLAYING or
 * PAUSED on the next main-looper turn, and the end of the media is a timer. Play and pause during
 * BUFFERING only change whether it will start.
 */
public class RemoteMediaClient {

    public interface Listener {
        void onStatusUpdated();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final Runnable mLoadedRunnable = () -> setState(this.mAutoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
    private final Runnable mFinishedRunnable = () -> setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED);

    private MediaInfo mMediaInfo;
    private int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    private int mIdleReason = MediaStatus.IDLE_REASON_NONE;
    private boolean mAutoplay;
    // Position at mClockMs; it runs on from there while playing.
    private long mPositionMs;
    private long mClockMs;
    private double mStreamVolume = 1;

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Loads the media (BUFFERING), then plays it (autoplay) or holds it paused. */
    public void load(MediaInfo mediaInfo, boolean autoplay, long playPositionMs) {
        mHandler.removeCallbacksAndMessages(null);
        mMediaInfo = mediaInfo;
        mAutoplay = autoplay;
        mPositionMs = Math.max(0, playPositionMs);
        mClockMs = SystemClock.elapsedRealtime();
        setState(MediaStatus.PLAYER_STATE_BUFFERING, MediaStatus.IDLE_REASON_NONE);
        mHandler.post(mLoadedRunnable);
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public void play() {
        if (mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            mAutoplay = true;
        } else if (mPlayerState == MediaStatus.PLAYER_STATE_PAUSED) {
            setState(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE);
        }
    }

    public void pause() {
        if (mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            mAutoplay = false;
        } else if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            setState(MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
        }
    }

    public void seek(long positionMs) {
        if (mMediaInfo == null) {
            return;
        }
        mPositionMs = Math.max(0, positionMs);
        if (getStreamDuration() > 0) {
            mPositionMs = Math.min(mPositionMs, getStreamDuration());
        }
        mClockMs = SystemClock.elapsedRealtime();
        scheduleEnd();
        notifyListeners();
    }

    /** Stops playback and unloads the media. */
    public void stop() {
        // Stop takes effect at once, IDLE with CANCELED, and drops the media, with no round trip
        // to a receiver.
        mHandler.removeCallbacksAndMessages(null);
        mMediaInfo = null;
        mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
        mIdleReason = MediaStatus.IDLE_REASON_CANCELED;
        mPositionMs = 0;
        notifyListeners();
    }

    public void setStreamVolume(double volume) {
        mStreamVolume = volume;
        notifyListeners();
    }

    public double getStreamVolume() {
        return mStreamVolume;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public int getIdleReason() {
        return mIdleReason;
    }

    public boolean isPlaying() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    public long getApproximateStreamPosition() {
        long position = mPositionMs;
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - mClockMs;
        }
        return getStreamDuration() > 0 ? Math.min(position, getStreamDuration()) : position;
    }

    /** Length in ms of the loaded media; 0 when none is loaded. */
    public long getStreamDuration() {
        return mMediaInfo != null ? mMediaInfo.getStreamDuration() : 0;
    }

    private void setState(int playerState, int idleReason) {
        mPositionMs = getApproximateStreamPosition();
        mClockMs = SystemClock.elapsedRealtime();
        mPlayerState = playerState;
        mIdleReason = idleReason;
        scheduleEnd();
        notifyListeners();
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mFinishedRunnable);
        if (isPlaying() && getStreamDuration() > 0) {
            // Reaching the duration is only a main-looper timer here, so media with no known
            // duration never finishes.
            mHandler.postDelayed(mFinishedRunnable, Math.max(0, getStreamDuration() - mPositionMs));
        }
    }

    private void notifyListeners() {
        for (Listener listener : mListeners) {
            listener.onStatusUpdated();
        }
    }
}
