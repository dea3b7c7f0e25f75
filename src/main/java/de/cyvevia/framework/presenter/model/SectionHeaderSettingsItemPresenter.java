/*
 * Header row in the settings list, with no stored setting behind it (Void type) and only a fixed
 * title for its layout to show.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

/**
 * Überschrift eines Abschnitts in der Liste der Einstellungen
 */
public class SectionHeaderSettingsItemPresenter extends SettingsItemPresenter<Void> {
    private final String mTitle;

    public SectionHeaderSettingsItemPresenter(String title) {
        // No settings object backs a header, hence null.
        super(null, R.layout.item_settings_section_header, BR.item);
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
