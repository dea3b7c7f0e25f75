/*
 * Abstract binding for the drawer navigation layout: it exposes seven views with ids as final
 * fields, keeps the presenter the layout reads, and offers static factories that inflate or attach
 * view_navigation_drawer_left. Overloads without a DataBindingComponent pass the default one.
 * setPresenter is left to a subclass.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * Binding for the view_navigation_drawer_left layout: action bar and content, menu in a drawer on
 * the left.
 */
public abstract class ViewNavigationDrawerLeftBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setPresenter runs; getPresenter returns it unchanged.
   */
  @Nullable @Bindable protected ANavigationPresenter mPresenter;
  /**
   * Final view references, filled once in the constructor from the views passed in; they stay
   * fixed for the binding's lifetime.
   */
  @NonNull public final android.widget.TextView AppBarTitle;
  @NonNull public final android.widget.FrameLayout contentContainer;
  @NonNull public final android.widget.ImageView menuCloseIcon;
  @NonNull public final android.widget.ImageView menuIcon;
  @NonNull public final android.support.v7.widget.RecyclerView navigationBar;
  @NonNull public final android.support.design.widget.CoordinatorLayout navigationCoordinator;
  @NonNull public final android.support.v4.widget.DrawerLayout navigationDrawer;
  /**
   * The local field count tells the base class how many observable slots the subclass watches; the
   * views arrive already looked up, so the fields can be final.
   */
  protected ViewNavigationDrawerLeftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView AppBarTitle
      , android.widget.FrameLayout contentContainer
      , android.widget.ImageView menuCloseIcon
      , android.widget.ImageView menuIcon
      , android.support.v7.widget.RecyclerView navigationBar
      , android.support.design.widget.CoordinatorLayout navigationCoordinator
      , android.support.v4.widget.DrawerLayout navigationDrawer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AppBarTitle = AppBarTitle;
    this.contentContainer = contentContainer;
    this.menuCloseIcon = menuCloseIcon;
    this.menuIcon = menuIcon;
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
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The parent root lets the layout take its layout params; with attachToRoot false the view is
    // still not added to it.
    return android.databinding.DataBindingUtil.<ViewNavigationDrawerLeftBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_drawer_left, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Parent null and attachToRoot false: the returned binding's root has no parent until the
    // caller adds it.
    return android.databinding.DataBindingUtil.<ViewNavigationDrawerLeftBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_drawer_left, null, false, bindingComponent);
  }
  public static ViewNavigationDrawerLeftBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, the same one the inflate overloads without a
    // component use.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewNavigationDrawerLeftBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Ties a binding to a view already inflated from view_navigation_drawer_left rather than
    // inflating again.
    return (ViewNavigationDrawerLeftBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.view_navigation_drawer_left);
  }
}
