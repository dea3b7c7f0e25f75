package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.listener.IPollingTaskCallback;
import de.cyvevia.framework.listener.ITrackInfoPollingCallback;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.modules.IDataModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the track polling for tracks.
 */
public class TrackInfoPollingHandler {

    private static final String TAG = TrackInfoPollingHandler.class.getSimpleName();
    /**
     * Multiplier for the longer wait used when no track is playing.
     */
    private static final int TEN = 10;

    /**
     * new Handler() binds to the looper of the constructing thread. All polling runnables run on
     * that thread.
     */
    private final Handler mHandler = new Handler();

    private final ITrackInfoPollingCallback mCallback;
    private final int mApiProcessingDelay;

    /**
     * The Url for the trackInformation.
     */
    @Nullable
    private String mPlayListUrl = null;

    private Runnable mPollingRunnable;
    private RandomPollingIntervalGenerator mIntervalGenerator;

    @MVPInject
    private IDataModule mDataModule;

    public TrackInfoPollingHandler(@NonNull Context applicationContext, ITrackInfoPollingCallback callback) {
        mCallback = callback;

        Resources res = applicationContext.getResources();
        mApiProcessingDelay = res.getInteger(R.integer.polling_api_processing_delay);
        int min = res.getInteger(R.integer.polling_interval_min);
        int max = res.getInteger(R.integer.polling_interval_max);
        mIntervalGenerator = new RandomPollingIntervalGenerator(min, max);

        // Fills mDataModule, which each poll needs, so this must run before polling starts.
        MVPInjector.inject(applicationContext, this);
    }

    /**
     * Prepares the url for polling
     *
     * @param mediaContent the media content which will be polled.
     */
    public void preparePolling(@Nullable IMediaContent mediaContent) {
        // Reset first, so that null content also drops a URL left over from earlier content.
        mPlayListUrl = null;
        if (mediaContent != null) {
            mPlayListUrl = mediaContent.getPlayListApiUrl();
        }
    }

    /**
     * Starts the polling if everything was prepared
     */
    public void startPolling() {
        // Failure without an error flag means there was nothing to poll. The error flag is set
        // only when a fetch fails.
        if (!TextUtils.isEmpty(mPlayListUrl)) {
            startRunnable(mPlayListUrl, 0);
        } else if (mCallback != null) {
            mCallback.onTrackInfoFailure(false);
        }
    }

    /**
     * Stops any active polls.
     */
    public void stopPolling() {
        if (mPollingRunnable != null) {
            mHandler.removeCallbacks(mPollingRunnable);
            mPollingRunnable = null;
        }
    }

    /**
     * Clears the poll data and stops any runnables.
     */
    public void clearPolling() {
        mPlayListUrl = null;
        stopPolling();
    }

    public boolean hasPollingRunnable(){
        return mPollingRunnable != null;
    }

    /**
     * Starts a polling with the given url and a empty list.
     *
     * @param url    the url.
     * @param millis the delay for the start.
     */
    private void startRunnable(@NonNull String url, long millis) {
        startRunnable(url, new ArrayList<>(), millis);
    }

    /**
     * Starts a polling with the given parameters.
     *
     * @param url    the url.
     * @param list   the list of tracks.
     * @param millis the delay for the start.
     */
    private void startRunnable(@NonNull String url, @NonNull List<? extends ITrackInfo> list, long millis) {
        // Cancels the pending runnable first, so at most one poll is scheduled and
        // mPollingRunnable is always the latest one.
        stopPolling();
        mPollingRunnable = createPollRunnable(url, list);
        mHandler.postDelayed(mPollingRunnable, millis);
    }

    // region polling implementation
    private Runnable createPollRunnable(@NonNull String url, @NonNull List<? extends ITrackInfo> trackInfoList) {
        return () -> {
            // An empty list starts a fetch on a background task. Its result comes back on the main
            // thread.
            if (trackInfoList.isEmpty()) {
                //Start fetching the next track list
                Runnable pollRunnable = mPollingRunnable;
                new PollingAsyncTask(mDataModule, url, availableTrackList -> {
                    if (mPollingRunnable == pollRunnable) {
                        handleTrackInfoResult(url, availableTrackList);
                    }
                }).execute();
            } else {
                //Handle the available track list
                handleTrackInfoResult(url, trackInfoList);
            }
        };
    }

