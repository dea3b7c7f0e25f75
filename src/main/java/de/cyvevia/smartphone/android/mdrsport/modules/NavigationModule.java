/*
 * Supplies the app's NavigationPresenter to the framework's right-side menu navigation module and
 * passes through the listener that receives menu entry clicks.
 */
package de.cyvevia.smartphone.android.mdrsport.modules;

import android.support.annotation.NonNull;

import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.modules.impl.ARightMenuNavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.smartphone.android.mdrsport.presenter.NavigationPresenter;

public class NavigationModule extends ARightMenuNavigationModule {

    @NonNull
    @Override
    protected ANavigationPresenter createPresenter(IOnMenuEntryClickListener listener) {
        // Builds a new presenter on each call, bound to whichever listener is passed in.
        return new NavigationPresenter(listener);
    }
}
