/*
 * Declares the binding for the item_settings_link layout, which carries a
 * LinkSettingsItemPresenter and no view fields. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the fuller overloads, which inflate the
 * layout or look it up by id. The concrete subclass's setItem stores the item and schedules the
 * views' update.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter;

/**
 * Binding for the item_settings_link layout: a clickable row with title and description.
 */
public abstract class ItemSettingsLinkBinding extends android.databinding.ViewDataBinding {
  /**
   * Stored by the subclass's setItem; getItem returns it as is, or null when none is set.
   */
  @Nullable @Bindable protected LinkSettingsItemPresenter mItem;
  /**
   * The subclass holds its own view references; _localFieldCount is passed through unchanged.
   */
  protected ItemSettingsLinkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable LinkSettingsItemPresenter Item);
  @Nullable
  public LinkSettingsItemPresenter getItem() {
    return mItem;
  }
  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates the row using root as parent, adding it to root only when attachToRoot is true.
    return android.databinding.DataBindingUtil.<ItemSettingsLinkBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_link, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return android.databinding.DataBindingUtil.<ItemSettingsLinkBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_link, null, false, bindingComponent);
  }
  public static ItemSettingsLinkBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemSettingsLinkBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Returns the binding for a view already inflated from item_settings_link, cast to this type.
    return (ItemSettingsLinkBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_link);
  }
}
