/*
 * Creates a media session that turns hardware media-button presses into a single play/pause
 * callback. createMediaSession registers a session callback that unpacks the key event from each
 * media-button intent. On key-down, while the session is active, it hands the key code to
 * handleMediaButtonAction. That method maps the key code onto the IMediaActionCallback.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

public class MediaHelper {

    private static final String TAG = MediaHelper.class.getSimpleName();

    private MediaHelper() {

    }

    public static MediaSessionCompat createMediaSession(Context context, @NonNull final IMediaActionCallback mediaActionCallback) {
        try {
            final MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(context, TAG);
            // Both flags are set so that media buttons and transport controls are delivered to
            // this session.
            mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSessionCompat.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                    if (mediaButtonIntent != null) {
                        final Bundle extras = mediaButtonIntent.getExtras();
                        if (extras != null) {
                            // The key event travels as an extra of the intent; any other object
                            // stored under that key is ignored.
                            Object keyEvent = extras.get(Intent.EXTRA_KEY_EVENT);
                            if (keyEvent instanceof KeyEvent) {
                                KeyEvent event = (KeyEvent) keyEvent;
                                // Ignore UP event
                                if (event.getAction() == KeyEvent.ACTION_DOWN && mediaSessionCompat.isActive()) {
                                    MediaHelper.handleMediaButtonAction(event.getKeyCode(), mediaActionCallback);
                                }
                            }
                        }
                    }
                    // The default handling still runs after the callback, and its result is
                    // returned to the session.
                    return super.onMediaButtonEvent(mediaButtonIntent);
                }
            });

            return mediaSessionCompat;
        } catch (final IllegalArgumentException e) {
            // The constructor can throw IllegalArgumentException; callers then get null and have
            // to cope with a missing session.
            Log.e(TAG, "error creating media session", e);
        }
        return null;
    }

    public static void handleMediaButtonAction(final int keyCode, @NonNull final MediaHelper.IMediaActionCallback mediaActionCallback) {
        // Track-skipping and seeking keys are accepted but do nothing. Play, pause, play/pause and
        // the headset hook all go to the same callback, so the callback can't tell pause from
        // play. Any other key is left unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                mediaActionCallback.onMediaButtonPlayPause();
                break;

        }
    }

    public interface IMediaActionCallback {
        void onMediaButtonPlayPause();
    }
}
