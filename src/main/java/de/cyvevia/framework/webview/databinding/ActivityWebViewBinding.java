/*
 * Declares the typed binding for the activity_web_view layout, keeping the bindable
 * WebViewActivityPresenter and exposing the webContent FrameLayout as a public field. Its static
 * inflate and bind methods resolve the concrete binding for R.layout.activity_web_view through
 * DataBindingUtil, using the default component when none is passed.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.WebViewActivityPresenter;

/**
 * Binding for the activity_web_view layout: action bar above the container of the web view
 * fragment.
 */
public abstract class ActivityWebViewBinding extends android.databinding.ViewDataBinding {
  /**
   * Presenter last set; the subclass reads it when an action bar button is clicked, so while it is
   * null those clicks do nothing.
   */
  @Nullable @Bindable protected WebViewActivityPresenter mPresenter;
  /**
   * Assigned once in the constructor from the mapped views.
   */
  @NonNull public final android.widget.FrameLayout webContent;
  protected ActivityWebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout webContent
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContent = webContent;
  }
  /**
   * The implementation stores the presenter without observing it, so changes inside the presenter
   * cause no rebind.
   */
  public abstract void setPresenter(@Nullable WebViewActivityPresenter Presenter);
  @Nullable
  public WebViewActivityPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Uses the typed DataBindingUtil.inflate overload, so no cast is needed here, unlike in bind
    // below.
    return android.databinding.DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.activity_web_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated without a parent and left unattached.
    return android.databinding.DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.activity_web_view, null, false, bindingComponent);
  }
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must come from the activity_web_view layout.
    return (ActivityWebViewBinding)bind(bindingComponent, view, de.cyvevia.framework.webview.R.layout.activity_web_view);
  }
}
