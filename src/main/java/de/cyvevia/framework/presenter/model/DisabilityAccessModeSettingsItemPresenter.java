/*
 * Settings row for the accessibility mode switch. It reuses the generic Boolean settings presenter
 * with its own layout and, after the base change handling, reports the new state to tracking as on
 * or off.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für den barrierefreien Modus
 */
public class DisabilityAccessModeSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public DisabilityAccessModeSettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_disability_access_mode, BR.item);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        // true sends ACCESSIBILITY_MODE_ON, false ACCESSIBILITY_MODE_OFF.
        getEvents().trackOnSettingsValueChanged(null, getValue() ? TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_ON : TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_OFF);
    }
}
