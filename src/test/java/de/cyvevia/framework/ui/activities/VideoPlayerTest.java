/*
 * Drives VideoPlayerActivity through Robolectric from the two ways the app opens it, the drawer's
 * live entry and a media link routed by the web view's client, and checks the player it builds,
 * its controls, settings overlay, looping, bitrate cap and error handling. Each test opens the
 * activity with open(), which keeps its ActivityController in mController so closePlayer can tear
 * it down; tests that open a second player destroy the first themselves, because open() overwrites
 * the field. playingVideo() waits until the newest SimpleExoPlayer in the shared INSTANCES list is
 * ready and playing, and tests put media lengths into SimpleExoPlayer.MEDIA_DURATIONS to control
 * where seeks land and when a video ends.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.utils.AdaptiveVideoTrackSelection;
import de.cyvevia.framework.utils.MdrWebViewClient;
import de.cyvevia.framework.utils.VideoConstants;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.renvivex.mvplib.injection.MVPApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen video player as the app opens it: from the drawer's live video entry and from a
 * video link in the web view, with its controls and settings overlay.
 */
public class VideoPlayerTest extends AppTest {

    /**
     * Backend path of the on-demand HLS playlist; prefixed with the backend's base URL it is both
     * the expected source URI and the key into MEDIA_DURATIONS.
     */
    private static final String ON_DEMAND = "media/video-ondemand-1/master.m3u8";

    /**
     * Controller of the most recently opened player activity, set by open(); only this one is
     * ended after the test, so an earlier player has to be destroyed before another is opened.
     */
    private ActivityController<VideoPlayerActivity> mController;

    @After
    public void closePlayer() {
        // MEDIA_DURATIONS is static and outlives the test, so a length set by one test would
        // otherwise apply to the next test's media.
        SimpleExoPlayer.MEDIA_DURATIONS.clear();
        // The isDestroyed check skips activities a test already destroyed itself, like the
        // live-entry test's, so the lifecycle is run down only once.
        if (mController != null && !mController.get().isDestroyed()) {
            mController.pause().stop().destroy();
        }
    }

    @Test
    public void theLiveVideoEntryOfTheDrawerPlaysTheLiveStreamWhileTheAudioSessionStepsAside() {
        MainActivity main = startApp();
        // The audio player module's background service owns this session; it is active once the
        // app has started, which gives the later deactivation and reactivation checks their
        // meaning.
        MediaSessionCompat audioSession = ((AudioPlayerModule) singleton(IAudioPlayerModule.class))
                .getPlayerBackgroundService().getMediaSession();
        assertTrue(audioSession.isActive());

        clickMenuEntry(main, "Video live");
        // The drawer entry makes MainActivity start the player intent; open() then builds the
        // activity from that intent.
        VideoPlayerActivity activity = open(shadowOf(main).getNextStartedActivity());
        SimpleExoPlayer player = playingVideo();
        // The live stream opens at its live edge, the stand-in's start, and the label shows it.
        assertTrue(String.valueOf(player.getCurrentPosition()), player.getCurrentPosition() >= 0 && player.getCurrentPosition() < 1000);
        assertEquals("0:00", ((TextView) activity.findViewById(R.id.progress_label)).getText().toString());

        MediaSource source = player.getMediaSource();
        assertTrue(source instanceof HlsMediaSource);
        assertEquals(sBackend.getBaseUrl() + "media/video-live-1/master.m3u8", source.getUri().toString());
        // The video frame is set to a 16:9 ratio; the 0.001 tolerance absorbs float rounding of
        // the division.
        assertEquals(16f / 9f, ((AspectRatioFrameLayout) activity.findViewById(R.id.video)).getAspectRatio(), 0.001f);
        // Opening the video deactivated the audio session that was active above.
        assertFalse(audioSession.isActive());

        // The close control only finishes the activity; the audio session comes back and the
        // player leaves INSTANCES only once the controller runs pause, stop and destroy.
        activity.findViewById(R.id.close_control).performClick();
        assertTrue(activity.isFinishing());
        mController.pause().stop().destroy();
        assertTrue(audioSession.isActive());
        assertFalse(SimpleExoPlayer.INSTANCES.contains(player));
    }

