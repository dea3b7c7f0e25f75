/*
 * Declares the typed binding for the playback-speed settings row. It stores the bound presenter in
 * mItem and offers static factories that inflate item_settings_video_playback_speed or bind a view
 * already inflated from it. Overloads without a component fall back to DataBindingUtil's default
 * component. Each path ends in DataBindingUtil or ViewDataBinding, which create the concrete
 * subclass. That subclass implements setItem and turns it into dirty bits and a rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.VideoPlaybackSpeedSettingsItemPresenter;

/**
 * Binding for the item_settings_video_playback_speed layout: a spinner of the playback speeds.
 */
public abstract class ItemSettingsVideoPlaybackSpeedBinding extends android.databinding.ViewDataBinding {
  /**
   * Set only through setItem. A null item leaves the spinner's selection value null at the next
   * bind.
   */
  @Nullable @Bindable protected VideoPlaybackSpeedSettingsItemPresenter mItem;
  protected ItemSettingsVideoPlaybackSpeedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable VideoPlaybackSpeedSettingsItemPresenter Item);
  @Nullable
  public VideoPlaybackSpeedSettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads build the binding the same way.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSettingsVideoPlaybackSpeedBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_playback_speed, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false: the caller must place the returned root in its container.
    return android.databinding.DataBindingUtil.<ItemSettingsVideoPlaybackSpeedBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_video_playback_speed, null, false, bindingComponent);
  }
  public static ItemSettingsVideoPlaybackSpeedBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemSettingsVideoPlaybackSpeedBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only views inflated from item_settings_video_playback_speed are valid here, since that
    // layout id decides which binding class is returned.
    return (ItemSettingsVideoPlaybackSpeedBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_video_playback_speed);
  }
}
