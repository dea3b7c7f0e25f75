// Stand-in for Firebase's FirebaseMessagingService: a Service to which a message is delivered by
// handing it a RemoteMessage (onMessageReceived); the app overrides the callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called for each message that arrives; the base does nothing with it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push token changed; the base does nothing with it. */
    public void onNewToken(String token) {
    }
}
