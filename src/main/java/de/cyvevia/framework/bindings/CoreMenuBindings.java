/*
 * Binding adapters for a navigation menu and its drawer. One fills a linear layout with one
 * inflated, bound view per menu item. Two set the drawer's lock mode and scrim color, and one
 * forwards drawer open and close events to a menu listener. Log lines are tagged with the
 * navigation presenter's simple class name.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.presenter.ANavigationPresenter;

import java.util.List;

public class CoreMenuBindings {
    private static final String TAG = ANavigationPresenter.class.getSimpleName();

    @SuppressWarnings("unused") @BindingAdapter("menuItems")
    public static void bindLinearLayout(LinearLayout linearLayout, List<AMenuItem> menuItems) {
        // Children are rebuilt on every binding, so no view from an earlier list remains. An empty
        // list leaves the layout empty with a weight sum of 0.
        linearLayout.removeAllViews();
        // The weight sum equals the item count. Children that each declare weight 1 therefore
        // share the space equally; four items get a quarter each.
        linearLayout.setWeightSum(menuItems.size());
        LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());

        for (AMenuItem menuItem : menuItems) {
            ViewDataBinding dataBinding =
                DataBindingUtil.inflate(inflater, menuItem.getLayoutId(), linearLayout, false);
            // The item's getItemId value is used as the binding variable id under which the layout
            // receives the item.
            dataBinding.setVariable(menuItem.getItemId(), menuItem);
            linearLayout.addView(dataBinding.getRoot());
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("lockMenu")
    public static void bindLinearLayout(DrawerLayout drawerLayout, boolean lock) {
        // true keeps the drawer closed so the user cannot open it. false lets the user open and
        // close it.
        if (lock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("scrimColor")
    public static void setScrimColor(DrawerLayout drawerLayout, int color) {
        drawerLayout.setScrimColor(color);
    }

    @SuppressWarnings("unused") @BindingAdapter("onNavigationChanged")
    public static void bindNavigationDrawerListener(DrawerLayout drawerLayout,
        final IOnMenuInteractionListener listener) {
        // addDrawerListener adds rather than replaces, so each binding registers a further
        // listener for the same events.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                Log.d(TAG, "NavigationDrawerSlide");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.d(TAG, "NavigationDrawerSlide");
                listener.onMenuOpened();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.d(TAG, "NavigationDrawerSlide");
                listener.onCloseMenu(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.d(TAG, "NavigationDrawerStatusChange");
            }
        });
    }
}
