/*
 * Navigation module that shows its menu in a drawer sliding in from the end edge, built from the
 * right-drawer layout. Like the left-drawer module, it saves the menu RecyclerView's
 * layout-manager state in onSaveInstanceState and restores it in onActivityCreated under a
 * TAG-prefixed bundle key. It also carries a small holder for an injected tracking module.
 */
package de.cyvevia.framework.modules.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;

/**
 * abstract navigation module with a right side slideover menu,
 * providing methods to open and close the menu
 * and using the according navigation layout for the right side menu
 * hands setup over to child implementations
 */

public abstract class ARightMenuNavigationModule<T extends ANavigationPresenter> extends ANavigationModule<T> {

    private static final String TAG = "ARightMenuNavigationModule";
    private static final String BUNDLE_EXTRA_RECYCLER_STATE = TAG + ".recycler.state";

    /**
     * Holder created along with the module. Its tracking field starts as null and is touched only
     * through MVPInjector.inject, which is passed this holder and a context.
     */
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();

    private static class InjectionDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_navigation_drawer_right;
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

        // Posting defers the restore to a later pass of the UI thread, after
        // super.onActivityCreated has returned. A bundle without the key gives null from
        // getParcelable.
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
        if (manager != null) {
            // Skipped when the RecyclerView has no layout manager, which leaves no saved entry.
            bundle.putParcelable(BUNDLE_EXTRA_RECYCLER_STATE, manager.onSaveInstanceState());
        }
    }

    @Override
    public void openMenu(AppCompatActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.navigation_drawer);
        if (drawer != null) {
            // GravityCompat.END is the right edge in left-to-right layouts and the left edge in
            // right-to-left ones.
            drawer.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public void closeMenu(AppCompatActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.navigation_drawer);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public int getCoordinatorLayoutId() {
        return R.id.navigation_coordinator;
    }
}
