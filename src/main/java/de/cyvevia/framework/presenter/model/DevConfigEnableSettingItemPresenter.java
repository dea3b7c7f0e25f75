/*
 * Presents the developer configuration switch as a Boolean settings row with its own layout; a
 * change only stores the value and refreshes the binding.
 */
package de.cyvevia.framework.presenter.model;

import android.support.annotation.Nullable;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Presenter für den Entwickler-Konfigurations Schalter
 */
public class DevConfigEnableSettingItemPresenter extends SettingsItemPresenter<Boolean> {

    public DevConfigEnableSettingItemPresenter(@Nullable ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_dev_config_enabled, BR.item);
    }

    /**
     * Adds nothing to the base: it sends no events callback and only refreshes the bound value.
     */
    @Override
    protected void onValueChanged() {
        super.onValueChanged();

        // einfach nur aktivieren, muss sonst nichts lostreten
    }
}
