/*
 * Base binding type for the fragment_settings layout. It holds the bindable presenter and the
 * contentContainer view handed in by the subclass. Static factories inflate the layout through
 * DataBindingUtil or attach to an existing view, and the overloads without a component use the
 * default DataBindingComponent. A subclass provides setPresenter and the actual binding logic.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.SettingsFragmentPresenter;

/**
 * Binding for the fragment_settings layout: the list of settings and the container of the
 * child screens.
 */
public abstract class FragmentSettingsBinding extends android.databinding.ViewDataBinding {
  @Nullable @Bindable protected SettingsFragmentPresenter mPresenter;
  /**
   * This view is exposed publicly and fixed at construction, so callers can place child screens
   * into it.
   */
  @NonNull public final android.widget.FrameLayout contentContainer;
  protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes this view from its bindings array, so it is set before any rebind runs.
    this.contentContainer = contentContainer;
  }
  public abstract void setPresenter(@Nullable SettingsFragmentPresenter Presenter);
  @Nullable
  public SettingsFragmentPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The generic argument fixes the returned binding type for this layout id.
    return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot set to false, the inflated view comes back detached.
    return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_settings, null, false, bindingComponent);
  }
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // bind looks up the binding for this layout id on the view, and the cast assumes the
    // registered type is this class.
    return (FragmentSettingsBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.fragment_settings);
  }
}
