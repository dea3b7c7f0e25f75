/*
 * Settings row for the audio quality on Wi-Fi, bound to its own layout and the item binding
 * variable. Each change first runs the base handling, then reports a Wi-Fi high or low event to
 * tracking.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für die Audio-Qualität im WLAN (true: hohe Qualität)
 */
public class AudioWifiQualitySettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public AudioWifiQualitySettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_wifi_quality_audio, BR.item);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        // true maps to WIFI_HIGH and false to WIFI_LOW; the first argument is null.
        getEvents().trackOnSettingsValueChanged(null, getValue() ? TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH : TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW);
    }
}
