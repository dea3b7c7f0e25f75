/*
 * Settings row for the video subtitle switch. It only supplies its layout and binding variable, so
 * a change goes through the base presenter and sends no tracking event of its own.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;

/**
 * Presenter für die Untertitel der Videos
 */
public class SubtitleSettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    public SubtitleSettingsItemPresenter(ASettingsObject<Boolean> settings) {
        super(settings, R.layout.item_settings_video_subtitle, BR.item);
    }
}
