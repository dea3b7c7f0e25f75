/*
 * Binding adapters for an audio player screen: snapping a channel list to an index, showing
 * elapsed and total play time as "mm:ss/mm:ss", and loading a URL into an image inside a frame
 * while a progress bar and a grey overlay show. The time adapter zero-pads each number with a
 * private helper. The image adapter finds its three child views by id, registers a load listener
 * and only then starts the Glide load.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.cyvevia.framework.ui.view.SnappyRecyclerView;

@SuppressWarnings("WeakerAccess") public final class AudioPlayerViewBindings {
    @SuppressWarnings("unused")
    @BindingAdapter(value = { "channelPosition", "snap" }, requireAll = false)
    public static void setChannelPosition(SnappyRecyclerView snappyRecyclerView, int itemIndex,
        Boolean snap) {
        // Because requireAll is false, snap may be absent and arrive as null. Null counts as true,
        // so only an explicit false skips the snap.
        if (snap == null || snap) {
            snappyRecyclerView.snapToPosition(itemIndex);
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter({ "android:textPlayerTime", "android:textPlayerMaxTime" })
    public static void setFloat(TextView textView, int currentTotalSeconds, int maxTotalSeconds) {
        // Minutes are not folded into hours: 3725 seconds gives 62 minutes and 5 seconds. For
        // example, current 125 and max 3725 produce "02:05/62:05".
        int currentMinutes = currentTotalSeconds / 60;
        int currentSeconds = currentTotalSeconds % 60;
        int maxMinutes = maxTotalSeconds / 60;
        int maxSeconds = maxTotalSeconds % 60;
        textView.setText(formatIntForTime(currentMinutes) + ":" + formatIntForTime(currentSeconds)
            + "/" + formatIntForTime(maxMinutes) + ":" + formatIntForTime(maxSeconds));
    }

    /**
     * Pads 0 to 9 to two digits. Larger values and negative ones are printed unchanged: 7 gives
     * "07", 42 gives "42" and -3 gives "-3".
     */
    private static String formatIntForTime(int value) {
        String stringToReturn;
        if (value == 0) {
            stringToReturn = "00";
        } else if (value < 10 && value > 0) {
            stringToReturn = "0" + value;
        } else {
            stringToReturn = String.valueOf(value);
        }
        return stringToReturn;
    }

    @BindingAdapter({
        "imageId",
        "imageUrl",
        "placeholder",
        "grey_layer",
        "progress_bar"
    }) public static void setImageWithUrlString(FrameLayout frameLayout, @IdRes Integer imageId,
        String imageUrl, @DrawableRes Integer placeholder, @IdRes Integer greyLayer,
        @IdRes Integer progressBar) {

        final ImageView imageView = (ImageView) frameLayout.findViewById(imageId);
        final ProgressBar progressBarView = (ProgressBar) frameLayout.findViewById(progressBar);
        final ImageView greyLayerImageView = (ImageView) frameLayout.findViewById(greyLayer);
        DrawableTypeRequest<String> glide = Glide.with(frameLayout.getContext()).load(imageUrl);
        // The listener has to be attached before into() starts the request. Both callbacks hide
        // the overlays once loading ends, whether it succeeded or failed. They return false, so
        // Glide still sets the image or handles the error itself.
        glide.listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target,
                boolean isFirstResource) {
                if (progressBarView != null && greyLayerImageView != null) {
                    progressBarView.setVisibility(View.INVISIBLE);
                    greyLayerImageView.setVisibility(View.INVISIBLE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                boolean isFromMemoryCache, boolean isFirstResource) {
                if (progressBarView != null && greyLayerImageView != null) {
                    progressBarView.setVisibility(View.INVISIBLE);
                    greyLayerImageView.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        // Read before into() swaps in a placeholder, so this is the image shown by the previous
        // binding.
        Drawable drawable = imageView.getDrawable();
        if (placeholder != null) {
            // The overlays change only when both the progress bar and the grey layer were found in
            // the frame.
            if (progressBarView != null && greyLayerImageView != null) {
                progressBarView.setVisibility(View.VISIBLE);
                greyLayerImageView.setVisibility(View.VISIBLE);
            }
            // When an image is already shown and a URL is given, the old image stays visible as
            // the placeholder until the new one arrives. Otherwise the placeholder resource is
            // shown.
            if (drawable != null && imageUrl != null) {
                glide.placeholder(drawable).into(imageView);
            } else {
                glide.placeholder(placeholder.intValue()).into(imageView);
            }
        } else {
            // Without a placeholder no loading state is shown, so the overlays are hidden before
            // the load starts.
            if (progressBarView != null && greyLayerImageView != null) {
                progressBarView.setVisibility(View.INVISIBLE);
                greyLayerImageView.setVisibility(View.INVISIBLE);
            }
            glide.into(imageView);
        }
    }
}
