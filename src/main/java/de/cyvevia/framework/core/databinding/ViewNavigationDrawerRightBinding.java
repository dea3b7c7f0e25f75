/*
 * Holds the typed view fields and the presenter slot for the right-side navigation drawer layout.
 * Its static factories either inflate R.layout.view_navigation_drawer_right or bind an already
 * inflated view, returning the binding class that the data binding library maps to that layout. A
 * subclass supplies setPresenter, while getPresenter just returns mPresenter. Each overload
 * without a DataBindingComponent passes DataBindingUtil's default component.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * Each view field is final, assigned once in the constructor from the views a subclass extracts
 * from the layout, and marked non-null, so the layout must contain every one of them.
 */
public abstract class ViewNavigationDrawerRightBinding extends ViewDataBinding {
    @NonNull
    public final TextView AppBarTitle;
    @NonNull
    public final ImageView arrowNavigationDrawerRight;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageView menuCloseIcon;
    @NonNull
    public final ImageView menuNavigationDrawerRight;
    @NonNull
    public final RecyclerView navigationBar;
    @NonNull
    public final CoordinatorLayout navigationCoordinator;
    @NonNull
    public final DrawerLayout navigationDrawer;
    @Bindable
    protected ANavigationPresenter mPresenter;

    /**
     * localFieldCount is the number of observable registration slots the subclass uses. It is
     * passed straight to ViewDataBinding.
     */
    protected ViewNavigationDrawerRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView AppBarTitle, ImageView arrowNavigationDrawerRight, FrameLayout contentContainer, ImageView menuCloseIcon, ImageView menuNavigationDrawerRight, RecyclerView navigationBar, CoordinatorLayout navigationCoordinator, DrawerLayout navigationDrawer) {
        super(bindingComponent, root, localFieldCount);
        this.AppBarTitle = AppBarTitle;
        this.arrowNavigationDrawerRight = arrowNavigationDrawerRight;
        this.contentContainer = contentContainer;
        this.menuCloseIcon = menuCloseIcon;
        this.menuNavigationDrawerRight = menuNavigationDrawerRight;
        this.navigationBar = navigationBar;
        this.navigationCoordinator = navigationCoordinator;
        this.navigationDrawer = navigationDrawer;
    }
    public abstract void setPresenter(@Nullable ANavigationPresenter Presenter);
    @Nullable
    public ANavigationPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewNavigationDrawerRightBinding)DataBindingUtil.<ViewNavigationDrawerRightBinding>inflate(inflater, R.layout.view_navigation_drawer_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated view stays detached and the root
        // element's layout parameters from the XML are not applied.
        return (ViewNavigationDrawerRightBinding)DataBindingUtil.<ViewNavigationDrawerRightBinding>inflate(inflater, R.layout.view_navigation_drawer_right, null, false, bindingComponent);
    }
    public static ViewNavigationDrawerRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewNavigationDrawerRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the data binding library which binding class to build for a view
        // already inflated from this layout.
        return (ViewNavigationDrawerRightBinding)bind(bindingComponent, view, R.layout.view_navigation_drawer_right);
    }
}
