/*
 * Contract for navigating back, with a boolean result, or forward to a given fragment.
 */
package de.cyvevia.framework.util;

import android.support.annotation.NonNull;

import de.cyvevia.framework.ui.fragments.ALowLevelFragment;

public interface INavigationHandler {

    boolean navigateBack();

    void navigateTo(@NonNull ALowLevelFragment fragment);
}
