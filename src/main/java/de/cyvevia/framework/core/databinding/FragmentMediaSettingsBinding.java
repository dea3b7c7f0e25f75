/*
 * Base binding type for the fragment_media_settings layout. It holds the bindable presenter field
 * and offers static factories that either inflate the layout through DataBindingUtil or attach to
 * an already inflated view. The overloads without a DataBindingComponent pass DataBindingUtil's
 * default component, and a subclass supplies setPresenter.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.MediaSettingsPresenter;

/**
 * Binding for the fragment_media_settings layout: the list of audio and video settings.
 */
public abstract class FragmentMediaSettingsBinding extends android.databinding.ViewDataBinding {
  @Nullable @Bindable protected MediaSettingsPresenter mPresenter;
  protected FragmentMediaSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setPresenter(@Nullable MediaSettingsPresenter Presenter);
  @Nullable
  public MediaSettingsPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentMediaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMediaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The generic argument fixes the returned binding type for this layout id.
    return android.databinding.DataBindingUtil.<FragmentMediaSettingsBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_media_settings, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMediaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMediaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot set to false, the inflated view comes back detached.
    return android.databinding.DataBindingUtil.<FragmentMediaSettingsBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_media_settings, null, false, bindingComponent);
  }
  public static FragmentMediaSettingsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMediaSettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // bind looks up the binding for this layout id on the given view, and the cast assumes the
    // registered type is this class.
    return (FragmentMediaSettingsBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.fragment_media_settings);
  }
}
