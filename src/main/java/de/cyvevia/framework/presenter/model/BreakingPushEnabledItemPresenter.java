/*
 * Presents the breaking news push switch and reports user changes to the events receiver as a push
 * registration change. Code can also set the value without that callback. A one-shot flag carries
 * that suppression from setValueWithoutNotify into onValueChanged.
 */
package de.cyvevia.framework.presenter.model;

import android.databinding.ObservableBoolean;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für die Einstellungung ob breaking news Push Benachrichtigungen
 * angezeigt werden sollen
 */
public class BreakingPushEnabledItemPresenter extends SettingsItemPresenter<Boolean> {
    public ObservableBoolean mSwitchActive = new ObservableBoolean(true);

    /**
     * One-shot: setValueWithoutNotify clears it, and the next onValueChanged sets it back to true.
     */
    private boolean mNotifyValueChanged = true;

    public BreakingPushEnabledItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_breaking_push_enabled, BR.item);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();

        if (mNotifyValueChanged) {
            getEvents().onPushRegistrationChanged(this, getValue());
        } else {
            // Re-arm the flag so the next change notifies again.
            mNotifyValueChanged = true;
        }
    }

    /**
     * Value wird ohne Event nach aussen zu senden gesetzt
     *
     * @param value Neuer Registierungsstatus
     */
    public void setValueWithoutNotify(boolean value) {
        // If value equals the stored one, setValue returns without calling onValueChanged, so the
        // flag stays false until the next actual change.
        mNotifyValueChanged = false;
        setValue(value);
    }

    /**
     * Maps the current value to the on or off breaking news event and sends it without tracking
     * info.
     */
    public void trackAction() {
        TrackingEventType eventType = getValue() ? TrackingEventType.SETTINGS_BREAKING_NEWS_ON : TrackingEventType.SETTINGS_BREAKING_NEWS_OFF;
        getEvents().trackOnSettingsValueChanged(null, eventType);
    }
}
