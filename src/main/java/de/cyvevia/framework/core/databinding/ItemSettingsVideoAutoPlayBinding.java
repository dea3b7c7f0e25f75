/*
 * Base type for the video auto-play settings row. It holds the bound presenter and provides static
 * factories that inflate the item_settings_video_auto_play layout or bind to a view already
 * inflated from it. All factories end in DataBindingUtil, which yields the concrete binding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.VideoAutoPlaySettingsItemPresenter;

/**
 * Binding for the item_settings_video_auto_play layout: switch with the title and the message of
 * the item.
 */
public abstract class ItemSettingsVideoAutoPlayBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setItem stores a presenter; the subclass reads it on every binding pass.
   */
  @Nullable @Bindable protected VideoAutoPlaySettingsItemPresenter mItem;
  protected ItemSettingsVideoAutoPlayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the item, set its dirty bit and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable VideoAutoPlaySettingsItemPresenter Item);
  @Nullable
  public VideoAutoPlaySettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsVideoAutoPlayBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_auto_play, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsVideoAutoPlayBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_auto_play, null, false, bindingComponent);
  }
  public static ItemSettingsVideoAutoPlayBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the binding it returns.
   */
  public static ItemSettingsVideoAutoPlayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemSettingsVideoAutoPlayBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_video_auto_play);
  }
}
