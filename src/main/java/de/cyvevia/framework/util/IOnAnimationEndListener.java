package de.cyvevia.framework.util;

import android.support.annotation.Nullable;
import android.view.animation.Animation;

/**
 * Informed when an animation or transition has ended. The animation is null when none ran.
 */
public interface IOnAnimationEndListener {
    void onAnimationEnd(@Nullable Animation animation);
}
