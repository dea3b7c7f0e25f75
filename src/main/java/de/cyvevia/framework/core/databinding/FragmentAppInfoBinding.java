/*
 * Declares the typed binding for the fragment_app_info layout. It holds one bindable
 * AppInfoPresenter, whose setter is abstract, and offers static inflate and bind factories that
 * all pass R.layout.fragment_app_info to DataBindingUtil. No views are exposed as fields, so a
 * subclass must keep its own view references.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.AppInfoPresenter;

public abstract class FragmentAppInfoBinding extends android.databinding.ViewDataBinding {
  /**
   * Written only by the subclass setter. getPresenter returns it as is, which is null until a
   * presenter is set.
   */
  @Nullable @Bindable protected AppInfoPresenter mPresenter;
  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout.
   */
  protected FragmentAppInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setPresenter(@Nullable AppInfoPresenter Presenter);
  @Nullable
  public AppInfoPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentAppInfoBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_app_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentAppInfoBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_app_info, null, false, bindingComponent);
  }
  public static FragmentAppInfoBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast assumes the view was inflated from fragment_app_info.
   */
  public static FragmentAppInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentAppInfoBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.fragment_app_info);
  }
}
