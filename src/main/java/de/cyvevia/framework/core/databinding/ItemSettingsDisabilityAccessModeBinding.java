/*
 * Declares the binding for the item_settings_disability_access_mode layout, which exposes no views
 * as fields and keeps only the DisabilityAccessModeSettingsItemPresenter to show. All of its
 * static inflate and bind overloads end in DataBindingUtil with that layout id, and those without
 * a component argument fill in the default component. The concrete subclass implements setItem to
 * store the item and update the views.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter;

/**
 * Binding for the item_settings_disability_access_mode layout: switch and description.
 */
public abstract class ItemSettingsDisabilityAccessModeBinding extends android.databinding.ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned unchanged by getItem; it is null until an item
   * is set.
   */
  @Nullable @Bindable protected DisabilityAccessModeSettingsItemPresenter mItem;
  /**
   * No view fields are passed up, so the subclass keeps its own references to the switch and text;
   * _localFieldCount sets how many observables it can register.
   */
  protected ItemSettingsDisabilityAccessModeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable DisabilityAccessModeSettingsItemPresenter Item);
  @Nullable
  public DisabilityAccessModeSettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates under root, attaching to it only when attachToRoot is true, and returns the binding
    // of the inflated layout.
    return android.databinding.DataBindingUtil.<ItemSettingsDisabilityAccessModeBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_disability_access_mode, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root view is not attached anywhere yet.
    return android.databinding.DataBindingUtil.<ItemSettingsDisabilityAccessModeBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_disability_access_mode, null, false, bindingComponent);
  }
  public static ItemSettingsDisabilityAccessModeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemSettingsDisabilityAccessModeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout; returns that view's binding cast to this type.
    return (ItemSettingsDisabilityAccessModeBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_disability_access_mode);
  }
}
