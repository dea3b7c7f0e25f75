/*
 * Base type for the settings section header row. It keeps the bound header presenter and offers
 * static factories that inflate the item_settings_section_header layout or wrap a view already
 * inflated from it. Each factory delegates to DataBindingUtil, which returns the concrete binding.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.SectionHeaderSettingsItemPresenter;

/**
 * Binding for the item_settings_section_header layout: the title of a section.
 */
public abstract class ItemSettingsSectionHeaderBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setItem is called; the concrete class reads it whenever bindings run.
   */
  @Nullable @Bindable protected SectionHeaderSettingsItemPresenter mItem;
  protected ItemSettingsSectionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the item, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable SectionHeaderSettingsItemPresenter Item);
  @Nullable
  public SectionHeaderSettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsSectionHeaderBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_section_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsSectionHeaderBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_section_header, null, false, bindingComponent);
  }
  public static ItemSettingsSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes the view and this layout's id to ViewDataBinding.bind and casts the result.
   */
  public static ItemSettingsSectionHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemSettingsSectionHeaderBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_section_header);
  }
}
