/*
 * Navigation module whose menu is a separate MenuActivity rather than a drawer in the current
 * screen. openMenu starts that activity with the enter and exit animations a subclass supplies,
 * and closeMenu does nothing. While MenuActivity is showing, navigateBack and canNavigateBack work
 * on its current top-level fragment and the fragment back stack. In any other activity both defer
 * to the base module.
 */
package de.cyvevia.framework.modules.impl;

import android.content.Intent;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.annimon.stream.Stream;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.MenuActivity;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;

import java.util.List;

public abstract class AActivityMenuNavigationModule<T extends ANavigationPresenter> extends ANavigationModule<T> {

    @Override
    public int getLayoutId() {
        return R.layout.view_navigation_activity_menu;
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
    public void openMenu(AppCompatActivity activity) {
        // Returns early for a null or finishing activity, so no menu is launched from a screen
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent menuActivityIntent = new Intent(activity.getApplicationContext(), MenuActivity.class);
        // SINGLE_TOP keeps a second MenuActivity from being stacked when one is already at the top
        // of the task.
        menuActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(menuActivityIntent);
        activity.overridePendingTransition(getEnterAnimationResourceId(), getExitAnimationResourceId());
    }

    @AnimRes
    protected abstract int getEnterAnimationResourceId();

    @AnimRes
    protected abstract int getExitAnimationResourceId();

    @Override
    public void closeMenu(AppCompatActivity activity) {
    }

    @Override
    public int getCoordinatorLayoutId() {
        return R.id.root;
    }

    @Override
    public boolean navigateBack(@NonNull AppCompatActivity activity) {
        if (!(activity instanceof MenuActivity)) {
            return super.navigateBack(activity);
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> masterFragments = Stream.of(fragmentManager.getFragments())
                .filter(fragment -> fragment instanceof ATopLevelFragment)
                .toList();

        ATopLevelFragment fragment = getCurrentFragment(fragmentManager);

        // When at least one ATopLevelFragment is attached and a current fragment exists, the back
        // press is always consumed: the fragment may handle it itself, and otherwise the top
        // back-stack entry is popped at once. Without top-level fragments the result is the
        // current fragment's own answer, or false when there is no current fragment.
        if (masterFragments != null && !masterFragments.isEmpty() && fragment != null) {
            if (!fragment.navigateBack()) {
                fragmentManager.popBackStackImmediate();
            }

            return true;
        }

        return fragment != null && fragment.navigateBack();
    }

    @Override
    public boolean canNavigateBack(@NonNull AppCompatActivity activity) {
        if (activity instanceof MenuActivity) {
            Fragment fragment = getCurrentFragment(activity.getSupportFragmentManager());
            // Back navigation counts as possible only while a current fragment exists and is not
            // already being removed.
            return fragment != null && !fragment.isRemoving();
        }

        return super.canNavigateBack(activity);
    }
}
