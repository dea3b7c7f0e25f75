package de.cyvevia.framework.util;

import android.view.animation.Animation;

/**
 * AnimationListener for callers that only need the end of an animation.
 */
public abstract class AAnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
