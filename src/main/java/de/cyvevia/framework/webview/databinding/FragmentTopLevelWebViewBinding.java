/*
 * Gives typed access to the views of the fragment_top_level_web_view layout and holds the
 * TopLevelWebViewPresenter that the layout's expressions read. The static inflate methods inflate
 * that layout through DataBindingUtil, and the bind methods attach to a view already inflated from
 * it. Both return a binding of this type, and the concrete subclass keeps the views up to date.
 * Overloads without a DataBindingComponent pass the default component on to the fuller overload.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.TopLevelWebViewPresenter;

/**
 * Binding for the fragment_top_level_web_view layout: action bar above the container of the web
 * view fragment.
 */
public abstract class FragmentTopLevelWebViewBinding extends android.databinding.ViewDataBinding {
  /**
   * Null until setPresenter is called, and again after setPresenter(null). The subclass stores the
   * new value here before scheduling a rebind, so getPresenter returns it at once, before the
   * views change.
   */
  @Nullable @Bindable protected TopLevelWebViewPresenter mPresenter;
  /**
   * Set once by the constructor from the views the subclass maps out of the layout, and never
   * reassigned.
   */
  @NonNull public final android.widget.FrameLayout webViewContainer;
  protected FragmentTopLevelWebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout webViewContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainer = webViewContainer;
  }
  public abstract void setPresenter(@Nullable TopLevelWebViewPresenter Presenter);
  @Nullable
  public TopLevelWebViewPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static FragmentTopLevelWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTopLevelWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, so the caller must add the
    // returned view itself.
    return android.databinding.DataBindingUtil.<FragmentTopLevelWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.fragment_top_level_web_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentTopLevelWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTopLevelWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is not attached anywhere and gets no layout parameters
    // from a parent.
    return android.databinding.DataBindingUtil.<FragmentTopLevelWebViewBinding>inflate(inflater, de.cyvevia.framework.webview.R.layout.fragment_top_level_web_view, null, false, bindingComponent);
  }
  public static FragmentTopLevelWebViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentTopLevelWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id decides which binding is created, so the view must be the root inflated from
    // fragment_top_level_web_view for the cast to hold.
    return (FragmentTopLevelWebViewBinding)bind(bindingComponent, view, de.cyvevia.framework.webview.R.layout.fragment_top_level_web_view);
  }
}
