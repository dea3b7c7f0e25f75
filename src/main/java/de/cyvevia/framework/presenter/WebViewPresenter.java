/*
 * Backs a web view screen. On creation it injects modules, checks network connectivity, then loads
 * the app config in the background. A successful load is passed to a callback only when the device
 * was connected. A failure, or no connection, sets observable flags that switch the display away
 * from the web view. Getters and tracking calls serve the JavaScript bridge. The audio and video
 * player modules come from a separate injection that may fail and leave them null. networkState
 * must run before the load finishes, because both result handlers read the mIsConnected value it
 * sets.
 */
package de.cyvevia.framework.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.util.Log;

import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.presenter.events.IJavaScriptBridgeEvents;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.webview.R;

import java.util.Objects;

public class WebViewPresenter extends BaseFragmentPresenter implements IJavaScriptBridgeEvents {
    private static final String TAG = "WebViewPresenter";

    private static final int LOADER_ID_CONFIG = 0;
    @MVPInject
    private IDataModule mDataModule;
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private ITrackingModule mTrackingModule;

    /**
     * These are observable flags for data binding. mIsWebView starts true and is set false by any
     * no-connection or server-error result.
     */
    public final ObservableBoolean mLoading = new ObservableBoolean(false);
    public ObservableBoolean mIsServerError = new ObservableBoolean(false);
    public ObservableBoolean mHasNoConnectionError = new ObservableBoolean(false);
    public ObservableBoolean mIsWebView = new ObservableBoolean(true);
    /**
     * May be null. In that case a successful config is dropped and mIsWebView is left unchanged.
     */
    private Consumer<IConfig> mConfigLoadedCallback;
    /**
     * Kept as a separate object so the player modules are injected from the application context,
     * and a failure there is caught without affecting this presenter's own injection.
     */
    private InjectDelegate mInjectDelegate = new InjectDelegate();
    /**
     * Set only by networkState and defaults to false. If networkState never runs, every load
     * result is reported as a missing connection.
     */
    private boolean mIsConnected;

    public WebViewPresenter(@Nullable INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
            mInjectDelegate.inject(getContext());
            // Connectivity is checked once here and not again when the load completes, so the
            // results reflect the state at creation.
            networkState();
        }
        loadConfig();
    }

    public void setConfigLoadedCallback(Consumer<IConfig> configLoadedCallback) {
        mConfigLoadedCallback = configLoadedCallback;
    }

    // javascript events -------------------------------------

    public boolean isTrackingEnabled() {
        return mSettingsModule.isTrackingEnabled();
    }

    public boolean getUseLiveTrackingEndpoint() {
        return mTrackingModule.useLiveEndpoint();
    }

    public IAudioPlayerModule getAudioPlayer() {
        // Returns null when the delegate's injection failed.
        return mInjectDelegate.getAudioPlayer();
    }

    public IVideoPlayerModule getVideoPlayerModule() {
        return mInjectDelegate.getVideoPlayerModule();
    }

    public void trackStartAudioPlayerByUser() {
        mTrackingModule.trackAction(null, TrackingEventType.AUDIO_PLAYER_USER_START);
    }

    public void trackStartVideoPlayerByUser() {
        mTrackingModule.trackAction(null, TrackingEventType.VIDEO_PLAYER_USER_START);
    }

    private void loadConfig() {
        doInBackground(LOADER_ID_CONFIG,
                () -> mDataModule.getConfigLogic().getConfig(getContext(), true))
                .addOnSuccess(this::sendConfigToCallback)
                .addOnError(this::onRequestError)
                .execute();
    }

    private void sendConfigToCallback(@Nullable IConfig config) {
        // Connectivity is checked before the callback. A load that succeeds while the device
        // counted as offline at creation still shows the no-connection state.
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
            mIsWebView.set(false);
        } else if (mConfigLoadedCallback != null) {
            mConfigLoadedCallback.accept(config);
            mIsWebView.set(true);
        }
    }

    private void onRequestError(Exception e) {
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
            mIsWebView.set(false);
        } else {
            // When connected, a failed request is treated as a server error rather than a
            // connection error.
            mIsServerError.set(true);
            mIsWebView.set(false);
        }
    }

    public void networkState() {
        // requireNonNull throws if there is no context. onPresenterCreated calls this only after
        // checking the context for null.
        ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as disconnected.
            mIsConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!mIsConnected) {
                mHasNoConnectionError.set(true);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle(getContext().getString(R.string.error_no_internet_connection_webview));
                alertDialogBuilder.setMessage(getContext().getString(R.string.error_no_internet_connection_webview));
                alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> { });
                alertDialogBuilder.setNegativeButton(android.R.string.no, (dialog, which) -> mIsWebView.set(false));
                // the dialog is built but not shown
                alertDialogBuilder.create();
            } else {
                // Only the no-connection flag is cleared here. mIsServerError is left as it was.
                mHasNoConnectionError.set(false);
            }
        }
    }

    @Override
    public void stopAllPlayers() {
        // Both modules may be null after a failed injection, so each one is checked before it is
        // paused.
        IAudioPlayerModule audioPlayer = getAudioPlayer();
        if (audioPlayer != null) {
            audioPlayer.pause();
        }

        IVideoPlayerModule videoPlayerModule = getVideoPlayerModule();
        if (videoPlayerModule != null) {
            videoPlayerModule.pause();
        }
    }

    private static class InjectDelegate {
        @MVPInject
        private IAudioPlayerModule mAudioPlayer;
        @MVPInject
        private IVideoPlayerModule mVideoPlayerModule;

        private InjectDelegate() {
        }

        private void inject(Context context) {
            try {
                // Injects from the application context, not the context passed in.
                MVPInjector.inject(context.getApplicationContext(), this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error while inject", e);
                // Clears both fields so the getters return null, rather than a mix of one injected
                // module and one missing.
                mAudioPlayer = null;
                mVideoPlayerModule = null;
            }
        }

        private IAudioPlayerModule getAudioPlayer() {
            return mAudioPlayer;
        }

        private IVideoPlayerModule getVideoPlayerModule() {
            return mVideoPlayerModule;
        }
    }
}
