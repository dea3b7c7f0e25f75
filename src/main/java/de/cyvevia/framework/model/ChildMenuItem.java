/*
 * Leaf menu entry bound with the child row layout. It stores its titles, an optional navigation
 * bundle and a text color string. Its icon resource is derived from a MenuTarget once, at
 * construction.
 */
package de.cyvevia.framework.model;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;

public class ChildMenuItem extends AMenuItem {
    private String mTitleAlt;
    private String mTitle;
    @Nullable private Bundle mBundle;

    private final String mTextColorString;
    /**
     * Drawable resource id for the row; it is set only by selectIcon.
     */
    public ObservableInt icon;


    public ChildMenuItem(String title, String titleAlt, @Nullable Bundle bundle, @NonNull Class<?> linkedClass, @Nullable final Consumer<AMenuItem> menuItemClickConsumer,
                         MenuTarget target, String textColor) {
        // Gives the base class the item binding variable and the child layout, which getItemId and
        // getLayoutId then return to the list.
        super(linkedClass, BR.item, R.layout.item_menu_child, menuItemClickConsumer);
        icon = new ObservableInt();

        mTitle = title;
        mTitleAlt = titleAlt;
        mBundle = bundle;
        // A null target leaves icon at the ObservableInt default of 0, so no drawable id is set.
        if (target != null) {
            selectIcon(target);
        }

        mTextColorString = textColor;
    }

    @Override
    @Nullable
    public Bundle createBundleForNavigation() {
        // Returns a shallow clone, so a caller that adds extras for navigation does not change the
        // bundle stored for later clicks.
        return mBundle != null ? (Bundle) mBundle.clone() : null;
    }

    @Override
    @NonNull
    public String getTitle() {
        return mTitle;
    }

    @Override
    @Nullable
    public String getTitleAlt() {
        return mTitleAlt;
    }

    public String getTextColorString() {
        return mTextColorString;
    }

    /**
     * LIVE_AUDIO and LIVE_VIDEO share the play button drawable; any other target leaves icon
     * unchanged.
     */
    private void selectIcon(MenuTarget target) {
        switch (target) {
            case SETTINGS:
                icon.set(R.drawable.menu_icon_settings);
                break;
            case LIVE_AUDIO:
                icon.set(R.drawable.menu_icon_play_button);
                break;
            case LIVE_VIDEO:
                icon.set(R.drawable.menu_icon_play_button);
                break;
            case TRAFFIC:
                icon.set(R.drawable.menu_icon_traffic_jam);
                break;
            case INFO:
                icon.set(R.drawable.menu_icon_info);
                break;
        }
    }
}
