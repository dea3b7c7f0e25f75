package de.cyvevia.framework.util;

import android.media.AudioManager;
import android.os.Build;

import de.cyvevia.framework.util.audiofocus.IAudioFocusRequestHelper;
import de.cyvevia.framework.util.audiofocus.NougatAudioFocusRequestHelper;
import de.cyvevia.framework.util.audiofocus.OreoAudioFocusRequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests and abandons audio focus for the players of the app. Each owner (a service, a view)
 * keeps its own request helper, because on Oreo and later a request can only be abandoned with
 * the request object that was made for it.
 */
public class AudioFocusHelper {

    private static AudioFocusHelper sInstance;

    private final Map<Object, IAudioFocusRequestHelper> mRequestHelpers = new HashMap<>();

    private AudioFocusHelper() {
    }

    public static synchronized AudioFocusHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AudioFocusHelper();
        }
        return sInstance;
    }

    /**
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED when the owner may play.
     */
    public synchronized int requestAudioFocus(Object owner, AudioManager audioManager,
            AudioManager.OnAudioFocusChangeListener listener) {
        IAudioFocusRequestHelper requestHelper = mRequestHelpers.get(owner);
        if (requestHelper == null) {
            requestHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new OreoAudioFocusRequestHelper() : new NougatAudioFocusRequestHelper();
            mRequestHelpers.put(owner, requestHelper);
        }
        return requestHelper.requestAudioFocus(audioManager, listener);
    }

    /**
     * Does nothing when the owner never requested focus.
     */
    public synchronized void abandonAudioFocus(Object owner, AudioManager audioManager,
            AudioManager.OnAudioFocusChangeListener listener) {
        IAudioFocusRequestHelper requestHelper = mRequestHelpers.remove(owner);
        if (requestHelper != null) {
            requestHelper.abandonAudioFocus(audioManager, listener);
        }
    }
}
