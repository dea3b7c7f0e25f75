/*
 * Settings screen assembled from the hooks that ASecondActivity declares: it supplies its own
 * layout, the id of the view that holds the content, a SettingsFragment as that content, and a
 * plain SettingsActivityPresenter.
 */
package de.cyvevia.framework.ui.activities;

import android.support.annotation.Nullable;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.SettingsActivityPresenter;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;

/**
 * Activity for displaying the settings.
 */
public class SettingsActivity extends ASecondActivity<SettingsActivityPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected int getContentContainerId() {
        return R.id.content_container;
    }

    @Nullable
    @Override
    protected ATopLevelFragment createContentFragment() {
        // A new SettingsFragment is built on each call; nothing here keeps or reuses an earlier
        // instance.
        return new SettingsFragment();
    }

    @Override
    public SettingsActivityPresenter createPresenter() {
        return new SettingsActivityPresenter();
    }
}
