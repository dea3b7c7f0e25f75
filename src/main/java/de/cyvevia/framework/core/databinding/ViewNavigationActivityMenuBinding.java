/*
 * Abstract binding that holds the presenter the layout reads and the two views that have ids, with
 * static factories that inflate or attach the view_navigation_activity_menu layout through
 * DataBindingUtil. Each overload without a DataBindingComponent passes the default one and ends in
 * one of two DataBindingUtil calls. Storing the presenter and scheduling a rebind is left to the
 * subclass's setPresenter.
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
 * Binding for the view_navigation_activity_menu layout: action bar with back button, title and
 * menu button above the content.
 */
public abstract class ViewNavigationActivityMenuBinding extends android.databinding.ViewDataBinding {
  /**
   * Presenter read by the layout expressions; null until setPresenter is called, and getPresenter
   * returns it as is.
   */
  @Nullable @Bindable protected ANavigationPresenter mPresenter;
  @NonNull public final android.widget.FrameLayout contentContainer;
  /**
   * Root CoordinatorLayout of the layout; it is not the root parameter of inflate, which is the
   * parent ViewGroup.
   */
  @NonNull public final android.support.design.widget.CoordinatorLayout root;
  protected ViewNavigationActivityMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentContainer
      , android.support.design.widget.CoordinatorLayout root
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.root = root;
  }
  public abstract void setPresenter(@Nullable ANavigationPresenter Presenter);
  @Nullable
  public ANavigationPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to the given parent; the result is typed
    // as this binding class.
    return android.databinding.DataBindingUtil.<ViewNavigationActivityMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_activity_menu, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the result is not attached and no parent layout params are
    // applied.
    return android.databinding.DataBindingUtil.<ViewNavigationActivityMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.view_navigation_activity_menu, null, false, bindingComponent);
  }
  public static ViewNavigationActivityMenuBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewNavigationActivityMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ViewNavigationActivityMenuBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.view_navigation_activity_menu);
  }
}
