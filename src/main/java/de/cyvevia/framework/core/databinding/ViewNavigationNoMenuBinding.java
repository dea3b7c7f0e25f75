/*
 * Declares the binding for the no-menu navigation layout. It holds the content container, the
 * coordinator root and a bindable presenter, and every inflate and bind factory resolves to
 * view_navigation_no_menu through DataBindingUtil. A concrete subclass supplies setPresenter and
 * the binding work.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ViewNavigationNoMenuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final CoordinatorLayout root;
    // variables
    @Bindable
    protected ANavigationPresenter mPresenter;

    /**
     * Subclasses pass in the views they found in the layout; localFieldCount sizes the base
     * class's observable slots.
     */
    protected ViewNavigationNoMenuBinding(android.databinding.DataBindingComponent bindingComponent, View _root, int localFieldCount
        , FrameLayout contentContainer
        , CoordinatorLayout root) {
        super(bindingComponent, _root, localFieldCount);
        this.contentContainer = contentContainer;
        this.root = root;
    }
    /**
     * Abstract so the subclass decides how a new presenter is stored and tracked; getPresenter
     * only returns the stored field.
     */
    public abstract void setPresenter(@Nullable ANavigationPresenter Presenter);
    @Nullable
    public ANavigationPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Overloads without a component parameter use DataBindingUtil's default component.
     */
    @NonNull
    public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewNavigationNoMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_no_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned view is not attached to anything.
     */
    @NonNull
    public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewNavigationNoMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_no_menu, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    public static ViewNavigationNoMenuBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from view_navigation_no_menu.
     */
    public static ViewNavigationNoMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewNavigationNoMenuBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.view_navigation_no_menu);
    }

}
