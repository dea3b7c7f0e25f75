/*
 * Base type for the mobile video quality settings row. It holds the bound presenter and offers
 * static factories that either inflate the item_settings_mobile_quality_video layout or attach to
 * a view already inflated from it. Every factory ends in DataBindingUtil, which supplies the
 * concrete binding for this layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter;

/**
 * Binding for the item_settings_mobile_quality_video layout: two radio buttons (high, low quality)
 * and a description.
 */
public abstract class ItemSettingsMobileQualityVideoBinding extends android.databinding.ViewDataBinding {
  /**
   * Stays null until setItem stores a presenter; subclasses read it each time bindings are
   * executed.
   */
  @Nullable @Bindable protected VideoMobileQualitySettingsItemPresenter mItem;
  protected ItemSettingsMobileQualityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the item, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable VideoMobileQualitySettingsItemPresenter Item);
  @Nullable
  public VideoMobileQualitySettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsMobileQualityVideoBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_video, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsMobileQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsMobileQualityVideoBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_video, null, false, bindingComponent);
  }
  public static ItemSettingsMobileQualityVideoBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Hands the view and this layout's id to ViewDataBinding.bind and casts the result to this type.
   */
  public static ItemSettingsMobileQualityVideoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemSettingsMobileQualityVideoBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_video);
  }
}
