package de.cyvevia.framework.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.accessibility.AccessibilityManager;

/**
 * Helpers of the video container.
 */
public class VideoContainerExtension {

    private VideoContainerExtension() {
    }

    /**
     * True while a touch exploring screen reader such as TalkBack is on; false without a context.
     */
    public static boolean hasTalkBackEnabled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
