package de.cyvevia.framework.presenter;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Presenter of the SettingsActivity. The settings themselves are handled by the
 * SettingsFragmentPresenter of the fragment it shows.
 */
public class SettingsActivityPresenter extends MVPPresenter {
}
