/*
 * Settings row for looping videos. It only picks its layout and binding variable, and unlike the
 * quality rows it sends no tracking event when the value changes.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Presenter für die Endlos-Wiedergabe der Videos
 */
public class VideoLoopSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public VideoLoopSettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_video_loop, BR.item);
    }
}
