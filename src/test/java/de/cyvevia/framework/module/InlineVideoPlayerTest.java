/*
 * Embeds the video player module in a container added to the main activity, then follows one video
 * from inline playback into the full-screen activity and back, checking that the position carries
 * over each way. The player class keeps a static list of all its instances and a static map of
 * media durations; the newest list entry is taken as the player just created, and the map is
 * cleared after each test so a duration set here cannot reach other tests.
 */
package de.cyvevia.framework.module;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MergingMediaSource;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.DefaultVideoPlayerProperties;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.renvivex.mvplib.injection.MVPApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InlineVideoPlayerTest extends AppTest {

    private static final String VIDEO = "media/video-ondemand-1/master.m3u8";

    @After
    public void forgetDurations() {
        SimpleExoPlayer.MEDIA_DURATIONS.clear();
    }

    @Test
    public void anEmbeddedPlayerPlaysInItsContainerAndHandsOverToFullScreenAndBack() {
        // The duration must be in the shared map before the app starts, so it is there before any
        // player for this URL exists.
        SimpleExoPlayer.MEDIA_DURATIONS.put(sBackend.getBaseUrl() + VIDEO, 184_000L);
        MainActivity main = startApp();
        MVPApplication app = (MVPApplication) RuntimeEnvironment.getApplication();
        IMediaModel video = app.getSingleton(IDataModule.class).getMediaLogic().getVideoModel("video-ondemand-1");
        FrameLayout container = new FrameLayout(main);
        ((ViewGroup) main.findViewById(R.id.content_container)).addView(container);

        app.getSingleton(IVideoPlayerModule.class).embedPlayer(container, video.getMediaContent(), video.getType(),
                new DefaultVideoPlayerProperties(), new HashMap<>(), 1);
        // embedPlayer puts the player view into the container as its first child.
        AVideoContainerView view = (AVideoContainerView) container.getChildAt(0);
        SimpleExoPlayer inline = SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
        waitFor("the video to load", () -> inline.getPlaybackState() == SimpleExoPlayer.STATE_READY);
        assertEquals(sBackend.getBaseUrl() + VIDEO, inline.getMediaSource().getUri().toString());
        // The source is a MergingMediaSource even though its URI is the master playlist of the
        // video.
        assertTrue(inline.getMediaSource() instanceof MergingMediaSource);
        // The video loads without starting; the play control clicked below starts it.
        assertFalse(inline.getPlayWhenReady());

        view.findViewById(R.id.play_control).performClick();
        assertTrue(inline.getPlayWhenReady());
        waitFor("some playback", () -> inline.getCurrentPosition() >= 1_000);

        // The position the inline presenter holds when full screen is requested; the full-screen
        // player must start at or after it.
        long shown = view.getPresenter().getProperties().getCurrentPosition();
        view.findViewById(R.id.fullscreen_button).performClick();
        // Going full screen pauses the inline player, so only one of the two players plays at a
        // time.
        assertFalse(inline.getPlayWhenReady());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the full-screen activity is built from
        // it here.
        ActivityController<VideoPlayerActivity> fullScreen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // The newest instance now belongs to the full-screen activity.
        SimpleExoPlayer player = SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
        waitFor("the full-screen video to play", () -> player.getPlayWhenReady() && player.getPlaybackState() == SimpleExoPlayer.STATE_READY);
        assertEquals(inline.getMediaSource().getUri(), player.getMediaSource().getUri());
        assertTrue(shown > 0 && player.getCurrentPosition() >= shown);

        // The same button in the full-screen activity leaves full screen and finishes the
        // activity.
        fullScreen.get().findViewById(R.id.fullscreen_button).performClick();
        assertTrue(fullScreen.get().isFinishing());
        // The full-screen position is read before the activity is destroyed on the next line.
        long shownInFullScreen = fullScreen.get().getPresenter().mContainerViewPresenter.getProperties().getCurrentPosition();
        fullScreen.pause().stop().destroy();
        assertTrue(inline.getPlayWhenReady());
        // The inline player resumes at exactly the position full screen ended at, which can only
        // be at or after the position handed over.
        assertTrue(shownInFullScreen >= shown && inline.getCurrentPosition() == shownInFullScreen);
    }
}
