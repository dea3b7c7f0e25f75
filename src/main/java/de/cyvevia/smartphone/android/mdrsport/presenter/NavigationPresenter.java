/*
 * Supplies the app-specific parts of the navigation presenter: an empty list of created menu
 * items, the fragment class for each supported menu target, the argument bundle for web view
 * entries, and no start fragment. Any menu target outside the five listed cases resolves to no
 * class and no bundle.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.PlayerFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentGoalAlert;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends ANavigationPresenter implements IGroupedMenuItemEvent {

    public NavigationPresenter(@Nullable IOnMenuEntryClickListener pOnMenuEntryClickListener) {
        super(pOnMenuEntryClickListener);
    }

    @Override
    protected List<? extends AMenuItem> createMenuItems(Consumer<AMenuItem> menuItem) {
        // Returns an empty list and never calls the consumer.
        return new ArrayList<>();
    }

    @Override
    protected Class<?> getClassForMenuTarget(MenuTarget aTarget) {
        // CUSTOM100 opens the app's own goal-alert fragment. Every target not listed here yields
        // null.
        switch (aTarget) {
            case WEB_VIEW:
                return WebViewFragment.class;

            case SETTINGS:
                return SettingsFragment.class;

            case LIVE_AUDIO:
                return PlayerFragment.class;

            case INFO:
                return AppInfoFragment.class;

            case CUSTOM100:
                return FragmentGoalAlert.class;

            default:
                return null;
        }
    }

    @Override
    protected Bundle getBundleForMenuEntry(MenuTarget aTarget, IDynamicMenuEntry aEntry) {
        // Only web view entries carry arguments, namely the entry's URL. Every other target gets a
        // null bundle.
        switch (aTarget) {
            case WEB_VIEW:
                return WebViewFragment.createBundle(aEntry.getUrl());

            default:
                return null;
        }
    }

    @Override
    @Nullable
    public ATopLevelFragment getStartFragment() {
        // Returns null, so this presenter supplies no start fragment.
        return null;
    }
}
