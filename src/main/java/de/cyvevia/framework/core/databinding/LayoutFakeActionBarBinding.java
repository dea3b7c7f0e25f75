/*
 * Declares the typed binding for the fake action bar layout. It holds four bindable values in
 * fields: whether the back button shows, the back and close click listeners, and the title. Each
 * value has a getter here and an abstract setter, which the subclass turns into dirty bits and a
 * rebind. The static factories inflate layout_fake_action_bar or bind an existing view from it.
 * Overloads without a component use DataBindingUtil's default component.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for the layout_fake_action_bar layout: back button, title and close button.
 */
public abstract class LayoutFakeActionBarBinding extends android.databinding.ViewDataBinding {
  /**
   * A primitive, so it reads false until setCanGoBack is called.
   */
  @Bindable protected boolean mCanGoBack;
  /**
   * Null until set; the subclass passes it to the back view's setOnClickListener.
   */
  @Nullable @Bindable protected View.OnClickListener mOnBackClickListener;
  /**
   * Null until set; the subclass attaches it to the close view.
   */
  @Nullable @Bindable protected View.OnClickListener mOnCloseClickListener;
  /**
   * Null until set; the subclass shows it in the title text view.
   */
  @Nullable @Bindable protected java.lang.String mTitle;
  protected LayoutFakeActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Overridden to store the flag and mark the back view for a visibility update.
   */
  public abstract void setCanGoBack(boolean CanGoBack);
  public boolean getCanGoBack() {
    return mCanGoBack;
  }
  public abstract void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener);
  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener);
  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }
  public abstract void setTitle(@Nullable java.lang.String Title);
  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Builds the binding through DataBindingUtil for layout_fake_action_bar, attached to root when
    // attachToRoot is true.
    return android.databinding.DataBindingUtil.<LayoutFakeActionBarBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.layout_fake_action_bar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given, so the caller has to add the returned root view to a container.
    return android.databinding.DataBindingUtil.<LayoutFakeActionBarBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.layout_fake_action_bar, null, false, bindingComponent);
  }
  public static LayoutFakeActionBarBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static LayoutFakeActionBarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must have been inflated from layout_fake_action_bar; that layout id decides which
    // binding class is returned.
    return (LayoutFakeActionBarBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.layout_fake_action_bar);
  }
}
