package de.cyvevia.framework.util;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helper for bottom sheets to handle offset
 */
public class BottomSheetOffsetHandler {

    private BottomSheetOffsetHandler() {
    }

    /**
     * Creates a bottom margin in the given view that follows the offset bottom sheet position
     * The margin is in the range [0, maxHeight]
     */
    public static void setBottomMarginToContentContainer(@Nullable View target, float slideOffset, float maxHeight) {
        if (target != null) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                // Clamps the offset to [-1, 0] and shifts it to [0, 1] before scaling. With
                // maxHeight 200, an offset of -0.5 gives a margin of 100, -1 gives 0, and any
                // offset of 0 or above gives 200.
                float bottomMargin = (Math.min(0f, Math.max(-1f, slideOffset)) + 1f) * maxHeight;
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) bottomMargin;
                // The margin is set on the params object immediately. The posted call re-applies
                // the params on the UI thread so the change is laid out.
                target.post(() -> target.setLayoutParams(params));
            }
        }
    }
}
