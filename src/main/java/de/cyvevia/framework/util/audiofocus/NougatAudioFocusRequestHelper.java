/*
 * Requests and abandons audio focus through the older AudioManager calls that are keyed by the
 * listener, asking for full focus on the music stream.
 */
package de.cyvevia.framework.util.audiofocus;

import android.annotation.TargetApi;
import android.media.AudioManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.N)
public class NougatAudioFocusRequestHelper implements IAudioFocusRequestHelper {

    @SuppressWarnings("deprecation")
    @Override
    public int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        return audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void abandonAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        // The same listener instance given to requestAudioFocus must be passed here for the
        // release to match that request.
        audioManager.abandonAudioFocus(audioFocusChangeListener);
    }

}
