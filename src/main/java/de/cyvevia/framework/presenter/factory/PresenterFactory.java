/*
 * Builds the settings fragment presenter and lets the app replace how it is built by registering a
 * creator first. Without a creator, the default constructor is used. The creator sits in a static
 * field, so one registration applies to every later call in the process.
 */
package de.cyvevia.framework.presenter.factory;

import android.support.annotation.Nullable;

import de.cyvevia.framework.presenter.ISingleArgumentCreator;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Factory class to generate presenter items, using a registered creator if one is set
 */
public class PresenterFactory {

    private PresenterFactory() {
    }


    /**
     * Null until a creator is registered; setting it back to null restores the default
     * construction.
     */
    private static ISingleArgumentCreator<SettingsFragmentPresenter, INavigationHandler> sSettingsFragmentPresenterCreator;

    public static synchronized void setSettingsFragmentPresenterCreator(ISingleArgumentCreator<SettingsFragmentPresenter, INavigationHandler> settingsFragmentPresenterCreator) {
        sSettingsFragmentPresenterCreator = settingsFragmentPresenterCreator;
    }

    /**
     * Register the creator before the first call so it takes effect; the navigation handler is
     * passed on unchanged and may be null.
     */
    public static SettingsFragmentPresenter createSettingsFragmentPresenter(@Nullable INavigationHandler navigationHandler) {
        if (sSettingsFragmentPresenterCreator != null) {
            return sSettingsFragmentPresenterCreator.create(navigationHandler);
        } else {
            return new SettingsFragmentPresenter(navigationHandler);
        }
    }
}
