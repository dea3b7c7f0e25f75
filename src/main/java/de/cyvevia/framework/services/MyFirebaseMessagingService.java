package de.cyvevia.framework.services;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.model.NotificationModel;
import de.cyvevia.framework.models.push.INotificationModel;
import de.cyvevia.framework.modules.IPushModule;

import java.util.Map;

/**
 * Class that represents the Firebase Cloud Messaging Service listening in the background to receive push notification messages
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getName();

    @MVPInject
    IPushModule mPushModule;

    private final String PERMISSION_BIND_JOB_SERVICE = "android.permission.BIND_JOB_SERVICE";

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection fills mPushModule, so it must run after super.onCreate() and before any
        // message is delivered; otherwise sendNotification fails on a null module.
        MVPInjector.inject(this, this);
    }

    /**
     * Called if InstanceID token needs to be refreshed
     */
    @Override
    public void onNewToken(String token) {
        // The token argument is not passed on; the job fetches the current token from Firebase
        // itself and compares it with the stored one.
        super.onNewToken(token);
        // schedule the start of the service IntentService as a JobService
        RegistrationIntentService.enqueueWork(this, RegistrationIntentService.class, RegistrationIntentService.JOB_ID, new Intent(this, RegistrationIntentService.class));
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Notification arrived");
        Map<String, String> data = remoteMessage.getData();
        // Keys absent from the payload come through as null fields of the model; no defaults are
        // applied. The sound number is read from the "soundNumber" key.
        String msg = data.get("message");
        String msgId = data.get("msgId");
        String msgType = data.get("msgType");
        String soundNumber = data.get("soundNumber");
        String url = data.get("url");
        String urlDesc = data.get("urlDesc");
        String apiId = data.get("apiId");
        sendNotification(new NotificationModel(msg, msgId, msgType, soundNumber, url, urlDesc, apiId));
    }

    /**
     * Create and show a simple notification containing the received FCM (Firebase Cloud Messaging) message.
     *
     * @param model The notification to handle
     */
    private void sendNotification(INotificationModel model) {
        mPushModule.createNotification(this, model);
    }
}
