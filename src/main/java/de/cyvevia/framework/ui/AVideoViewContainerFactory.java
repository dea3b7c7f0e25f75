package de.cyvevia.framework.ui;

import android.content.Context;

import de.cyvevia.framework.ui.views.AVideoContainerView;

/**
 * Creates the inline video container views.
 */
public abstract class AVideoViewContainerFactory {

    /**
     * Creates a new view of the given class for the given context.
     */
    public abstract AVideoContainerView createViewContainer(Class<? extends AVideoContainerView> viewClass, Context context);
}
