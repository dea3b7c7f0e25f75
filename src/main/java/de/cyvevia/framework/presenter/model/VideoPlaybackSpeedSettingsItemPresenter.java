/*
 * Settings row for the video playback speed, held as an Integer rather than a Boolean. It only
 * supplies its layout and binding variable and sends no tracking event on change.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Presenter für die Wiedergabegeschwindigkeit der Videos (Ordinal von VideoPlaybackSpeed)
 */
public class VideoPlaybackSpeedSettingsItemPresenter extends SettingsItemPresenter<Integer> {

    public VideoPlaybackSpeedSettingsItemPresenter(ASettingsObject<Integer> settings) {
        super(settings, R.layout.item_settings_video_playback_speed, BR.item);
    }
}
