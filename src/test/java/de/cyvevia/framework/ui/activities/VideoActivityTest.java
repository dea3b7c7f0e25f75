/*
 * Starts the app, has MainActivity start VideoActivity with the intent built for a VideoModel
 * pointing at the backend's MP4, launches that intent, and checks that the activity's VideoView
 * holds that URL and was told to start.
 */
package de.cyvevia.framework.ui.activities;

import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends AppTest {

    @Test
    public void theVideoActivityPlaysTheVideoOfItsStartIntent() {
        MainActivity main = startApp();
        String url = sBackend.getBaseUrl() + "media/video-ondemand-1/high.mp4";

        main.startActivity(VideoActivity.getStartIntent(main, new VideoModel(url)));
        VideoActivity activity = launch(VideoActivity.class, shadowOf(main).getNextStartedActivity());

        ViewGroup root = activity.findViewById(android.R.id.content);
        // The content frame's first child is the layout root and its first child the VideoView, so
        // moving the VideoView in the layout breaks this lookup.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) root.getChildAt(0)).getChildAt(0));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
