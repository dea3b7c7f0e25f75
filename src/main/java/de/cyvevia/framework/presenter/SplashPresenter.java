/*
 * Keeps the splash screen up until two events have both happened: the app config has finished
 * loading and a minimum display time has passed. onPresenterCreated injects the modules, then
 * starts the background config load and a delayed timer. Each completion sets its flag and calls
 * evaluateLoadingState, which skips the splash only when both flags are set and no forced update
 * was detected. A config load error counts as a finished load with a minimum version of 0.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.interfaces.IOnForceUpdateListener;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.ui.activities.ASplashActivity;
import de.cyvevia.framework.util.AppConfigHelper;

public class SplashPresenter extends MVPPresenter {
    private static final String TAG = "SplashPresenter";

    /**
     * Milliseconds, passed to Handler.postDelayed, so the default is 2.5 seconds.
     */
    private static final long DEFAULT_SPLASH_TIME = 2500;

    @MVPInject
    private IDataModule mDataModule;
    @MVPInject
    public ISettingsModule mSettingsModule;
    @MVPInject
    private ITrackingModule mTrackingModule;

    /**
     * The delay is read only when initSkipTask posts the timer, so setSplashTime must be called
     * before onPresenterCreated runs.
     */
    private long mSplashTime = DEFAULT_SPLASH_TIME;
    private boolean mConfigLoaded;
    private boolean mSplashTimeOut;
    private IOnForceUpdateListener mUpdateListener;
    /**
     * Once set, evaluateLoadingState never skips the splash, and nothing here sets it back to
     * false.
     */
    private boolean mIsForceUpdate = false;

    public SplashPresenter(IOnForceUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            // refreshConfig and the success callback use mDataModule and mTrackingModule, and
            // those fields are filled only by this injection.
            MVPInjector.inject(getContext(), this);
        }
        // With both flags false, the load and the timer start. After either one has finished, a
        // later onPresenterCreated on the same instance starts neither again.
        if (!mConfigLoaded && !mSplashTimeOut) {
            refreshConfig();
            initSkipTask();
        }
    }

    public void setSplashTime(long splashTime) {
        mSplashTime = splashTime;
    }

    private void skipSplashScreen() {
        Context context = getContext();
        // Skipping only happens when the context is an ASplashActivity. Otherwise the call does
        // nothing.
        if (context instanceof ASplashActivity) {
            ((ASplashActivity) context).skip();
        }
    }

    private void onConfigLoadDone(int minAppVersion) {
        mConfigLoaded = true;
        // Example: with an installed version code of 10 and minAppVersion 12, this is a forced
        // update. evaluateLoadingState is not called, so the splash stays.
        if (AppConfigHelper.getAppVersionCode(getContext()) < minAppVersion) {
            mIsForceUpdate = true;

            Context context = getContext();
            // The dialog needs a live activity window. If the activity is finishing, no dialog is
            // shown, but mIsForceUpdate is still set, so the splash is never skipped.
            if(context instanceof Activity && !((Activity) context).isFinishing()) {
                Dialog dlg = new Dialog(context);
                dlg.setCanceledOnTouchOutside(false);
                // The listener given to the constructor is used here without a null check.
                mUpdateListener.showForceUpdateDialog(dlg);
            }

        } else {
            evaluateLoadingState();
        }
    }

    private void onChannelConfigLoadDone() {
        evaluateLoadingState();
    }

    private void onSplashTimeOut() {
        mSplashTimeOut = true;
        evaluateLoadingState();
    }

    /**
     * Called after each completion. Only the later of the two completions finds both flags set,
     * whichever order they arrive in.
     */
    private synchronized void evaluateLoadingState() {
        if (mConfigLoaded && mSplashTimeOut && !mIsForceUpdate) {
            skipSplashScreen();
        }
    }

    private void onConfigLoadError(Exception e) {
        Log.i(TAG, "Error while loading config", e);
        // Reporting version 0 lets the splash continue after the timeout instead of waiting
        // forever.
        onConfigLoadDone(0);
    }

    private void onChannelConfigLoadError(Exception e) {
        Log.i(TAG, "Error while loading channel config", e);
        onChannelConfigLoadDone();
    }

    /**
     * Reloads the config form the logic layer.
     */
    private void refreshConfig() {
        doInBackground(0,
                () -> mDataModule.getConfigLogic().getConfig(getContext(), true))
                .addOnSuccess(data -> {
                    // The tracker list is refreshed before the version check, so it happens even
                    // when a forced update follows.
                    mTrackingModule.updateTrackerList();
                    onConfigLoadDone(data.getMinAppVersion());
                })
                .addOnError(SplashPresenter.this::onConfigLoadError)
                .execute();
    }


    private void initSkipTask() {
        // new Handler() binds to the calling thread's Looper, so onSplashTimeOut runs on that
        // thread after mSplashTime milliseconds.
        new Handler().postDelayed(this::onSplashTimeOut, mSplashTime);
    }
}
