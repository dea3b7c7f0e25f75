/*
 * Runs the app's audio player end to end under Robolectric against the test backend: live
 * channels, podcasts and on-demand audio, its controls, notification, media keys, audio focus and
 * headphone unplugging, stream quality rules, track polling, voting, and failed loads or playback.
 * A @Before hook moves the first live channel's track times so its "now" track began one minute
 * before each test. The public static helpers at the end are shared with other test classes; most
 * rely on the newest player instance being the service's player and on running the main looper by
 * hand.
 */
package de.cyvevia.framework.modules;

import android.app.Instrumentation;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;

import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBinding;
import de.cyvevia.framework.listener.ITrackInfoPollingCallback;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.framework.ui.fragments.PlayerFragment;
import de.cyvevia.framework.utils.MdrWebViewClient;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.TrackInfoPollingHandler;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio player (live, on demand, podcasts) as the app runs it on the stand-in player and
 * backend: one test per job, then the rules and error paths they rest on.
 */
public class AudioPlayerTest extends AppTest {

    private static final String TRACKS = "api/v1/playlists/tracks/audio-live-1";

    /** The first channel's track list with its "now" track begun a minute ago, however long the tests have run. */
    @Before
    public void playTheNowTrackNow() throws ParseException {
        // Read from the backend as served, so any earlier replacement of this path is part of it.
        JsonObject document = new JsonParser().parse(served(TRACKS)).getAsJsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long shift = 0;
        for (JsonElement track : document.getAsJsonArray("tracks")) {
            if ("now".equals(track.getAsJsonObject().get("status").getAsString())) {
                // shift = now − 60 s − start of the "now" track; a "now" track starting at
                // 10:00:00 when the clock reads 12:30:00 gives 2 h 29 min and moves it to
                // 12:29:00. With several "now" tracks the last one wins, and with none the shift
                // stays 0.
                shift = System.currentTimeMillis() - 60_000 - format.parse(track.getAsJsonObject().get("starttime").getAsString()).getTime();
            }
        }
        // Every track moves by the same shift, so the order and the gaps between start times stay
        // as served.
        for (JsonElement track : document.getAsJsonArray("tracks")) {
            long start = format.parse(track.getAsJsonObject().get("starttime").getAsString()).getTime();
            track.getAsJsonObject().addProperty("starttime", format.format(new Date(start + shift)));
        }
        // The rewritten list replaces the served one, so the app and startTime both see the
        // shifted times.
        sBackend.put(TRACKS, document.toString());
    }

    @Test
    public void liveAudioStartsFromTheDrawerAndTheChannelBar() throws Exception {
        // The config adds two live channels to the two bundled ones.
        StringBuilder streams = new StringBuilder();
        // Each added channel copies the second bundled channel's player document with its id and
        // title replaced.
        for (String[] channel : new String[][] {{"audio-live-3", "Tribünenfunk"}, {"audio-live-4", "Kurvenfunk"}}) {
            sBackend.put("api/v1/appcontent/avplayer/" + channel[0], document("api/v1/appcontent/avplayer/audio-live-2")
                    .replace("audio-live-2", channel[0]).replace("Sport extra", channel[1]));
            // Builds the comma-separated JSON entries, as in {"id": "audio-live-3", "title":
            // "Tribünenfunk", "url": "api/v1/appcontent/avplayer/audio-live-3"}.
            streams.append(streams.length() > 0 ? "," : "").append("{\"id\": \"").append(channel[0]).append("\", \"title\": \"")
                    .append(channel[1]).append("\", \"url\": \"api/v1/appcontent/avplayer/").append(channel[0]).append("\"}");
        }
        // This only takes effect if the config text contains "\"streams\": []" exactly; otherwise
        // nothing is replaced and the channel count below stays at two.
        sBackend.put(CONFIG, document(CONFIG).replace("\"streams\": []", "\"streams\": [" + streams + "]"));
        MainActivity main = startApp();

        clickMenuEntry(main, "Radio live");
        FragmentPlayerBinding player = player(main);
        waitFor("the live stream to play", () -> isPlaying(url("media/audio-live-1/low.mp3")));

        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(main.findViewById(R.id.fragment_content_container));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // Two bundled channels plus the two added in the config give 4.
        assertEquals(4, player.channelRecycler.getAdapter().getItemCount());
        Notification notification = shadowOf(service(player)).getLastForegroundNotification();
        // The notification's compact view is inflated so its texts can be read.
        assertEquals("[Live-Radio, Sport live]", texts(notification.contentView.apply(RuntimeEnvironment.getApplication(), null)).toString());

        // The toggle collapses the expanded sheet and the mini player shows; a second click
        // expands it again.
        player.expanderToggle1.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(View.VISIBLE, player.miniPlayerInfoContainer.getVisibility());
        player.expanderToggle1.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        // The bar reports where it settles once its scroll listener is in place, 3 s after it is set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A fling far to the right lets the bar settle on the last channel, which then starts
        // playing.
        player.channelRecycler.fling(10_000, 0);
        waitFor("the last channel to play", () -> isPlaying(url("media/audio-live-4/low.mp3")));
        // Clicking the channel that already plays must keep that stream playing 3 s later.
        player.channelRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(String.valueOf(exo().getMediaSource().getUri()), isPlaying(url("media/audio-live-4/low.mp3")));
        // The foreground notification is rebuilt with the new channel's title.
        waitFor("the notification to follow", () -> texts(shadowOf(service(player)).getLastForegroundNotification()
                .contentView.apply(RuntimeEnvironment.getApplication(), null)).contains("Kurvenfunk"));
    }

