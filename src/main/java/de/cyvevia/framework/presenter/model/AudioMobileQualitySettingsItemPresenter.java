/*
 * Settings row for the audio quality on mobile networks, bound to its own layout and the item
 * binding variable. Each change first runs the base handling, then reports a high or low audio
 * quality event to tracking.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Presenter für die Audio-Qualität im Mobilfunknetz (true: hohe Qualität)
 */
public class AudioMobileQualitySettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public AudioMobileQualitySettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_mobile_quality_audio, BR.item);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        // true sends the MOBILE_HIGH event and false the MOBILE_LOW one; the first argument is
        // passed as null.
        getEvents().trackOnSettingsValueChanged(null, getValue() ? TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH : TrackingEventType.SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW);
    }
}
