package de.cyvevia.framework.util;

import android.support.annotation.Nullable;

/**
 * Hosts that run child fragment transactions report each transaction's animation end through this
 * listener.
 */
public interface IFragmentNavigationHandler {

    /**
     * @param listener listens on animation end events of every child fragment navigation transaction
     */
    void setOnChildFragmentTransactionAnimationEndListener(@Nullable IOnAnimationEndListener listener);

}
