/*
 * Background service that refreshes the device's push token and then syncs the one channel
 * subscription named in the incoming intent. For each intent it first fetches a token and stores
 * it, and re-registers with the server when the token differs from the stored one. handleIntent
 * then compares the server's subscription state with the requested one and subscribes or
 * unsubscribes only when they differ. The local registration flag for the channel changes only
 * after a successful server call, or when no call is needed.
 */
package de.cyvevia.smartphone.android.mdrsport.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSubscription;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.smartphone.android.mdrsport.R;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {
    public static final String DEFAULT_CONTENT_ID = "0";
    public static final String EXTRA_CHANNEL_NAME = "extra.content.channel.name";
    public static final String EXTRA_CHANNEL_ID = "extra.content.channel.id";
    /**
     * Boolean extra. When it is absent it reads as false, which requests unsubscribing.
     */
    public static final String EXTRA_CHANNEL_SUBSCRIBE = "extra.content.channel.subscribe";

    private static final String NOTIFICATION_TYPE_GCM = "GCM";
    private static final String TAG = "RegIntentService";

    @MVPInject
    private IPushLogic mPushLogic;

    @MVPInject
    private ISettingsModule mSettingsModule;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injecting in onCreate makes the modules available before the service handles its first
        // intent.
        MVPInjector.inject(this, this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_sender_id), NOTIFICATION_TYPE_GCM, null);
            // The previous token is read before it is overwritten, so a change can be detected.
            String previousToken = mSettingsModule.getPushToken();

            mSettingsModule.setPushToken(token);

            // A null token is stored but never sent, and an unchanged token skips re-registration.
            if(token != null && !token.equals(previousToken)) {
                sendRegistrationToServer(previousToken, token);
            }

            handleIntent(intent);
        } catch (IOException e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    private void handleIntent(Intent intent) {
        String channelName = intent.getStringExtra(EXTRA_CHANNEL_NAME);
        String contentId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        boolean subscribe = intent.getBooleanExtra(EXTRA_CHANNEL_SUBSCRIBE, false);

        // An intent without a channel name only refreshes the token.
        if (!TextUtils.isEmpty(channelName)) {
            String token = mSettingsModule.getPushToken();

            IPushResultModel resultModel = mPushLogic.isSubscriptionAvailable(token, getString(R.string.request_app_name), channelName, contentId);

            Log.d(TAG, "Subscribed to channel: " + channelName + "? " + resultModel.getResult());

            // For example, subscribe true with the server reporting false leads to
            // subscribeToPush, and subscribe false with the server reporting true leads to
            // unsubscribeFromPush.
            if (subscribe && !resultModel.getResult()) {
                subscribeToPush(channelName, contentId);
            } else if (!subscribe && resultModel.getResult()) {
                unsubscribeFromPush(channelName, contentId);
            } else {
                // server state already matches the request, just sync the local flag
                mSettingsModule.setAppRegisteredForPushNotifications(resultModel.getResult(), channelName);
            }
        }
    }

    public void sendRegistrationToServer(String oldToken, String newToken) {
        Log.d(TAG, "New Token received");
        Log.d(TAG, "Old Token present: " + (oldToken != null));

        // The old token is sent only when it differs from the new one; otherwise null is passed.
        IPushResultModel status = mPushLogic.registerPushToken(newToken, getString(R.string.request_app_name), NOTIFICATION_TYPE_GCM, newToken.equals(oldToken) ? null : oldToken, getString(R.string.request_useragent_android));

        // After a successful registration the server's subscriptions are fetched. Any subscription
        // of the breaking channel type turns breaking push on locally, and finding none leaves the
        // setting unchanged.
        if (status != null && status.getResult()) {
            IPushResultModel subscriptionsModel = mPushLogic.getSubscriptions(newToken, getString(R.string.request_app_name));

            if (subscriptionsModel != null) {
                for (IPushSubscription subscription : subscriptionsModel.getSubscriptions()) {
                    if (subscription.getContentType().equals(getString(R.string.request_subscription_channel_breaking))) {
                        mSettingsModule.enableBreakingPushNotifications(true);
                    }
                }
            }
        }
    }

    private void subscribeToPush(@NonNull String channelName, String contentId) {
        String token = mSettingsModule.getPushToken();

        IPushResultModel subscribeStatus = mPushLogic.subscribeSubscription(token, getString(R.string.request_app_name), channelName, contentId);

        // The local flag changes only when the server confirms. A null or false status leaves it
        // as it was.
        if (subscribeStatus != null && subscribeStatus.getResult()) {
            mSettingsModule.setAppRegisteredForPushNotifications(true, channelName);
            Log.d(TAG, "Subscribed to channel: " + channelName + "!");
        }
    }

    private void unsubscribeFromPush(@NonNull String channelName, String contentId) {
        String token = mSettingsModule.getPushToken();

        IPushResultModel unSubscribeStatus = mPushLogic.unSubscribeSubscription(token, getString(R.string.request_app_name), channelName, contentId);

        // As with subscribing, the flag is cleared only after a confirmed unsubscribe.
        if (unSubscribeStatus != null && unSubscribeStatus.getResult()) {
            mSettingsModule.setAppRegisteredForPushNotifications(false, channelName);
            Log.d(TAG, "UnSubscribed from channel: " + channelName + "!");
        }
    }
}
