/*
 * Declares the typed binding for the video-loop settings row. It holds the bound presenter in
 * mItem and offers static factories that either inflate item_settings_video_loop or attach to a
 * view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component. Every factory ends in DataBindingUtil or ViewDataBinding, which build the
 * concrete subclass. setItem is abstract so the subclass can mark the views dirty when the item
 * changes.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.VideoLoopSettingsItemPresenter;

/**
 * Binding for the item_settings_video_loop layout: switch and description.
 */
public abstract class ItemSettingsVideoLoopBinding extends android.databinding.ViewDataBinding {
  /**
   * Written only by the subclass's setItem. A null item leaves the switch unchecked at the next
   * bind.
   */
  @Nullable @Bindable protected VideoLoopSettingsItemPresenter mItem;
  protected ItemSettingsVideoLoopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable VideoLoopSettingsItemPresenter Item);
  @Nullable
  public VideoLoopSettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters it supplies apply to this row.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsVideoLoopBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_loop, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return android.databinding.DataBindingUtil.<ItemSettingsVideoLoopBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_loop, null, false, bindingComponent);
  }
  public static ItemSettingsVideoLoopBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemSettingsVideoLoopBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must come from item_settings_video_loop; the layout id selects which binding class
    // is built for it.
    return (ItemSettingsVideoLoopBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_video_loop);
  }
}