    @Test
    public void withShowPlayerOnStartTheLiveStreamStartsWithTheApp() {
        // The setting is stored before startApp, so it is in effect at launch.
        Holder.inject().mSettings.setShowMiniAudioPlayerOnStart(true);

        MainActivity main = startApp();

        waitFor("the first channel to play", () -> isPlaying(url("media/audio-live-1/low.mp3")));
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(main.findViewById(R.id.fragment_content_container));
        // Started with the app, the player stays collapsed to the mini player rather than
        // expanding.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        waitFor("the channel in the mini player", () -> texts(player(main).miniPlayerInfoContainer).contains("Sport live"));
    }

    @Test
    public void podcastFromAWebLinkPlaysTheChosenEpisodeAndSkips() {
        MainActivity main = startApp();

        openLink(main, "media://podcast/podcast-1-folge-1?container=podcast-1");
        FragmentPlayerBinding player = player(main);
        // The adapter is null until the episode list has loaded.
        waitFor("the episode list", () -> player.podCastRecyclerView.getAdapter() != null && player.podCastRecyclerView.getAdapter().getItemCount() == 2);
        waitFor("the episode to play", () -> isPlaying(url("media/podcast-1-folge-1/high.mp3")));
        waitFor("the episodes", () -> texts(player.podCastRecyclerView).contains("Der lange Weg in die Relegation"));
        // With folge-1 playing only previous is enabled; row 0 below is folge-2, where previous is
        // disabled and next leads back to folge-1.
        assertEquals(View.VISIBLE, player.previousButton.getVisibility());
        assertTrue(player.previousButton.isEnabled());
        assertFalse(player.nextButton.isEnabled());

        ((ViewGroup) row(player.podCastRecyclerView, 0)).getChildAt(0).performClick();
        waitFor("the chosen episode", () -> isPlaying(url("media/podcast-1-folge-2/high.mp3")));
        assertFalse(player.previousButton.isEnabled());

        player.nextButton.performClick();
        waitFor("the next episode", () -> isPlaying(url("media/podcast-1-folge-1/high.mp3")));
        player.previousButton.performClick();
        waitFor("the previous episode", () -> isPlaying(url("media/podcast-1-folge-2/high.mp3")));
    }

