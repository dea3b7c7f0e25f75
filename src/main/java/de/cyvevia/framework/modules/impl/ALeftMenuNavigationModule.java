/*
 * Navigation module that shows its menu in a drawer sliding in from the start edge, built from the
 * left-drawer layout. It keeps the scroll position of the menu's RecyclerView across recreation.
 * onSaveInstanceState writes the layout manager state into the bundle, and onActivityCreated reads
 * it back under the same key. openMenu and closeMenu act only when the layout contains the drawer
 * view.
 */
package de.cyvevia.framework.modules.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;

/**
 * abstract navigation module with a left side slideover menu,
 * providing methods to open and close the menu
 * and using the according navigation layout for the left side menu
 * hands setup over to child implementations
 */
public abstract class ALeftMenuNavigationModule<T extends ANavigationPresenter> extends ANavigationModule<T> {

    private static final String TAG = "ALeftMenuNavigationModule";
    /**
     * Bundle key for the saved layout-manager state; the TAG prefix keeps it apart from the
     * right-drawer module's key.
     */
    private static final String BUNDLE_EXTRA_RECYCLER_STATE = TAG + ".recycler.state";

    @Override
    public int getLayoutId() {
        return R.layout.view_navigation_drawer_left;
    }

    @Override
    public int getContentContainerId() {
        return R.id.content_container;
    }

    @Override
    public int getPresenterVariableId() {
        return BR.presenter;
    }

    @Override
    public void onActivityCreated(ACoreModuleActivity activity, @NonNull Bundle bundle) {
        super.onActivityCreated(activity, bundle);

        // The restore is posted on the drawer view, so it runs later on the UI thread, after
        // super.onActivityCreated has returned. If the bundle holds no saved state, getParcelable
        // yields null.
        activity.findViewById(R.id.navigation_drawer).post(() -> {
            RecyclerView recyclerView = activity.findViewById(R.id.navigation_bar);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null) {
                manager.onRestoreInstanceState(bundle.getParcelable(BUNDLE_EXTRA_RECYCLER_STATE));
            }
        });
    }

    @Override
    public void onSaveInstanceState(ACoreModuleActivity activity, Bundle bundle) {
        super.onSaveInstanceState(activity, bundle);

        RecyclerView recyclerView = activity.findViewById(R.id.navigation_bar);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Without a layout manager nothing is written, and a later restore finds no entry.
        if (manager != null) {
            bundle.putParcelable(BUNDLE_EXTRA_RECYCLER_STATE, manager.onSaveInstanceState());
        }
    }

    @Override
    public void openMenu(AppCompatActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.navigation_drawer);
        if (drawer != null) {
            // GravityCompat.START resolves to the left edge in left-to-right layouts and to the
            // right edge in right-to-left ones.
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void closeMenu(AppCompatActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.navigation_drawer);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public int getCoordinatorLayoutId() {
        return R.id.navigation_coordinator;
    }
}
