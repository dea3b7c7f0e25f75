/*
 * Requests audio focus through the AudioFocusRequest API for media music playback, and later
 * abandons that same request. requestAudioFocus stores the built request in a field.
 * abandonAudioFocus only acts after a request on the same instance; before that it does nothing.
 */
package de.cyvevia.framework.util.audiofocus;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class OreoAudioFocusRequestHelper implements IAudioFocusRequestHelper {

    private AudioFocusRequest mAudioFocusRequest;

    @Override
    public int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();

        mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .build();
        return audioManager.requestAudioFocus(mAudioFocusRequest);
    }

    @Override
    public void abandonAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        // The listener argument is not used here; the stored request identifies what to release.
        if (mAudioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(mAudioFocusRequest);
        }
    }

}