    @Test
    public void controlsNotificationMediaKeysFocusAndHeadphonesActOnTheOnDemandAudio() throws Exception {
        MainActivity main = startApp();
        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        FragmentPlayerBinding player = player(main);
        waitFor("the on-demand audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
        PlayerBackgroundService service = service(player);

        player.forwardButton.performClick();
        idle();
        // A tolerance of 1,000 ms is allowed; forward moves 15,000 ms and rewind then brings
        // 15,000 back to 0.
        assertEquals(15_000, exo().getCurrentPosition(), 1000);
        player.rewindButton.performClick();
        idle();
        assertEquals(0, exo().getCurrentPosition(), 1000);
        // The seek bar works in seconds: progress 120 seeks to 120,000 ms.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 120, true);
        idle();
        assertEquals(120_000, exo().getCurrentPosition(), 1000);

        List<Float> speeds = new ArrayList<>();
        // Four clicks go through the speeds from 1.0: 1.5, 2.0, 0.5 and back to 1.0.
        for (int i = 0; i < 4; i++) {
            player.speedLabel.performClick();
            idle();
            speeds.add(exo().getPlaybackParameters().speed);
        }
        assertEquals("[1.5, 2.0, 0.5, 1.0]", speeds.toString());

        player.playPauseButtonContainer.performClick();
        waitFor("the pause", () -> !exo().getPlayWhenReady());
        player.playPauseButtonContainer.performClick();
        waitFor("the play", () -> exo().getPlayWhenReady());

        // The notification's play/pause button sends its intent to the service.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Earlier started services are cleared, so the next started service is the one sent by the
        // notification button.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        View views = notification.bigContentView.apply(RuntimeEnvironment.getApplication(), null);
        views.findViewById(R.id.notification_large_playpause).performClick();
        Intent toggle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records the started service without delivering it, so the intent is handed
        // to the service here.
        service.onStartCommand(toggle, 0, 1);
        waitFor("the pause from the notification", () -> !exo().getPlayWhenReady());

        pressMediaKey(service, KeyEvent.KEYCODE_MEDIA_PLAY);
        waitFor("the play from the media key", () -> exo().getPlayWhenReady());

        AudioManager audioManager = main.getSystemService(AudioManager.class);
        // A transient loss of focus pauses and a regained focus resumes.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        waitFor("the pause on focus loss", () -> !exo().getPlayWhenReady());
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        waitFor("the play on focus gain", () -> exo().getPlayWhenReady());

        // Unplugging headphones is simulated by the noisy broadcast the system sends.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        waitFor("the pause on unplugged headphones", () -> !exo().getPlayWhenReady());

        player.closeIcon.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(main.findViewById(R.id.fragment_content_container)).getState());
        // Closing hides the sheet and takes the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void nowPlayingShowsThePolledTrackAndTheTrackList() {
        MainActivity main = startApp();
        clickMenuEntry(main, "Radio live");
        FragmentPlayerBinding player = player(main);

        // Track list rows are formatted with labels, and durations as minutes and seconds, as in
        // "Dauer: 4:10 min".
        waitFor("the track list", () -> texts(player.channelContentRecyclerView).contains("Titel: Elfmeter"));
        assertTrue(texts(player.maxiPlayerHeadlineContainer).containsAll(Arrays.asList("Nachspielzeit", "Stadionchor Elsterau")));
        assertTrue(texts(player.channelContentRecyclerView).containsAll(Arrays.asList("Titel: Flutlicht", "Titel: Nachspielzeit",
                "Interpret: Stadionchor Elsterau", "Dauer: 4:10 min")));
    }

    @Test
    public void votingOnTheCurrentTrackPostsTheVoteAndShowsTheCharts() throws Exception {
        MainActivity main = startApp();
        clickMenuEntry(main, "Radio live");
        FragmentPlayerBinding player = player(main);
        waitFor("the votable track", () -> player.voteUpLottie.getVisibility() == View.VISIBLE);

        // Only votes after this count are checked, so votes from earlier in the run do not matter.
        int before = sBackend.getVotes().size();
        player.voteUpLottie.performClick();
        waitFor("the vote", () -> sBackend.getVotes().size() == before + 1);
        Map<String, String> vote = sBackend.getVotes().get(before);
        assertEquals("3", vote.get("channelId"));
        assertEquals("4711002", vote.get("trackId"));
        assertEquals("like", vote.get("type"));
        // The secret is a 40-character hex SHA-1 followed by a nonce; everything after the first
        // 40 characters is the nonce.
        String nonce = vote.get("secret").substring(40);
        // The hashed text joins "1002", the start time of track 4711002 as served (after the
        // @Before shift), "4711", "00:04:10" and the nonce, in that order.
        assertEquals(sha1("1002" + startTime("4711002") + "4711" + "00:04:10" + nonce) + nonce, vote.get("secret"));

        // The charts are shown in a child fragment of the player once the vote has gone through.
        waitFor("the charts", () -> playerFragment(main).getChildFragmentManager().findFragmentByTag("ChartsFragment") != null);
        idle();
        Fragment charts = playerFragment(main).getChildFragmentManager().findFragmentByTag("ChartsFragment");
        assertTrue(texts(charts.getView()).toString(), texts(charts.getView()).containsAll(Arrays.asList("Nachspielzeit", "Flutlicht", "Torjubel")));
        // The vote button stays selected to mark the vote.
        assertTrue(player.voteUpLottie.isSelected());
    }

