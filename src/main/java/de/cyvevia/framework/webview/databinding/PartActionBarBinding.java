/*
 * Holds the two click listeners that the buttons of the part_action_bar layout use. The listeners
 * sit in bindable fields that the getters read back. The abstract setters let the subclass store a
 * listener and schedule a rebind. The inflate overloads inflate the layout through
 * DataBindingUtil, and the bind overloads wrap an existing root of it. Overloads given no
 * DataBindingComponent use the default one.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for the part_action_bar layout: back button, app name and close button.
 */
public abstract class PartActionBarBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setOnBack is called. A null listener leaves the back button with no click handler
   * after the next binding pass.
   */
  @Nullable @Bindable protected View.OnClickListener mOnBack;
  /**
   * Same rule for the close button; it is set independently of mOnBack.
   */
  @Nullable @Bindable protected View.OnClickListener mOnClose;
  protected PartActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    // No views are passed up, so the layout's views stay private to the subclass and callers reach
    // them only through the listeners.
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setOnBack(@Nullable View.OnClickListener OnBack);
  @Nullable
  public View.OnClickListener getOnBack() {
    return mOnBack;
  }
  public abstract void setOnClose(@Nullable View.OnClickListener OnClose);
  @Nullable
  public View.OnClickListener getOnClose() {
    return mOnClose;
  }
  @NonNull
  public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return android.databinding.DataBindingUtil.<PartActionBarBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.part_action_bar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PartActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return android.databinding.DataBindingUtil.<PartActionBarBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.part_action_bar, null, false, bindingComponent);
  }
  public static PartActionBarBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static PartActionBarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must be the root inflated from part_action_bar, since the layout id decides which
    // binding is created.
    return (PartActionBarBinding)bind(bindingComponent, view, de.cyvevia.framework.webview.R.layout.part_action_bar);
  }
}
