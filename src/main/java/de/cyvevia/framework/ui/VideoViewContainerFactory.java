/*
 * Builds a video container view by reflection from its class, so any subclass with a public
 * constructor taking only a Context can be created without a factory of its own.
 */
package de.cyvevia.framework.ui;

import android.content.Context;

import de.cyvevia.framework.ui.views.AVideoContainerView;

/**
 * Creates a container view through the class's constructor taking a Context.
 */
public class VideoViewContainerFactory extends AVideoViewContainerFactory {

    @Override
    public AVideoContainerView createViewContainer(Class<? extends AVideoContainerView> viewClass, Context context) {
        try {
            // getConstructor finds only public constructors. A missing one, an abstract class or a
            // constructor that throws all end in the exception below.
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + viewClass.getName(), e);
        }
    }
}