    @Test
    public void aVideoLinkInTheWebViewPlaysTheAdaptiveStreamWithSubtitlesAndItsControlsWork() {
        // A length of 184 000 ms (3:04) puts the 90 000 ms seek below well inside the video.
        SimpleExoPlayer.MEDIA_DURATIONS.put(sBackend.getBaseUrl() + ON_DEMAND, 184_000L);
        MainActivity main = startApp();
        VideoPlayerActivity activity = openLink(main, "media://onDemandVideo/video-ondemand-1");
        SimpleExoPlayer player = playingVideo();

        // With subtitles the player gets a MergingMediaSource: child 0 is the HLS video, child 1
        // the German WebVTT subtitle track.
        List<MediaSource> sources = ((MergingMediaSource) player.getMediaSource()).getChildren();
        assertTrue(sources.get(0) instanceof HlsMediaSource);
        assertEquals(sBackend.getBaseUrl() + ON_DEMAND, sources.get(0).getUri().toString());
        SingleSampleMediaSource subtitles = (SingleSampleMediaSource) sources.get(1);
        assertEquals(sBackend.getBaseUrl() + "media/video-ondemand-1/untertitel.vtt", subtitles.getUri().toString());
        assertEquals(MimeTypes.TEXT_VTT, subtitles.getFormat().sampleMimeType);
        assertEquals("de", subtitles.getFormat().language);

        // The play control toggles playWhenReady: the first click pauses the playing video, the
        // second resumes it.
        activity.findViewById(R.id.play_control).performClick();
        assertFalse(player.getPlayWhenReady());
        activity.findViewById(R.id.play_control).performClick();
        assertTrue(player.getPlayWhenReady());

        // The position is read just after playback begins, under 1 s; fast forward adds
        // FAST_SKIP_DURATION and rewind takes the same amount off, so the two clicks return
        // exactly to it, e.g. 300 ms goes to 300 + skip and back to 300.
        long position = player.getCurrentPosition();
        assertTrue(String.valueOf(position), position < 1000);
        activity.findViewById(R.id.fast_forward).performClick();
        assertEquals(position + VideoConstants.FAST_SKIP_DURATION, player.getCurrentPosition());
        activity.findViewById(R.id.rewind).performClick();
        assertEquals(position, player.getCurrentPosition());

        SeekBar seekBar = activity.findViewById(R.id.progress_seek_bar);
        // The listener is called around setProgress the way a drag does; once tracking stops the
        // player is at the progress value, which is in milliseconds, so 90 000 becomes position 90
        // 000.
        SeekBar.OnSeekBarChangeListener seekListener = shadowOf(seekBar).getOnSeekBarChangeListener();
        seekListener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(90_000);
        seekListener.onStopTrackingTouch(seekBar);
        assertEquals(90_000, player.getCurrentPosition());

        // The sound control toggles the volume between 0, muted, and 1.
        activity.findViewById(R.id.sound_control).performClick();
        assertEquals(0f, player.getVolume(), 0f);
        activity.findViewById(R.id.sound_control).performClick();
        assertEquals(1f, player.getVolume(), 0f);

        // Sharing pauses the video and starts a chooser read from the application; the share
        // intent itself sits in its EXTRA_INTENT, whose text carries the video's text and ends
        // with the backend page URL.
        activity.findViewById(R.id.share_control).performClick();
        assertFalse(player.getPlayWhenReady());
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Die Tore des Spieltags") && text.endsWith(sBackend.getBaseUrl() + "web/sport.html"));

        // An upward fling at 4000 px/s leaves the player open while one at 8000 px/s closes it, so
        // the closing threshold lies between these two swipes.
        fling(activity, -4000);
        assertFalse(activity.isFinishing());
        fling(activity, -8000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSettingsOverlayChangesSpeedLoopAndSubtitlesAndKeepsThem() {
        MainActivity main = startApp();
        VideoPlayerActivity activity = openLink(main, "media://onDemandVideo/video-ondemand-1");
        SimpleExoPlayer player = playingVideo();
        // The subtitle label starts hidden, before the subtitle control is used.
        View subtitleView = activity.findViewById(R.id.video_sub_title_label);
        assertEquals(View.GONE, subtitleView.getVisibility());

        // Subtitles are switched on before the settings overlay is opened, and opening the overlay
        // pauses the video.
        activity.findViewById(R.id.subtitle_control).performClick();
        activity.findViewById(R.id.settings_control).performClick();
        assertFalse(player.getPlayWhenReady());
        // The speed header has to be expanded before its entries can be clicked; group_item_3 is
        // the entry that yields 1.5x, VideoPlaybackSpeed.QUICK, as the asserts below show.
        activity.findViewById(R.id.play_back_speed_header).performClick();
        activity.findViewById(R.id.group_item_3).performClick();
        activity.findViewById(R.id.loop_check_box).performClick();
        // Idling the main looper runs the work these clicks posted, so label, speed and settings
        // are checked after it took effect.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, subtitleView.getVisibility());
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        // The choices are also stored in the settings module, which is what keeps them beyond this
        // player.
        ISettingsModule settings = singleton(ISettingsModule.class);
        assertEquals(VideoPlaybackSpeed.QUICK, settings.getVideoPlaybackSpeed());
        assertTrue(settings.loopVideos());
        assertTrue(settings.useSubTitle());
    }

    @Test
    public void aStoredSpeedPlaysOnDemandButNotLiveAndLoopingReplaysTheEndInsteadOfClosing() {
        // Settings are stored before the app starts: 2x speed (FAST), looping on, and a 2 000 ms
        // on-demand length so the video reaches its end within waitFor.
        ISettingsModule settings = singleton(ISettingsModule.class);
        settings.setVideoPlaybackSpeed(VideoPlaybackSpeed.FAST);
        settings.setLoopVideos(true);
        SimpleExoPlayer.MEDIA_DURATIONS.put(sBackend.getBaseUrl() + ON_DEMAND, 2_000L);
        MainActivity main = startApp();

        openLink(main, "media://livestreamVideo/video-live-1");
        // The live stream ignores the stored speed and plays at 1x; its activity is destroyed by
        // hand because open() is about to replace mController.
        assertEquals(1f, playingVideo().getPlaybackParameters().speed, 0f);
        mController.pause().stop().destroy();

        VideoPlayerActivity activity = openLink(main, "media://onDemandVideo/video-ondemand-1");
        SimpleExoPlayer player = playingVideo();
        assertEquals(2f, player.getPlaybackParameters().speed, 0f);
        // A one-element array lets the anonymous listener count STATE_ENDED transitions, since a
        // captured local can't be reassigned.
        int[] ends = {0};
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                ends[0] += playbackState == Player.STATE_ENDED ? 1 : 0;
            }
        });
        // With looping on, reaching the end once restarts playback instead of finishing the
        // activity: still playing and back under 1 s.
        waitFor("the end of the video", () -> ends[0] == 1);
        assertFalse(activity.isFinishing());
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getCurrentPosition() < 1_000);

        // The overlay pauses playback when opened, so after unchecking loop the play control
        // resumes it; the next end then closes the player and the cleared loop flag is saved.
        activity.findViewById(R.id.settings_control).performClick();
        activity.findViewById(R.id.loop_check_box).performClick();
        activity.findViewById(R.id.play_control).performClick();
        waitFor("the player to close", activity::isFinishing);
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        assertFalse(settings.loopVideos());
    }

    @Test
    public void theVideoQualitySettingsDecideWhetherTheBitrateIsCapped() {
        // High quality is allowed on mobile and refused on Wi-Fi, so the bitrate cap should appear
        // only once the active network is Wi-Fi.
        ISettingsModule settings = singleton(ISettingsModule.class);
        settings.setUseHighQualityForMobileVideo(true);
        settings.setUseHighQualityForWifiVideo(false);
        MainActivity main = startApp();

        openLink(main, "media://onDemandVideo/video-ondemand-1");
        assertFalse(capsBitrate(playingVideo()));
        mController.pause().stop().destroy();

        // The second player is opened only after the first is destroyed and the active network is
        // set to a connected Wi-Fi network.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        openLink(main, "media://onDemandVideo/video-ondemand-1");
        assertTrue(capsBitrate(playingVideo()));
    }

    @Test
    public void aFailedLoadOffersARetryAndAGeoBlockedStreamSaysSo() {
        // The backend answers the player's content request with HTTP 500, which makes the activity
        // show an error dialog whose positive button offers a retry.
        sBackend.fail("api/v1/appcontent/avplayer/video-ondemand-1", 500);
        MainActivity main = startApp();
        VideoPlayerActivity activity = openLink(main, "media://onDemandVideo/video-ondemand-1");
        String retry = activity.getString(R.string.error_try_again);
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && retry.contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText()));

        // Clearing the failure before tapping retry lets the second request succeed, so the video
        // plays.
        sBackend.clear();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SimpleExoPlayer player = playingVideo();
        // A 403 from the media source is reported with the geo-blocking toast and playback is
        // paused.
        player.reportError(ExoPlaybackException.createForSource(new HttpDataSource.InvalidResponseCodeException(403)));

        assertEquals(activity.getString(R.string.error_geo_blocking), ShadowToast.getTextOfLatestToast());
        assertFalse(player.getPlayWhenReady());
    }

    /**
     * Reads the cap flag from the track selector's adaptive factory, which must be the app's own
     * AdaptiveTrackSelectionFactory or the cast fails.
     */
    private static boolean capsBitrate(SimpleExoPlayer player) {
        return ((AdaptiveVideoTrackSelection.AdaptiveTrackSelectionFactory) player.getTrackSelector()
                .getAdaptiveTrackSelectionFactory()).isCapBitrate();
    }

    /**
     * Fetches the instance the MVPApplication holds for a module interface.
     */
    private static <T> T singleton(Class<T> type) {
        return ((MVPApplication) RuntimeEnvironment.getApplication()).getSingleton(type);
    }

    /**
     * Routes a link through the page's client and opens the player activity that routing started.
     */
    private VideoPlayerActivity openLink(MainActivity main, String url) {
        WebView webView = main.findViewById(R.id.webview);
        // Waits for the web view's client to become MdrWebViewClient before asking it about the
        // link; true means the client took the link instead of loading it.
        waitFor("the page's link handling", () -> shadowOf(webView).getWebViewClient() instanceof MdrWebViewClient);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the player activity as the platform does with the intent the app started. */
    private VideoPlayerActivity open(Intent intent) {
        // Fails early if the app started some other activity.
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible; the controller is
        // kept so the test and closePlayer can end the lifecycle.
        mController = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        return mController.get();
    }

    /** The video's player, once it plays (the audio player service keeps its own). */
    private static SimpleExoPlayer playingVideo() {
        waitFor("the video to play", () -> {
            // The newest instance is taken because the audio player service built its player
            // earlier; the check passes only once a source is set and the player is ready with
            // playWhenReady.
            SimpleExoPlayer player = SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
            return player.getMediaSource() != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        });
        // A value found inside the lambda can't be returned from it, so the newest instance is
        // read again.
        return SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
    }

    /** A vertical swipe over the screen at the given speed in pixels per second (negative: upward). */
    private static void fling(VideoPlayerActivity activity, int velocityY) {
        // Down at y 1500, then five events 10 ms apart moving velocityY/100 px each, the last an
        // ACTION_UP: -4000 moves 40 px up per step (4000 px/s, 200 px in all), -8000 twice that.
        long time = SystemClock.uptimeMillis();
        float y = 1500;
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 5; i++) {
            y += velocityY / 100f;
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 500, y, 0));
        }
    }
}
