/*
 * Presents a settings row with a title and an optional description that runs a supplied click
 * listener when tapped. It has no settings object, so its value is always null and setValue does
 * nothing.
 */
package de.cyvevia.framework.presenter.model;

import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

public class LinkSettingsItemPresenter extends SettingsItemPresenter<Boolean> {
    public final ObservableString mTitle = new ObservableString();
    public final ObservableString mDescription = new ObservableString();

    @Nullable
    private View.OnClickListener mOnItemClickListener = null;

    public LinkSettingsItemPresenter(String title, @Nullable String description, View.OnClickListener onItemClickListener) {
        super(null, R.layout.item_settings_link, BR.item);
        mTitle.set(title);
        mDescription.set(description);
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing when no listener was given.
     */
    public void onItemClicked(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(view);
        }
    }
}
