package de.cyvevia.framework.modules.impl;

import android.support.v7.app.AppCompatActivity;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * abstract navigation module without any menu!
 * providing empty implementations for the menu methods
 * and using the mandatory navigation layout
 * hands the remaining setup over to child implementations
 */
public abstract class ANoMenuNavigationModule<T extends ANavigationPresenter> extends ANavigationModule<T> {

    @Override
    public int getLayoutId() {
        return R.layout.view_navigation_no_menu;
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
    public int getCoordinatorLayoutId() {
        return R.id.root;
    }

    /**
     * Menu calls are no-ops, so callers can invoke them on any navigation module without checking
     * which kind it is.
     */
    @Override
    public void openMenu(AppCompatActivity activity) {
    }

    @Override
    public void closeMenu(AppCompatActivity activity) {
    }
}