    private void handleTrackInfoResult(@NonNull String url, @Nullable List<? extends ITrackInfo> trackList) {
        // Null means the fetch threw. Polling stops and is not retried here.
        if (trackList == null) { //ERROR detected!
            if (mCallback != null) {
                mCallback.onTrackInfoFailure(true);
            }
            stopPolling();
            return;
        }
        //Based on current time check, if there are new tracks available.
        ITrackInfo trackInfo = findCurrentTrackInfo(trackList);
        notifyCallback(trackInfo, trackList);
        long timeDifference = 0;
        long currentTimeInMillis = System.currentTimeMillis();
        //Check if the track is still in the timeframe from last calculation or if it is playing now.
        if (trackInfo != null && trackInfo.getEndTime().getTime() + mApiProcessingDelay + mIntervalGenerator.getMax() >= currentTimeInMillis) {
            //Track is playing. Add the difference from now to the end time + technical delay.
            timeDifference = (trackInfo.getEndTime().getTime() - currentTimeInMillis) + mApiProcessingDelay;
            timeDifference += mIntervalGenerator.getNewValue();
        } else {
            //Currently nothing is playing. Handle this with the random generated intervals.
            timeDifference += (TEN * mIntervalGenerator.getNewValue());
            trackList.clear();
        }

        // Clamps to the minimum interval, so a track end already in the past never gives a zero or
        // negative delay.
        startRunnable(url, Math.max(mIntervalGenerator.getMin(), timeDifference));
    }

    /**
     * Iterates over the list and searches for the current item based on all available tracks.
     *
     * @return Returns the current track info or null if nothing was found.
     */
    @Nullable
    private static ITrackInfo findCurrentTrackInfo(@NonNull List<? extends ITrackInfo> list) {
        long now = System.currentTimeMillis();
        // Start and end are both inclusive. If tracks overlap, the first one in list order wins.
        Optional<? extends ITrackInfo> currentInfo = Stream.of(list).filter(e -> e.getStartTime().getTime() <= now && now <= e.getEndTime().getTime()).findFirst();
        if (currentInfo.isPresent()) {
            return currentInfo.get();
        }
        return null;
    }

    /**
     * Iterates over the list and searches for the last played item based on all available tracks.
     *
     * @return Returns the last track info or null if nothing was found.
     */
    @Nullable
    private static ITrackInfo findLastTrackInfo(@NonNull List<? extends ITrackInfo> list) {
        long now = System.currentTimeMillis();
        // Picks the finished track with the latest start time. Returns null if no track has ended
        // yet.
        Optional<? extends ITrackInfo> currentInfo = Stream.of(list).filter(e -> e.getStartTime().getTime() <= now && e.getEndTime().getTime() < now).max((e1, e2) -> (int) (e1.getStartTime().getTime() - e2.getStartTime().getTime()));
        if (currentInfo.isPresent()) {
            return currentInfo.get();
        }
        return null;
    }

    /**
     * Notify the listener that track info has changed
     */
    private void notifyCallback(@Nullable ITrackInfo info, @NonNull List<? extends ITrackInfo> list) {
        if (mCallback != null) {
            // When nothing is playing, listeners get the most recently finished track instead.
            // That track may be null.
            if (info == null) {
                mCallback.onTrackInfoChanged(findLastTrackInfo(list), list);
            } else {
                mCallback.onTrackInfoChanged(info, list);
            }
        }
    }

    /**
     * Static, so the task keeps no reference to the outer handler. onPostExecute delivers the
     * result on the main thread.
     */
    private static class PollingAsyncTask extends AsyncTask<Void, Void, List<? extends ITrackInfo>> {

        private final IDataModule mDataModule;
        private final String mUrl;
        private final IPollingTaskCallback<List<? extends ITrackInfo>> mCallback;

        private PollingAsyncTask(@NonNull IDataModule dataModule, @NonNull String url, @NonNull IPollingTaskCallback<List<? extends ITrackInfo>> callback) {
            this.mDataModule = dataModule;
            this.mUrl = url;
            this.mCallback = callback;
        }

        @Override
        protected List<? extends ITrackInfo> doInBackground(Void... voids) {
            Log.d(TAG, "doInBackground: Polling " + mUrl);
            try {
                // A runtime exception becomes a null result, which the result handler treats as a
                // failed poll.
                return mDataModule.getMediaLogic().getTrackInformation(mUrl);
            } catch (RuntimeException runtimeException){
                Log.e(TAG, "error while polling track list", runtimeException);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<? extends ITrackInfo> list) {
            super.onPostExecute(list);
            mCallback.onResult(list);
        }
    }
    //endregion
}
