/*
 * Presents the test environment switch as a Boolean settings row with its own layout.
 */
package de.cyvevia.framework.presenter.model;

import android.support.annotation.Nullable;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Presenter für den Test-Environment Schalter
 */
public class TestEnableSettingItemPresenter extends SettingsItemPresenter<Boolean> {

    public TestEnableSettingItemPresenter(@Nullable ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_test_enable, BR.item);
    }

    /**
     * Only refreshes the bound value; unlike the push and autoplay rows, it raises no events
     * callback.
     */
    @Override
    protected void onValueChanged() {
        super.onValueChanged();

        // einfach nur aktivieren, muss sonst nichts lostreten
    }
}
