/*
 * Settings row for whether the player is shown when the app starts. It binds its own layout and,
 * after the base change handling, tracks the new Boolean as an on or off event.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für die Einstellung, ob der Player beim App-Start angezeigt wird
 */
public class ShowPlayerOnStartSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public ShowPlayerOnStartSettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_show_player_on_start, BR.item);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        // true maps to SHOW_AT_APP_START_ON, false to SHOW_AT_APP_START_OFF.
        getEvents().trackOnSettingsValueChanged(null, getValue() ? TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_ON : TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_OFF);
    }
}
