/*
 * Declares the typed binding for fragment_contact. It exposes three text views as final fields,
 * the support header, text and email, and holds one bindable ContactPresenter with an abstract
 * setter. Static inflate and bind factories pass R.layout.fragment_contact to DataBindingUtil. The
 * views are handed in once by the subclass constructor, and the presenter field is written by the
 * subclass setter and read back by getPresenter.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.ContactPresenter;

public abstract class FragmentContactBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until a subclass setter stores a presenter, and getPresenter returns it unchanged.
   */
  @Nullable @Bindable protected ContactPresenter mPresenter;
  @NonNull public final android.widget.TextView appSupportEmail;
  @NonNull public final android.widget.TextView appSupportHeader;
  @NonNull public final android.widget.TextView appSupportText;
  /**
   * _localFieldCount sets the number of observable slots. The three views arrive already resolved
   * from the inflated hierarchy, in the order email, header, text.
   */
  protected FragmentContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView appSupportEmail
      , android.widget.TextView appSupportHeader
      , android.widget.TextView appSupportText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appSupportEmail = appSupportEmail;
    this.appSupportHeader = appSupportHeader;
    this.appSupportText = appSupportText;
  }
  public abstract void setPresenter(@Nullable ContactPresenter Presenter);
  @Nullable
  public ContactPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentContactBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_contact, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentContactBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.fragment_contact, null, false, bindingComponent);
  }
  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentContactBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes the view came from fragment_contact, since the base bind looks up the
    // binding by that layout id.
    return (FragmentContactBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.fragment_contact);
  }
}
