/*
 * Holds the views of the item_menu_child layout, an icon and a text view, together with the
 * ChildMenuItem they show. It offers static entry points that either inflate the layout or attach
 * to a view already inflated from it. Each inflate and bind overload without a component argument
 * passes DataBindingUtil's default component on to the overload that takes one. Concrete
 * subclasses implement setItem and so decide how the item reaches the views.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.model.ChildMenuItem;

/**
 * Binding for the item_menu_child layout: icon and title of a child menu entry.
 */
public abstract class ItemMenuChildBinding extends android.databinding.ViewDataBinding {
  /**
   * Kept protected so the subclass's setItem can store the new item; getItem returns null until
   * one is set.
   */
  @Nullable @Bindable protected ChildMenuItem mItem;
  @NonNull public final android.widget.ImageView icon;
  @NonNull public final android.widget.TextView textViewMenuChild;
  /**
   * The two views are handed in by the subclass after it has mapped the layout, and they stay
   * fixed for the binding's lifetime.
   */
  protected ItemMenuChildBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      , android.widget.TextView textViewMenuChild
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textViewMenuChild = textViewMenuChild;
  }
  public abstract void setItem(@Nullable ChildMenuItem Item);
  @Nullable
  public ChildMenuItem getItem() {
    return mItem;
  }
  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passing root lets the layout take layout parameters from that parent; attachToRoot decides
    // whether the inflated view is also added to it.
    return android.databinding.DataBindingUtil.<ItemMenuChildBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_menu_child, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return android.databinding.DataBindingUtil.<ItemMenuChildBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_menu_child, null, false, bindingComponent);
  }
  public static ItemMenuChildBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemMenuChildBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from item_menu_child, passing that layout id so the
    // matching binding is returned.
    return (ItemMenuChildBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_menu_child);
  }
}
