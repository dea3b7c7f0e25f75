package de.cyvevia.framework.ui.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import de.cyvevia.framework.logic.models.VideoModel;

/**
 * A platform video view with media controls that plays the video it is given.
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the given video; null or a video without URL stops playback.
     */
    public void setVideo(VideoModel video) {
        if (video == null || TextUtils.isEmpty(video.getUrl())) {
            stopPlayback();
            return;
        }
        MediaController controller = new MediaController(getContext());
        controller.setAnchorView(this);
        setMediaController(controller);
        setVideoURI(Uri.parse(video.getUrl()));
        start();
    }
}
