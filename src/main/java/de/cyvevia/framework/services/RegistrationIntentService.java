package de.cyvevia.framework.services;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.module.R;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.utils.TokenRegistrationHelper;

/**
 * Class used for retrieving and managing push notification tokens from Firebase Cloud Messaging.
 */
public class RegistrationIntentService extends JobIntentService {

    private static final String TAG = "RegIntentService";
    public static final String NOTIFICATION_TYPE_GCM = "GCM";
    public static final String DEFAULT_CONTENT_ID = "0";
    public static final String EXTRA_CHANNEL_NAME = "extra.content.channel.name";
    public static final String EXTRA_CHANNEL_ID = "extra.content.channel.id";
    public static final String EXTRA_CHANNEL_SUBSCRIBE = "extra.content.channel.subscribe";

    /**
     * JobIntentService expects one stable job id per service class. Every enqueueWork call for
     * this service must use this value.
     */
    public static final int JOB_ID = 1;

    @MVPInject
    private IPushLogic mPushLogic;

    @MVPInject
    private ISettingsModule mSettingsModule;

    @Override
    public void onCreate() {
        super.onCreate();
        MVPInjector.inject(this, this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // onHandleWork returns as soon as the listener is registered, so the job counts as
        // finished before the token arrives. The listener runs on the main thread, which is why
        // all network calls below go through doInBackground.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // getResult() throws on a failed task, so only read it on success
                        InstanceIdResult idResult = task.isSuccessful() ? task.getResult() : null;
                        // While breaking push notifications are disabled only an unsubscribe is
                        // handled; otherwise the token is not sent and the case ends in the error log.
                        if (task.isSuccessful() && idResult != null
                                && (mSettingsModule.isBreakingPushNotificationsEnabled() || !intent.getBooleanExtra(EXTRA_CHANNEL_SUBSCRIBE, true))) {
                            String token = idResult.getToken();

                            String existingToken = mSettingsModule.getPushToken();
                            // On first run the stored token may be null. equals(null) is false, so
                            // registration is then sent with a null existing token.
                            if (!token.equals(existingToken)) {
                                sendRegistrationToServer(existingToken, token);
                            }
                            // The intent is handled whether or not the token changed.
                            handleIntent(intent);
                        } else {
                            Log.e(TAG, "error retrieving push token", task.getException());
                        }
                    }
                });
    }

    /**
     * Verify on server if the corresponding token is registered for the given topic id (if there is any)
     * If "guessed" subscription state is accurate, no further action will be taken... Otherwise, we subscribe... or unsubscribe!
     *
     * @param intent The intent
     */
    private void handleIntent(Intent intent) {
        final String channelName = intent.getStringExtra(EXTRA_CHANNEL_NAME);
        final String contentId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        // A missing subscribe extra defaults to false, so an intent with a channel name but no
        // flag leads to an unsubscribe.
        final boolean shouldSubscribeToChannel = intent.getBooleanExtra(EXTRA_CHANNEL_SUBSCRIBE, false);

        // Without a channel name no server check happens. The intent enqueued from onNewToken
        // carries no extras, so it only refreshes the token.
        if (!TextUtils.isEmpty(channelName)) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The stored token is read when the runnable runs on the background thread,
                    // not when the intent was received. contentId may be null.
                    IPushResultModel resultModel = mPushLogic.isSubscriptionAvailable(mSettingsModule.getPushToken(), getString(R.string.request_app_name), channelName, contentId);
                    if (resultModel != null) {
                        Log.d(TAG, "Subscribed to channel: " + channelName + "? " + resultModel.getResult());
                        if (shouldSubscribeToChannel && !resultModel.getResult()) {
                            // On server, we are NOT subscribed, but we should BE subscribed -> subscribe
                            subscribeToPush(channelName, contentId);
                        } else if (!shouldSubscribeToChannel && resultModel.getResult()) {
                            // On server, we are subscribed, but we should NOT be subscribed -> unsubscribe!
                            unsubscribeFromPush(channelName, contentId);
                        } else {
                            // State on server is true + should be true... OR state on server is false and should be false... Update shared pref
                            mSettingsModule.setAppRegisteredForPushNotifications(resultModel.getResult(), channelName);
                        }
                        // The preference takes the desired state right away, before the subscribe
                        // or unsubscribe request has run and whatever its outcome.
                        mSettingsModule.enableBreakingPushNotifications(shouldSubscribeToChannel);
                    } else {
                        Log.d(TAG, "Could not subscribe to channel, result is null");
                    }
                }
            };
            doInBackground(runnable);
        }
    }

    /**
     * Sends the new registration token to the backend server, replacing the existing one.
     *
     * @param existingToken The currently stored push token
     * @param newToken      The new push token that you are provided with
     */
    private void sendRegistrationToServer(String existingToken, String newToken) {
        TokenRegistrationHelper.sendRegistrationToServer(this, existingToken, newToken, mPushLogic, mSettingsModule);
    }

    /**
     * Subscribes to a channel (or a channel and a content id)
     *
     * @param channelName The channel name
     * @param contentId   The id
     */
    private void subscribeToPush(@NonNull final String channelName, final String contentId) {
        doInBackground(new Runnable() {
            @Override
            public void run() {
                IPushResultModel pushResultModel = mPushLogic.subscribeSubscription(mSettingsModule.getPushToken(), getString(R.string.request_app_name), channelName, contentId);
                // The local flag changes only on a confirmed success. A null or negative result
                // leaves it as it was.
                if (pushResultModel != null && pushResultModel.getResult()) {
                    mSettingsModule.setAppRegisteredForPushNotifications(true, channelName);
                    Log.d(TAG, "Subscribed to channel: " + channelName + "!");
                }
            }
        });
    }

    /**
     * Unsubscribes from a channel (or a channel and a content id)
     *
     * @param channelName The channel name
     * @param contentId   The id
     */
    private void unsubscribeFromPush(@NonNull final String channelName, final String contentId) {
        doInBackground(new Runnable() {
            @Override
            public void run() {
                IPushResultModel pushResultModel = mPushLogic.unSubscribeSubscription(mSettingsModule.getPushToken(), getString(R.string.request_app_name), channelName, contentId);
                if (pushResultModel != null && pushResultModel.getResult()) {
                    mSettingsModule.setAppRegisteredForPushNotifications(false, channelName);
                    Log.d(TAG, "UnSubscribed from channel: " + channelName + "!");
                }
            }
        });
    }

    /**
     * Run a push network request in background
     *
     * @param runnable Instructions for network request... e.g. subscribe/unsubscribe to channel
     */
    private void doInBackground(@NonNull final Runnable runnable) {
        AsyncTask<Void, Void, Void> backgroundTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                runnable.run();
                return null;
            }
        };
        // execute() uses AsyncTask's shared serial executor, so the availability check runs before
        // the subscribe or unsubscribe it queues, one request at a time.
        backgroundTask.execute();
    }
}
