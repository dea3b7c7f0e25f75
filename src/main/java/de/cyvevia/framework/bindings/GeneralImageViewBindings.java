/*
 * Binding adapters for image views. They load a URL with an optional fallback drawable, set a
 * resource id, tint with a color resource, and load a URL into an image inside a frame whose
 * progress bar and grey overlay show while a placeholder is in use. Glide does the loading. In the
 * frame adapter, child views are found by id and a listener hides the overlays when the request
 * ends.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GeneralImageViewBindings {

    @SuppressWarnings({ "unused", "SameParameterValue" })
    @BindingAdapter(value = { "imageUrl", "placeholder" }, requireAll = false)
    public static void loadImageFallbackToPlaceholder(ImageView view, String url, Drawable fallback) {
        // If both arguments are missing nothing happens, and the view keeps what it showed.
        // dontAnimate is applied only when a placeholder is given, so the loaded image replaces it
        // without a cross-fade.
        if(! TextUtils.isEmpty(url) && fallback != null) {
            Glide
                    .with(view.getContext())
                    .load(url)
                    .placeholder(fallback)
                    .dontAnimate()
                    .into(view);
        } else if(! TextUtils.isEmpty(url)) {
            Glide
                    .with(view.getContext())
                    .load(url)
                    .into(view);
        } else if(fallback != null) {
            // With no URL, the fallback is shown directly and no request is made.
            view.setImageDrawable(fallback);
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, Integer resource) {
        imageView.setImageResource(resource);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("filter")
    public static void setImageColor(ImageView imageView, @ColorRes Integer colorId){
        // colorId is a color resource id, resolved to a color value before tinting.
        imageView.setColorFilter(
                ContextCompat.getColor(imageView.getContext(), colorId));
    }

    @BindingAdapter({
            "imageId",
            "imageUrl",
            "placeholder",
            "grey_layer",
            "progress_bar"
    })
    public static void setImageWithUrlString(FrameLayout frameLayout, @IdRes Integer imageId,
            String imageUrl, @DrawableRes Integer placeholder, @IdRes Integer greyLayer, @IdRes Integer progressBar) {

        final ImageView imageView = (ImageView) frameLayout.findViewById(imageId);
        final ProgressBar progressBarView = (ProgressBar) frameLayout.findViewById(progressBar);
        final ImageView greyLayerImageView = (ImageView) frameLayout.findViewById(greyLayer);
        DrawableTypeRequest<String> glide = Glide.with(frameLayout.getContext()).load(imageUrl);
        // Attached before into() starts the load. Both outcomes hide the overlays, and returning
        // false leaves setting the image or the error to Glide.
        glide.listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                if(progressBarView != null && greyLayerImageView != null) {
                    progressBarView.setVisibility(View.INVISIBLE);
                    greyLayerImageView.setVisibility(View.INVISIBLE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                if(progressBarView != null && greyLayerImageView != null) {
                    progressBarView.setVisibility(View.INVISIBLE);
                    greyLayerImageView.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        // Captured before into() replaces it with a placeholder, so this is the image from the
        // previous binding.
        Drawable drawable = imageView.getDrawable();
        if(placeholder != null) {
            // The overlays change only when both the progress bar and the grey layer exist in the
            // frame.
            if(progressBarView != null && greyLayerImageView != null) {
                progressBarView.setVisibility(View.VISIBLE);
                greyLayerImageView.setVisibility(View.VISIBLE);
            }
            // If an image is shown and a URL is given, the old image stays on screen as the
            // placeholder until the new one arrives. Otherwise the placeholder resource is shown.
            if(drawable != null && imageUrl != null) {
                glide.placeholder(drawable).into(imageView);
            } else {
                glide.placeholder(placeholder.intValue()).into(imageView);
            }

        } else {
            // With no placeholder there is no loading state, so the overlays are hidden up front.
            if(progressBarView != null && greyLayerImageView != null) {
                progressBarView.setVisibility(View.INVISIBLE);
                greyLayerImageView.setVisibility(View.INVISIBLE);
            }
            glide.into(imageView);
        }
    }
}
