/*
 * Base binding type for the item_dev_config_enabled layout. It holds the bindable item presenter
 * and offers static factories that inflate the layout through DataBindingUtil or attach to an
 * existing view. The overloads without a component pass the default DataBindingComponent, and a
 * subclass implements setItem.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;

/**
 * Binding for the item_dev_config_enabled layout: the switch of the developer configuration.
 */
public abstract class ItemDevConfigEnabledBinding extends android.databinding.ViewDataBinding {
  @Nullable @Bindable protected DevConfigEnableSettingItemPresenter mItem;
  protected ItemDevConfigEnabledBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable DevConfigEnableSettingItemPresenter Item);
  @Nullable
  public DevConfigEnableSettingItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The generic argument fixes the returned binding type for this layout id.
    return android.databinding.DataBindingUtil.<ItemDevConfigEnabledBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_dev_config_enabled, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot set to false, the inflated view comes back detached.
    return android.databinding.DataBindingUtil.<ItemDevConfigEnabledBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_dev_config_enabled, null, false, bindingComponent);
  }
  public static ItemDevConfigEnabledBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemDevConfigEnabledBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // bind looks up the binding for this layout id on the view, and the cast assumes the
    // registered type is this class.
    return (ItemDevConfigEnabledBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_dev_config_enabled);
  }
}
