/*
 * Holds the keys of push message fields and a registration-complete key, and maps a sound number
 * to a notification sound URI. The sound chosen is either one of the module's raw sound resources
 * or the device's default notification sound.
 */
package de.cyvevia.utils;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.IntDef;

import de.cyvevia.framework.module.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationSettings {

    public static final String PUSH_KEY_API_ID = "apiId";
    public static final String PUSH_KEY_MESSAGE_ID = "msgId";
    public static final String PUSH_KEY_MESSAGE_TYPE = "msgType";
    public static final String PUSH_KEY_URL = "url";
    public static final String PUSH_KEY_URL_DESCRIPTION = "urlDesc";
    public static final String PUSH_KEY_MESSAGE = "message";
    public static final String PUSH_KEY_SOUND_NUMBER = "soundNumber";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    private static final int SOUND_RESOURCE_ID_1 = R.raw.push_sound_1;
    private static final int SOUND_RESOURCE_ID_2 = R.raw.push_sound_2;

    public static final int SOUND_0 = 0;
    public static final int SOUND_1 = 1;

    private NotificationSettings() {
    }

    /**
     * With SOURCE retention, lint checks this constraint only at build time, and any int can still
     * arrive at runtime.
     */
    @IntDef(value = {SOUND_0, SOUND_1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sound {
    }

    public static Uri getSoundUri(Context context, @Sound int sound) {
        switch (sound) {
            case SOUND_1:
                Uri sound1 = Uri.parse("android.resource://" + context.getPackageName() + "/" + SOUND_RESOURCE_ID_1);
                return sound1;
            case 2:
                Uri sound2 = Uri.parse("android.resource://" + context.getPackageName() + "/" + SOUND_RESOURCE_ID_2);
                return sound2;
            default:
                Uri sound0 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                return sound0;
        }
    }

}