    @Test
    public void shareSendsTheOnDemandLinkThroughTheChooser() {
        MainActivity main = startApp();
        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        FragmentPlayerBinding player = player(main);
        waitFor("the on-demand audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));

        player.shareButton.performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the link of the web page, not the media URL.
        assertEquals(url("web/sport.html"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // --- rules

    @Test
    public void theStreamFollowsTheQualitySettingOfTheNetworkInUse() {
        Holder app = Holder.inject();
        IMediaModel live = app.mData.getMediaLogic().getAudioModel("audio-live-1");
        IMediaModel onDemand = app.mData.getMediaLogic().getAudioModel("audio-ondemand-1");
        List<String> chosen = new ArrayList<>();

        chosen.add(stream(app, live));
        app.mSettings.setUseHighQualityForMobile(true);
        chosen.add(stream(app, live));
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        chosen.add(stream(app, live));
        app.mSettings.setUseHighQualityForWifi(false);
        chosen.add(stream(app, live));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        chosen.add(stream(app, live));
        chosen.add(stream(app, onDemand));

        // Traced in order: mobile by default gives low; high quality for mobile gives high; Wi-Fi,
        // high by default, gives high; Wi-Fi set to low gives low; with Wi-Fi disconnected the
        // mobile setting, still high, gives high; on-demand audio gets its HLS playlist whatever
        // the settings.
        assertEquals("[low.mp3 Extractor, high.mp3 Extractor, high.mp3 Extractor, low.mp3 Extractor, high.mp3 Extractor, "
                + "master.m3u8 Hls]", chosen.toString());
    }

    @Test
    public void liveAudioPlaysAtNormalSpeedAndOnDemandKeepsTheChosenSpeed() {
        MainActivity main = startApp();
        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        FragmentPlayerBinding player = player(main);
        waitFor("the on-demand audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
        // Two clicks go from 1.0 through 1.5 to 2.0.
        player.speedLabel.performClick();
        player.speedLabel.performClick();
        idle();
        assertEquals(2f, exo().getPlaybackParameters().speed, 0);

        clickMenuEntry(main, "Radio live");
        waitFor("the live stream", () -> isPlaying(url("media/audio-live-1/low.mp3")));
        // Live audio always plays at 1.0 and the speed label is hidden.
        assertEquals(1f, exo().getPlaybackParameters().speed, 0);
        assertEquals(View.GONE, player.speedLabel.getVisibility());

        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        waitFor("the on-demand audio again", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
        // Coming back to on-demand audio restores the 2.0 chosen before, and the label says so.
        assertEquals(2f, exo().getPlaybackParameters().speed, 0);
        assertEquals("2.0x", player.speedLabel.getText().toString());
    }

    @Test
    public void trackInfoIsPolledAgainAfterTheCurrentTrackEndsOrAtTenTimesTheIntervalWhenNothingPlays() throws Exception {
        Holder app = Holder.inject();
        // A one-element array lets the anonymous callback count polls.
        int[] results = new int[1];
        TrackInfoPollingHandler polling = new TrackInfoPollingHandler(RuntimeEnvironment.getApplication(), new ITrackInfoPollingCallback() {
            @Override
            public void onTrackInfoChanged(ITrackInfo trackInfo, List<? extends ITrackInfo> trackInfos) {
                results[0]++;
            }

            @Override
            public void onTrackInfoFailure(boolean isError) {
            }
        });
        polling.preparePolling(app.mData.getMediaLogic().getAudioModel("audio-live-1").getMediaContent());
        polling.startPolling();
        waitFor("the first poll", () -> results[0] == 1);
        // The track's end is its start plus 250,000 ms, that is 4:10.
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .parse(startTime("4711002")).getTime() + 250_000;
        long untilEnd = end - System.currentTimeMillis();
        // The current track ends, then the API's 5 s delay and a random 10 to 20 s pass.
        assertBetween(untilEnd + 15_000, untilEnd + 25_000, nextPollDelay());

        // The other channel's list (not yet cached by the app) has only a track of long ago.
        sBackend.put("api/v1/playlists/tracks/audio-live-2", "{\"tracks\": [{\"status\": \"old\", \"id_titel\": \"4711001\","
                + " \"title\": \"Flutlicht\", \"duration\": \"00:03:40\", \"starttime\": \"2020-01-01 10:00:00\"}]}");
        polling.preparePolling(app.mData.getMediaLogic().getAudioModel("audio-live-2").getMediaContent());
        polling.startPolling();
        waitFor("the poll of the old list", () -> results[0] == 2);
        // With only an old track nothing plays, so the delay is ten times the 10 to 20 s range:
        // 100,000 to 200,000 ms.
        assertBetween(100_000, 200_000, nextPollDelay());
        // Stops the poll still scheduled on the main looper.
        polling.stopPolling();
    }

    @Test
    public void votesAreTakenInTheExpandedPlayerAndAFailedVoteCanBeRepeated() {
        MainActivity main = startApp();
        clickMenuEntry(main, "Radio live");
        FragmentPlayerBinding player = player(main);
        waitFor("the votable track", () -> player.voteUpLottie.getVisibility() == View.VISIBLE);
        // The toggle collapses the sheet; a vote made there must not be posted.
        player.expanderToggle1.performClick();
        idle();

        int before = sBackend.getVotes().size();
        player.voteDownLottie.performClick();
        idle();
        assertEquals(before, sBackend.getVotes().size());

        player.expanderToggle1.performClick();
        idle();
        // The vote path answers 500, so the vote ends in the general error dialog and the button
        // is not marked.
        sBackend.fail("api/v1/playlists/vote/3", 500);
        player.voteDownLottie.performClick();
        waitForDialog(main, R.string.error_general);
        assertFalse(player.voteDownLottie.isSelected());

        // Removing the failure lets the same button post the vote on the next click.
        sBackend.clear();
        player.voteDownLottie.performClick();
        waitFor("the vote", () -> sBackend.getVotes().size() == before + 1);
        assertEquals("dislike", sBackend.getVotes().get(before).get("type"));
        waitFor("the mark", () -> player.voteDownLottie.isSelected());
    }

    // --- error paths

    @Test
    public void failedLoadsOfferRetryOrAnotherTryAndTheEpisodeListStaysUsable() {
        MainActivity main = startApp();
        // The podcast's player document fails, which is reported by a toast, yet the linked
        // episode still plays.
        sBackend.fail("api/v1/appcontent/avplayer/podcast-1", 500);
        openLink(main, "media://podcast/podcast-1-folge-1?container=podcast-1");
        FragmentPlayerBinding player = player(main);
        waitFor("the toast", () -> ShadowToast.showedToast(main.getString(R.string.error_load_pod_cast_list)));
        waitFor("the episode", () -> isPlaying(url("media/podcast-1-folge-1/high.mp3")));
        sBackend.clear();
        // With the backend working again, the "more episodes" entry loads the list.
        withText(player.nestedScrollView, main.getString(R.string.player_more_episodes)).performClick();
        waitFor("the episode list", () -> player.getPresenter().mPodCastItems.size() == 2);

        // An episode the backend does not know: the dialog is dismissed, the list is still there.
        openLink(main, "media://podcast/podcast-1-folge-9?container=podcast-1");
        // Cancelling the dialog must leave the episode list in place and usable.
        waitForDialog(main, R.string.error_load_audio_message).cancel();
        ((ViewGroup) row(player.podCastRecyclerView, 0)).getChildAt(0).performClick();
        waitFor("the chosen episode", () -> isPlaying(url("media/podcast-1-folge-2/high.mp3")));

        sBackend.fail("api/v1/appcontent/avplayer/audio-ondemand-1", 500);
        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        AlertDialog retry = waitForDialog(main, R.string.error_load_audio_message);
        sBackend.clear();
        // The dialog's positive button retries the load, which succeeds now that the failure is
        // cleared.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the retried audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
    }

    @Test
    public void aPlaybackErrorOrAnOddBroadcastDateLeaveThePlayerUsable() {
        // The broadcast time is swapped for a date in another format; the player must still load
        // and show the title.
        sBackend.put("api/v1/appcontent/avplayer/audio-ondemand-1",
                served("api/v1/appcontent/avplayer/audio-ondemand-1").replace("\"avBroadcastingTime\": \"2024-05-04T18:05:00\"", "\"avBroadcastingTime\": \"04.05.2024\""));
        MainActivity main = startApp();
        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        FragmentPlayerBinding player = player(main);
        waitFor("the on-demand audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
        waitFor("the title", () -> texts(player.nestedScrollView).contains("Spielbericht: Mitteldeutscher SV gegen FC Elsterau"));

        // A source error shows the playing error toast, stops playback and brings back the play
        // button; play then resumes the same audio.
        exo().reportError(ExoPlaybackException.createForSource(new IOException("no stream")));
        assertEquals(main.getString(R.string.error_playing), ShadowToast.getTextOfLatestToast());
        assertFalse(exo().getPlayWhenReady());
        waitFor("the play button", () -> main.getString(R.string.cd_player_play)
                .equals(player.playPauseButton.getContentDescription()));

        player.playPauseButtonContainer.performClick();
        waitFor("the audio to play again", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
    }

    @Test
    public void afterClosingThePlayerTheNextAudioSurvivesTheAppGoingToTheBackground() {
        MainActivity main = startApp();
        clickMenuEntry(main, "Radio live");
        FragmentPlayerBinding player = player(main);
        waitFor("the live stream", () -> isPlaying(url("media/audio-live-1/low.mp3")));
        // Closing the player first is what this test is about: the audio opened after it must keep
        // playing.
        player.closeIcon.performClick();
        idle();

        openLink(main, "media://onDemandAudio/audio-ondemand-1");
        waitFor("the on-demand audio", () -> isPlaying(url("media/audio-ondemand-1/master.m3u8")));
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // The calls follow the order the activity goes through when it goes to the background and
        // comes back.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);

        waitFor("the shown audio", () -> texts(player.nestedScrollView).contains("Spielbericht: Mitteldeutscher SV gegen FC Elsterau"));
        assertTrue(isPlaying(url("media/audio-ondemand-1/master.m3u8")));
    }

    /**
     * Gives tests the settings and data modules without an activity; each inject call makes a new
     * holder and MVPInjector fills its fields from the application.
     */
    public static class Holder {
        @MVPInject
        public ISettingsModule mSettings;
        @MVPInject
        public IDataModule mData;

        static Holder inject() {
            Holder holder = new Holder();
            MVPInjector.inject(RuntimeEnvironment.getApplication(), holder);
            return holder;
        }
    }

    // --- helpers

    public static String url(String path) {
        // The base URL and path are joined as they are, with nothing added between them.
        return sBackend.getBaseUrl() + path;
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward; delayed
        // tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player of the service: the newest stand-in player. */
    public static SimpleExoPlayer exo() {
        // With no instance yet, get(-1) throws IndexOutOfBoundsException.
        return SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
    }

    /** Whether the player plays the media at the URI. */
    public static boolean isPlaying(String uri) {
        SimpleExoPlayer exo = exo();
        // The URI goes through String.valueOf, so a source without a URI gives "null" and never
        // matches; paused, buffering or ended playback also counts as not playing.
        return exo.getMediaSource() != null && uri.equals(String.valueOf(exo.getMediaSource().getUri()))
                && exo.getPlayWhenReady() && exo.getPlaybackState() == Player.STATE_READY;
    }

    /** As the system hands a media key to the session that handles media buttons. */
    static void pressMediaKey(PlayerBackgroundService service, int keyCode) throws Exception {
        // The session's private callback stub is reached by reflection; if the field or the method
        // with this exact signature is absent, the lookup throws and the exception propagates to
        // the test.
        Object session = service.getMediaSession().getMediaSession();
        Field stubField = session.getClass().getDeclaredField("mCbStub");
        stubField.setAccessible(true);
        Object stub = stubField.get(session);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        stub.getClass().getMethod("onMediaButton", String.class, int.class, int.class, Intent.class, int.class, ResultReceiver.class)
                .invoke(stub, "android", 0, 1000, intent, 0, null);
    }

    public static PlayerFragment playerFragment(MainActivity main) {
        // Null until the player fragment has been added; the cast fails if another fragment holds
        // the container.
        return (PlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_content_container);
    }

    public static FragmentPlayerBinding player(MainActivity main) {
        // Waits until the fragment exists and has a view, since the binding is read from that
        // view.
        waitFor("the player", () -> playerFragment(main) != null && playerFragment(main).getView() != null);
        return DataBindingUtil.getBinding(playerFragment(main).getView());
    }

    public static PlayerBackgroundService service(FragmentPlayerBinding player) {
        // The service is reached through the presenter's audio player module.
        return player.getPresenter().mAudioPlayerModule.getPlayerBackgroundService();
    }

    /** Follows a link in the page of the main screen, once its page is loaded, as the web view would. */
    public static void openLink(MainActivity main, String link) {
        // The web view is searched for in the content fragment's view tree.
        WebView webView = (WebView) find(contentFragment(main).getView(), view -> view instanceof WebView);
        // Waits until the page has installed the app's web view client, since links are only
        // handled by that client.
        waitFor("the page", () -> shadowOf(webView).getWebViewClient() instanceof MdrWebViewClient);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
    }

    static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too;
        // with no match the result is null.
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /**
     * Depth-first search that tests a view before its children and returns the first match, or
     * null when none matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views in the view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view excludes its whole subtree, so texts in hidden containers are never
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped; the others are added in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String stream(Holder app, IMediaModel model) {
        // The helper's result is a merging source; its first child is the audio stream checked
        // here.
        MediaSource source = MediaSourceHelper.createMediaSource(RuntimeEnvironment.getApplication(), app.mSettings, model).getChildren().get(0);
        // Gives the last path segment and the class name without "MediaSource", as in "low.mp3
        // Extractor".
        return source.getUri().getLastPathSegment() + " " + source.getClass().getSimpleName().replace("MediaSource", "");
    }

    private static void setNetwork(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as available in any case and as connected only when connected is
        // true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected));
    }

    /** The delay of the next task on the main looper: the next poll, as nothing else waits there. */
    private static long nextPollDelay() {
        // The scheduled time minus the current uptime is the delay in ms.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    private static void assertBetween(long min, long max, long value) {
        // Allows 100 ms on either side of the range.
        assertTrue(value + " not in [" + min + ", " + max + "]", value >= min - 100 && value <= max + 100);
    }

    /** The document as the backend serves it. */
    private static String served(String path) {
        try (Scanner in = new Scanner(new URL(url(path)).openStream(), "UTF-8")) {
            // The "\A" delimiter makes the whole stream one token; an empty document would make
            // next throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            // Failures become AssertionError, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** The shown dialog with the message. */
    static AlertDialog waitForDialog(MainActivity main, int message) {
        String text = main.getString(message);
        // Passes only when the latest dialog is an AlertDialog that is showing and has exactly the
        // expected message.
        waitFor("the dialog " + text, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String startTime(String trackId) {
        // Reads the list from the backend each time, so the @Before shift is included.
        for (JsonElement track : new JsonParser().parse(served(TRACKS)).getAsJsonObject().getAsJsonArray("tracks")) {
            if (trackId.equals(track.getAsJsonObject().get("id_titel").getAsString())) {
                return track.getAsJsonObject().get("starttime").getAsString();
            }
        }
        // An unknown track id fails the test.
        throw new AssertionError("no track " + trackId);
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Two lowercase hex digits per byte give 40 characters for the 20-byte SHA-1, the
            // length the vote test strips off the secret.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
