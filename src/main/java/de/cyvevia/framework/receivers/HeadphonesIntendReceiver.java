package de.cyvevia.framework.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IAudioPlayerModule;

/**
 * Pauses the audio player when audio becomes noisy, e.g. when headphones are unplugged, so the
 * sound does not suddenly come out of the speaker.
 */
public class HeadphonesIntendReceiver extends BroadcastReceiver {

    @MVPInject
    private IAudioPlayerModule mAudioPlayerModule;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            if (mAudioPlayerModule == null) {
                MVPInjector.inject(context, this);
            }
            mAudioPlayerModule.pause();
        }
    }
}
