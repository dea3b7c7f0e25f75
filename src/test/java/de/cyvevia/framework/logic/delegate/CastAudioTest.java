/*
 * Runs audio through a cast session in two ways. The first test goes through the app's player
 * screen: starting a session must pause local playback and load the remote client with the
 * low-quality stream, metadata, artwork and the local position, and ending it must bring back
 * local high-quality playback. The second test drives the delegate alone and records each callback
 * into one list, which is compared in order at the end. Both tests use the application's shared
 * cast context, and the helpers url, player, isPlaying, exo and idle come from AudioPlayerTest.
 */
package de.cyvevia.framework.logic.delegate;

import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBinding;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;

import static de.cyvevia.framework.modules.AudioPlayerTest.exo;
import static de.cyvevia.framework.modules.AudioPlayerTest.idle;
import static de.cyvevia.framework.modules.AudioPlayerTest.isPlaying;
import static de.cyvevia.framework.modules.AudioPlayerTest.openLink;
import static de.cyvevia.framework.modules.AudioPlayerTest.player;
import static de.cyvevia.framework.modules.AudioPlayerTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CastAudioTest extends AppTest {

    @Test
    public void aCastSessionTakesOverThePlaybackAndHandsItBack() {
        MainActivity main = startApp();
        openLink(main, "media://podcast/podcast-1-folge-1?container=podcast-1");
        FragmentPlayerBinding player = player(main);
        // Waiting for both episodes in the presenter and for the high stream makes sure the
        // episode list is loaded before the session starts, so previous and next work later on the
        // device.
        waitFor("the episode", () -> player.getPresenter().mPodCastItems.size() == 2 && isPlaying(url("media/podcast-1-folge-1/high.mp3")));
        CastContext cast = CastContext.getSharedInstance(main);
        // The cast button must use the same shared context; a session started on another context
        // would not reach this player.
        assertSame(cast, player.chromecastButton.getCastContext());
        // Advancing the main looper clock by 10 s moves the local position past zero, so the check
        // that the device starts at the local position means something.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        long localPosition = exo().getCurrentPosition();

        CastSession session = cast.getSessionManager().startSession(new CastDevice("Wohnzimmer"));

        assertTrue(ShadowToast.showedToast(main.getString(R.string.cast_connection)));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.cast_connected_to, "Wohnzimmer")));
        // Starting the session leaves the local player loaded but not set to play.
        assertFalse(exo().getPlayWhenReady());
        RemoteMediaClient device = session.getRemoteMediaClient();
        MediaInfo media = device.getMediaInfo();
        // Locally the high.mp3 stream played; the device is handed the low.mp3 stream of the same
        // episode.
        assertEquals(url("media/podcast-1-folge-1/low.mp3"), media.getContentId());
        assertEquals("Folge 1", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Die Fußballwoche", media.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
        assertEquals(url("img/sport.png?w=512"), media.getMetadata().getImages().get(0).getUrl().toString());
        // The device starts where local playback stood when the session began.
        assertEquals(localPosition, device.getApproximateStreamPosition());
        waitFor("the device to play", device::isPlaying);

        // The device is paused from elsewhere: the player hears of it.
        device.pause();
        // The player shows paused once its play/pause button carries the "play" description, here
        // set by a pause made on the device.
        waitFor("the paused player", () -> main.getString(R.string.cd_player_play).equals(player.playPauseButton.getContentDescription()));
        player.playPauseButtonContainer.performClick();
        waitFor("the device to play again", device::isPlaying);
        player.playPauseButtonContainer.performClick();
        idle();
        // The device is paused now, so its position stays put between the reads before and after
        // forward: a position p must become exactly p + 15,000.
        assertTrue(device.isPaused());
        long devicePosition = device.getApproximateStreamPosition();
        player.forwardButton.performClick();
        assertEquals(devicePosition + 15_000, device.getApproximateStreamPosition());
        player.previousButton.performClick();
        // From folge-1, previous leads to folge-2, the same order the podcast test in
        // AudioPlayerTest shows.
        waitFor("the previous episode on the device", () -> url("media/podcast-1-folge-2/low.mp3").equals(device.getMediaInfo().getContentId()));

        // Passing true stops the media on the receiver, which is why the device then holds no
        // media info, and local playback resumes with the high stream of the episode last cast.
        cast.getSessionManager().endCurrentSession(true);
        waitFor("the local player", () -> isPlaying(url("media/podcast-1-folge-2/high.mp3")));
        assertEquals(null, device.getMediaInfo());
    }

    @Test
    public void theDelegateReportsTheDeviceStatesAndResumesAPausedDeviceInPlace() {
        // Every listener and player callback appends one string here, so the final assertion
        // checks both which events came and their order.
        List<String> events = new ArrayList<>();
        MediaInfo media = new MediaInfo.Builder(url("media/audio-ondemand-1/low.mp3")).setStreamDuration(245_000).build();
        CastAudioPlayerDelegate delegate = new CastAudioPlayerDelegate(RuntimeEnvironment.getApplication(), new CastAudioPlayerDelegate.ICastAudioListener() {
            @Override
            public void onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation playbackLocation) {
                events.add(playbackLocation.name());
            }

            @Override
            public void onCastStateChanged(CastState castState, String deviceName) {
                // A cast state gets the device name appended when one is given, as in "CONNECTED
                // Küche".
                events.add(castState + (deviceName != null ? " " + deviceName : ""));
            }

            @Override
            public MediaInfo getMediaInfo() {
                return media;
            }
        }, new IAudioPlayerCallback() {
            @Override
            public void onPlayerStateEventChanged(boolean playWhenReady, AudioPlayerState audioPlayerState) {
                // Recorded as the state plus "playing" or "paused", as in "STATE_READY playing".
                events.add(audioPlayerState + (playWhenReady ? " playing" : " paused"));
            }

            @Override
            public void onPlaybackParametersChanged(float speed) {
            }

            @Override
            public void onPlayerError(Throwable throwable) {
            }
        });
        // init runs before any session exists; the recorded list starts with LOCAL, which comes
        // before CONNECTING.
        delegate.init();
        CastSession session = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().startSession(new CastDevice("Küche"));
        RemoteMediaClient device = session.getRemoteMediaClient();

        // Loads the media set up above on the device and starts it at 5,000 ms.
        delegate.onPlay(0, true, 5_000);
        idle();
        device.setStreamVolume(0.5);
        delegate.onPause();
        // After a pause this second onPlay does not jump to 99,000 ms; the device resumes in place
        // at 5,000 ms, as the next assertion shows.
        delegate.onPlay(0, true, 99_000);
        assertEquals(5_000, device.getApproximateStreamPosition());
        // With true the 15,000 ms are added to the current position: 5,000 + 15,000 = 20,000.
        delegate.setSeekPosition(0, 15_000, true, false);
        assertEquals(20_000, device.getApproximateStreamPosition());
        // With false 240,000 ms is an absolute position, 5 s before the 245,000 ms stream
        // duration; idling 6 s runs the stream past its end, which shows up as STATE_ENDED.
        delegate.setSeekPosition(0, 240_000, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        delegate.playListEnded();
        idle();
        // Stopping the device and then ending the session yield the last entries of the list,
        // which ends with two LOCAL, DISCONNECTED pairs.
        device.stop();
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
        idle();

        assertEquals("[LOCAL, CONNECTING, CAST, CONNECTED Küche, STATE_READY playing, UNKNOWN paused, STATE_READY playing, "
                + "STATE_ENDED playing, STATE_BUFFERING playing, UNKNOWN paused, STATE_IDLE playing, LOCAL, DISCONNECTED, LOCAL, DISCONNECTED]",
                events.toString());
        // Once the session has ended the delegate reports no active player.
        assertFalse(delegate.isPlayerActive());
    }
}
