/*
 * Creates one high-importance notification channel and makes its ID public so notifications can
 * refer to it.
 */
package de.cyvevia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class NotificationUtils {

    public static final String BREAKING_CHANNEL_ID = "de.cyvevia.breaking";
    private static final String BREAKING_CHANNEL_NAME = "Eilmeldung Benachrichtigung";

    private NotificationUtils() {

    }

    public static void createChannels(Context context) {
        NotificationManager manager = getManager(context);
        // Notification channels exist only from Android O (API 26), so older devices skip
        // creation, and so does a missing notification service.
        if ( manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationChannel breakingChannel = new NotificationChannel(BREAKING_CHANNEL_ID, BREAKING_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            // Lights are on in blue and vibration is off. Public lockscreen visibility lets the
            // full content show on a locked screen.
            breakingChannel.enableLights(true);
            breakingChannel.setLightColor(Color.BLUE);
            breakingChannel.enableVibration(false);
            breakingChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(breakingChannel);
        }
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
