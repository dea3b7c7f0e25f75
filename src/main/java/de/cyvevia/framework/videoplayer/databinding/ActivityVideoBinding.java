/*
 * Declares the typed binding for the activity_video layout. It holds the bindable VideoPresenter
 * and offers static inflate and bind entry points that all pass R.layout.activity_video to
 * DataBindingUtil, so the binding class the data binding library maps to that layout comes back
 * cast to this type. The overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.VideoPresenter;
import de.cyvevia.framework.videoplayer.R;

/**
 * Binding for R.layout.activity_video, a plain video view playing the presenter's video.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {

  @Bindable
  protected VideoPresenter mPresenter;

  protected ActivityVideoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The subclass stores the presenter, marks it dirty and schedules a rebind; null is accepted and
   * then leads to a rebind with a null video.
   */
  public abstract void setPresenter(@Nullable VideoPresenter presenter);

  @Nullable
  public VideoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class mapped to
    // R.layout.activity_video; with attachToRoot false the root only supplies layout params.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the new root stays unattached and gets no layout params from a
    // container.
    return (ActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video, null, false, bindingComponent);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that already exists instead of inflating; it must have been inflated from
    // R.layout.activity_video.
    return (ActivityVideoBinding)bind(bindingComponent, view, R.layout.activity_video);
  }
}
