/*
 * Calls an update callback on the main thread right away and then again every interval until
 * stopped. start() cancels any running cycle, builds a fresh Runnable and posts it at once. Each
 * run calls the callback and reposts itself with postDelayed only while it is still the current
 * mRunnable. That way stop() or a later start() ends the old chain even if that run is already
 * executing. Each delay counts from the end of the previous update.
 */
package de.cyvevia.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

public class ContinuesUpdater {

    private final long mInterval;

    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @NonNull
    private final IUpdatable mCallback;

    private Runnable mRunnable;

    public ContinuesUpdater(@NonNull IUpdatable callback,
                            long interval) {
        mCallback = callback;
        mInterval = interval;
    }

    /**
     * Starts calling the callback right away and then repeatedly after each interval
     */
    public void start() {
        stop();
        mRunnable = createRunnable();
        mHandler.post(mRunnable);
    }

    /**
     * Stops the periodic updates
     */
    public void stop() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    private void post(Runnable r) {
        mHandler.postDelayed(r, mInterval);
    }

    private Runnable createRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                mCallback.update();
                if (mRunnable == this) post(this);
            }
        };
    }

    /**
     * Callback invoked on every update tick.
     */
    public interface IUpdatable {
        void update();
    }

}
