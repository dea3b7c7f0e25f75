/*
 * Simulates playback progress for a live broadcast from its start and end times.
 * startProgressUpdate computes the broadcast length and the time already elapsed. A Runnable on
 * the main-looper Handler then adds one update interval per tick and reports current and total to
 * the callback. This continues until the elapsed time passes the total. stop() cancels the pending
 * tick, zeroes both values and drops the callback.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.ITrackInfo;

import java.util.Date;

public class LiveStreamProgressHelper {
	@Nullable
	private ILiveStreamProgressCallback mLiveStreamProgressCallback;

	private long mCurrentTime;
	private long mTotalTime;

	@NonNull
	private final Handler mProgressHandler;

	public LiveStreamProgressHelper(final Context context) { // NOSONAR
		mProgressHandler = new Handler(context.getMainLooper());
	}

    public void startProgressUpdate(@NonNull final ITrackInfo trackInfo) {
        // Cancels any previous run first; because stop() clears the callback, a callback
        // registered before this call is dropped.
        stop();
		Date startTime = trackInfo.getStartTime();
		Date endTime = trackInfo.getEndTime();
		if (startTime != null && endTime != null) {
			long startTimeMs = startTime.getTime();
			long endTimeMs = endTime.getTime();
			mTotalTime = endTimeMs - startTimeMs;
			// Example: start 10:00, end 11:00, now 10:15 gives total 3,600,000 ms and current
			// 900,000 ms. A broadcast already over starts with current above total and stops after
			// its first tick.
			mCurrentTime = new Date().getTime() - startTimeMs;

			if (mLiveStreamProgressCallback != null) {
				mLiveStreamProgressCallback.onLiveStreamProgressChanged(mCurrentTime, mTotalTime);
			}
			updatePlayerProgress();
		}
    }

    public void registerLiveStreamProgressCallback(@Nullable final ILiveStreamProgressCallback liveStreamProgressCallback) {
        mLiveStreamProgressCallback = liveStreamProgressCallback;
    }

    public void stop() {        
        mLiveStreamProgressCallback = null;
		mProgressHandler.removeCallbacks(mRunnable);
        mCurrentTime = 0;
        mTotalTime = 0;
    }

    /**
     * advances the progress by 100 ms and reschedules itself until the total time is reached
     */
	private final Runnable mRunnable = () -> {
		mCurrentTime += Constants.PROGRESS_UPDATE_INTERVAL;
		if (mLiveStreamProgressCallback != null) {
			mLiveStreamProgressCallback.onLiveStreamProgressChanged(mCurrentTime, mTotalTime);
		}
		if (mCurrentTime <= mTotalTime) {
			updatePlayerProgress();
		} else {
			stop();
		}
	};

    private void updatePlayerProgress() {        
		mProgressHandler.postDelayed(mRunnable, Constants.PROGRESS_UPDATE_INTERVAL);
    }
}
