/*
 * Declares the binding for the item_settings_mobile_quality_audio layout and keeps the
 * AudioMobileQualitySettingsItemPresenter it shows, without exposing any views as fields. The four
 * inflate and two bind overloads all resolve through DataBindingUtil with that layout id, and the
 * shorter ones supply the default component. The concrete subclass implements setItem to store the
 * item and schedule a view update.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.AudioMobileQualitySettingsItemPresenter;

/**
 * Binding for the item_settings_mobile_quality_audio layout: two radio buttons (high, low quality)
 * and a description.
 */
public abstract class ItemSettingsMobileQualityAudioBinding extends android.databinding.ViewDataBinding {
  /**
   * Set by the subclass's setItem and read back by getItem; it is null before any item is set.
   */
  @Nullable @Bindable protected AudioMobileQualitySettingsItemPresenter mItem;
  /**
   * _localFieldCount is forwarded unchanged and fixes how many observables the subclass may
   * register.
   */
  protected ItemSettingsMobileQualityAudioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable AudioMobileQualitySettingsItemPresenter Item);
  @Nullable
  public AudioMobileQualitySettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates using root as parent and attaches to root only when attachToRoot is true.
    return android.databinding.DataBindingUtil.<ItemSettingsMobileQualityAudioBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_audio, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsMobileQualityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller has to add the returned root view to a container.
    return android.databinding.DataBindingUtil.<ItemSettingsMobileQualityAudioBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_audio, null, false, bindingComponent);
  }
  public static ItemSettingsMobileQualityAudioBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemSettingsMobileQualityAudioBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Finds the binding of a view already inflated from this layout and casts it to this type.
    return (ItemSettingsMobileQualityAudioBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_audio);
  }
}
