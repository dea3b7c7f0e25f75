/*
 * Declares the typed binding for the activity_menu layout. It exposes four views as final fields:
 * the content frame, the menu column, the navigation RecyclerView and the coordinator root. It
 * also holds three bindable variables, a close listener, a navigation presenter and a back
 * listener, whose setters are left abstract for a subclass. Every static inflate and bind factory
 * routes through DataBindingUtil with R.layout.activity_menu, so the object returned is whatever
 * binding DataBindingUtil maps to that layout. The getters only read the protected fields that the
 * subclass setters write.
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

public abstract class ActivityMenuBinding extends android.databinding.ViewDataBinding {
  /**
   * The three protected m-fields are written only by subclass setters, so each getter returns the
   * last value set, or null before any set.
   */
  @Nullable @Bindable protected View.OnClickListener mOnCloseClickListener;
  @Nullable @Bindable protected ANavigationPresenter mPresenter;
  @Nullable @Bindable protected View.OnClickListener mOnBackClickListener;
  /**
   * The view references are fixed at construction and never reassigned, so callers can keep them
   * for the life of the binding.
   */
  @NonNull public final android.widget.FrameLayout contentContainer;
  @NonNull public final android.widget.LinearLayout menuContainer;
  @NonNull public final android.support.v7.widget.RecyclerView navigationBar;
  @NonNull public final android.support.design.widget.CoordinatorLayout root;
  /**
   * _localFieldCount tells the base class how many observable slots to track for change listeners.
   * The four views arrive already resolved from the inflated hierarchy.
   */
  protected ActivityMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentContainer
      , android.widget.LinearLayout menuContainer
      , android.support.v7.widget.RecyclerView navigationBar
      , android.support.design.widget.CoordinatorLayout root
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.menuContainer = menuContainer;
    this.navigationBar = navigationBar;
    this.root = root;
  }
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener);
  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }
  public abstract void setPresenter(@Nullable ANavigationPresenter Presenter);
  @Nullable
  public ANavigationPresenter getPresenter() {
    return mPresenter;
  }
  public abstract void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener);
  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.activity_menu, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityMenuBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.activity_menu, null, false, bindingComponent);
  }
  /**
   * bind wraps a view that is already inflated, using the default component.
   */
  public static ActivityMenuBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on the base bind producing the subclass registered for the activity_menu
    // layout id; a view from another layout does not fit this type.
    return (ActivityMenuBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.activity_menu);
  }
}
