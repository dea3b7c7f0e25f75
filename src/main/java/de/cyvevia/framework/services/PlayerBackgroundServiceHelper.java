package de.cyvevia.framework.services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.HttpURLConnection;

/**
 * Class that helps components to leverage the audio player control service
 */
public class PlayerBackgroundServiceHelper {
    private static final String TAG = PlayerBackgroundServiceHelper.class.getSimpleName();

    /**
     * The currently held Wi-Fi lock, kept statically so at most one is tracked
     */
    private static WifiManager.WifiLock mWifiLock = null;

    private PlayerBackgroundServiceHelper() {
    }

    /**
     * Binds an audio player service to a component
     *
     * @param context    the context (mainly the application or activity context)
     * @param connection to bound service for later use
     */
    public static void bindAudioPlayerService(@NonNull Context context, @NonNull ServiceConnection
            connection) {

        // The application context keeps the service and its binding independent of the calling
        // activity. Starting the service before binding keeps it running after the last unbind
        // until it is stopped.
        Intent playerService = new Intent(context.getApplicationContext(), PlayerBackgroundService.class);
        context.getApplicationContext().startService(playerService);
        context.getApplicationContext().bindService(playerService, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds an audio player service to a component
     *
     * @param context    the context (mainly the application or activity context)
     * @param connection previously provided connection to be unbound from service
     */
    public static void unbindAudioPlayerService(@NonNull Context context, @NonNull ServiceConnection connection) {
        // This must be the same connection instance, bound on the application context; Android
        // throws IllegalArgumentException for a connection that is not bound.
        context.getApplicationContext().unbindService(connection);
    }

    /**
     * Determines the action for this intent and prompts those
     * to the audio control service callback
     *
     * @param intent  the intent containing flags which action to execute
     * @param callback to create new, check previous and play/pause audio track
     */
    static void determineAction(@NonNull Intent intent, @NonNull IPlayerServiceActionCallback callback) {

        // A null action or an action not listed here is ignored. Dismiss is the only case that is
        // not logged.
        final String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "player.next":
                    Log.i(TAG, "pressed next");
                    callback.next(true);
                    break;
                case "player.previous":
                    Log.i(TAG, "pressed previous");
                    callback.previous(true);
                    break;
                case "player.toggle":
                    Log.i(TAG, "pressed play/pause");
                    callback.onPlayPause();
                    break;
                case "player.dismiss":
                    callback.onDismiss();
                    break;
            }
        }
    }

    /**
     * Determines the media button action and uses those
     * to the audio control service callback
     *
     * @param keyCode  which hardware media button was pressed
     * @param callback to create new, check previous and play/pause audio track
     */
    public static void handleMediaButtonAction(int keyCode, @NonNull IPlayerServiceActionCallback callback) {

        // determine the action and handle it
        switch (keyCode) {
            // Play and pause keys are not told apart; all four reach the same toggle. Key codes
            // not listed here are ignored.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                callback.onPlayPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD:
                callback.next(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD:
                callback.previous(true);
                break;
        }
    }

    /**
     * Creating and setting up a media session.
     *
     * @param service The PlayerBackgroundService depending on
     * @return MediaSessionCompat object
     */

    public static MediaSessionCompat createMediaSession(final PlayerBackgroundService service) {
        final MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(service, TAG);
        // Enable callbacks from MediaButtons and TransportControls
        mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSessionCompat.setCallback(new MediaSessionCompat.Callback() {
            /**
             * Called when a media key is pressed
             */
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                if (mediaButtonEvent != null) {
                    // extracting key event from media button
                    final Bundle extras = mediaButtonEvent.getExtras();
                    if (extras != null) {
                        final Object extra = extras.get(Intent.EXTRA_KEY_EVENT);
                        if (extra instanceof KeyEvent) {
                            final KeyEvent keyEvent = (KeyEvent) extra;
                            if (keyEvent != null) {
                                final int keyCode = keyEvent.getKeyCode();
                                final int keyAction = keyEvent.getAction();
                                // Only ACTION_DOWN is handled, so one press (down plus up) acts
                                // once. Keys that arrive while the session is inactive are
                                // dropped.
                                if ((keyAction == KeyEvent.ACTION_DOWN) && (mediaSessionCompat.isActive())) {
                                    handleMediaButtonAction(keyCode, service);
                                }
                            }
                        }
                    }
                }
                // The default handling still runs, and its return value decides whether the key
                // counts as consumed. No other callback methods are overridden here, so anything
                // it dispatches to them does nothing.
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

        });
        return mediaSessionCompat;
    }

    /**
     * Acquires a high-performance Wi-Fi lock as soon as we start streaming,
     * so the Wi-Fi radio stays awake during playback.
     */
    public static synchronized void acquireWifiLock(Context context) {
        final WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Without a Wi-Fi service, nothing is acquired and any previously tracked lock stays in
        // place.
        if (wm != null) {
            // Each call creates a new lock and replaces the tracked one, so only the latest lock
            // can be released through releaseWifiLock. Calls are meant to be paired.
            mWifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    TAG);
            mWifiLock.acquire();
        }
    }

    /**
     * Release the Wi-Fi Lock if the lock is acquired.
     */
    public static synchronized void releaseWifiLock() {
        // The isHeld check matters because releasing a reference-counted lock that is not held
        // throws. A lock that is no longer held stays in the field.
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
            mWifiLock = null;
        }
    }

    /**
     * Returns whether the playback's error response codes met the criteria for an invalid geolocation issue
     *
     * @param t         the cause of the playback error
     * @param geolocker indicates whether the playback url provides a "geo" parameter
     * @return the flag that errors meet the geo criteria or not
     */
    public static boolean isGeoBlockedError(@NonNull final Throwable t, String geolocker) {
        // Only the direct cause is checked, not t itself or deeper causes. Example: a 403
        // InvalidResponseCodeException as the cause with geolocker "geo" gives true. A 404, or a
        // null geolocker, gives false.
        final Throwable cause = t.getCause();
        return (cause instanceof HttpDataSource.InvalidResponseCodeException &&
                HttpURLConnection.HTTP_FORBIDDEN == ((HttpDataSource.InvalidResponseCodeException) cause).responseCode &&
                "geo".equals(geolocker));
    }
}
