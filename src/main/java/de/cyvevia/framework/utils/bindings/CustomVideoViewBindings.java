/*
 * Lets layout XML bind a VideoModel to a CustomVideoView through a "video" attribute, which simply
 * calls the view's setVideo.
 */
package de.cyvevia.framework.utils.bindings;

import android.databinding.BindingAdapter;

import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.framework.ui.views.CustomVideoView;

public class CustomVideoViewBindings {
    @BindingAdapter("video")
    public static void setVideo(CustomVideoView view, VideoModel video) {
        view.setVideo(video);
    }
}
