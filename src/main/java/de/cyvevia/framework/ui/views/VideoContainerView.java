/*
 * Concrete video container view that adds nothing to its abstract base. Its three constructors
 * mirror the usual view constructors, so it can be created in code or inflated from XML, with or
 * without a default style.
 */
package de.cyvevia.framework.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The standard video player view, used inline and in the full-screen player.
 */
public class VideoContainerView extends AVideoContainerView {

    public VideoContainerView(@NonNull Context context) {
        // The one-argument form is the constructor that VideoViewContainerFactory looks up by
        // reflection.
        super(context);
    }

    public VideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
