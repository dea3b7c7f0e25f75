/*
 * Derives an image height in pixels from the screen width and a height-to-width ratio, e.g. 1080
 * px wide at 0.5625 gives 607.5, rounded to 608.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

public class ImageUtils {

    private ImageUtils() {

    }

    public static int calculateMaxImageHeight(@NonNull final Context context, float aspectRatio) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(metrics.widthPixels * aspectRatio);
    }

}
