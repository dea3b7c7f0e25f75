/*
 * Contract for a single audio player: prepare it with a stream, tracking pixel, tracking map and
 * callbacks, then play, pause, seek, replay or stop it.
 */
package de.cyvevia.framework.modules;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.Map;

public interface ISimpleAudioPlayerHelper {

    void play();

    void pause();

    /**
     * Positions passed in are ints in milliseconds, while onCurrentTimeChanged reports a long.
     */
    void play(int milliseconds);

    void setPosition(int milliseconds);

    void replay();

    /**
     * resumePosition may be null, while duration is always a plain int.
     */
    void prepare(String playerName, IMediaTrackingPixel trackingPixel, String title, String streamUrl, IAudioPlayerCallbacks callbacks, Map<String, String> tracking, @Nullable Integer resumePosition, int duration);

    void stop();

    void trackStopAllPlayers();

    /**
     * Callbacks given to prepare report buffering, progress, current time, pause and the end of
     * the audio.
     */
    interface IAudioPlayerCallbacks {

        void isBuffering(boolean isBuffering);

        void onAudioEnd();

        void onProgressChanged(int progress);

        void onPlayerPause();

        void onCurrentTimeChanged(long currentPosition);
    }
}
