package de.cyvevia.framework.utils;

import android.content.Context;

/**
 * Reads values of the system's resources.
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * The status bar's height in pixels, 0 if the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
