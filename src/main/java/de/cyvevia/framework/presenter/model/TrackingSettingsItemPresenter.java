package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für die Einstellung, ob getrackt werden darf
 */
public class TrackingSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public TrackingSettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_tracking, BR.item);
    }

    /**
     * Switching on: the trackers are enabled first, so they send the event. Switching off: the
     * event goes out while the trackers are still enabled.
     */
    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        if (getValue()) {
            getEvents().onTrackingOptOutChanged(this, true);
            getEvents().trackOnSettingsValueChanged(null, TrackingEventType.SETTINGS_TRACKING_ON);
        } else {
            getEvents().trackOnSettingsValueChanged(null, TrackingEventType.SETTINGS_TRACKING_OFF);
            getEvents().onTrackingOptOutChanged(this, false);
        }
    }
}
