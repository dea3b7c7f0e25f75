package de.cyvevia.framework.utils;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bottom sheet behavior of the audio player. view_player names it in its layout_behavior,
 * so the player view is created with it and PlayerInflaterHelper can find it through from().
 */
public class MDRBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MDRBottomSheetBehavior() {
        super();
    }

    /**
     * Used by CoordinatorLayout when it reads app:layout_behavior from the layout.
     */
    public MDRBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
