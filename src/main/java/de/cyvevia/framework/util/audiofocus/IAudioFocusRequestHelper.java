package de.cyvevia.framework.util.audiofocus;

import android.media.AudioManager;

/**
 * Requests and abandons audio focus with the API of one Android version range.
 */
public interface IAudioFocusRequestHelper {

    /**
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED, _FAILED or _DELAYED.
     */
    int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener);

    void abandonAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener);
}
