/*
 * Holds the four views of the fragment_web_view layout: the web view, its SwipeRefreshLayout and
 * the two error-state views. It also holds the WebViewPresenter that the layout reads. A subclass
 * constructor passes the views in once, and they are never reassigned. The inflate overloads
 * inflate the layout through DataBindingUtil, and the bind overloads wrap an existing root of it.
 * Overloads without a DataBindingComponent use the default one.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.WebViewPresenter;

/**
 * Binding for the fragment_web_view layout: the web view in a pull-to-refresh container and the
 * views for the error states.
 */
public abstract class FragmentWebViewBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setPresenter is called, and again after setPresenter(null). The abstract setter
   * leaves to the subclass how and when the views react to a new presenter.
   */
  @Nullable @Bindable protected WebViewPresenter mPresenter;
  /**
   * Typed as a plain View, like serverError, so without a cast only View methods such as
   * setVisibility are available.
   */
  @NonNull public final android.view.View noInternet;
  @NonNull public final android.view.View serverError;
  @NonNull public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
  /**
   * Public and final so callers can configure the web view and load pages into it. Nothing in this
   * class calls it.
   */
  @NonNull public final android.webkit.WebView webview;
  protected FragmentWebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.view.View noInternet
      , android.view.View serverError
      , android.support.v4.widget.SwipeRefreshLayout swipeContainer
      , android.webkit.WebView webview
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternet = noInternet;
    this.serverError = serverError;
    this.swipeContainer = swipeContainer;
    this.webview = webview;
  }
  public abstract void setPresenter(@Nullable WebViewPresenter Presenter);
  @Nullable
  public WebViewPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view itself.
    return android.databinding.DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the view is detached and gets no layout parameters from a
    // parent.
    return android.databinding.DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.fragment_web_view, null, false, bindingComponent);
  }
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id selects the binding type, so the view must be the root of a fragment_web_view
    // layout for the cast to succeed.
    return (FragmentWebViewBinding)bind(bindingComponent, view, de.cyvevia.framework.webview.R.layout.fragment_web_view);
  }
}
