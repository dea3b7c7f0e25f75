/*
 * Declares the typed binding for the activity_video_player layout, exposing the VideoContainerView
 * as a public field and keeping the bindable VideoPlayerPresenter. Its static inflate and bind
 * methods hand R.layout.activity_video_player to DataBindingUtil, which creates the concrete
 * subclass, and the overloads without a component use the default one. The subclass decides how
 * the presenter reaches the container.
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

import de.cyvevia.framework.presenter.VideoPlayerPresenter;
import de.cyvevia.framework.ui.views.VideoContainerView;
import de.cyvevia.framework.videoplayer.R;

/**
 * Binding for R.layout.activity_video_player, the full-screen player holding one video container.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

  /**
   * The layout's container view, passed in by the subclass constructor from its mapped view array
   * and fixed for the binding's life.
   */
  @NonNull
  public final VideoContainerView videoContainer;

  /**
   * Presenter last set through setPresenter; may be null.
   */
  @Bindable
  protected VideoPlayerPresenter mPresenter;

  protected ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, VideoContainerView videoContainer) {
    super(bindingComponent, root, localFieldCount);
    this.videoContainer = videoContainer;
  }

  /**
   * The implementation registers the presenter for change notifications, marks it dirty and
   * requests a rebind that pushes its container presenter and video url into videoContainer.
   */
  public abstract void setPresenter(@Nullable VideoPlayerPresenter presenter);

  @Nullable
  public VideoPlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (ActivityVideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return (ActivityVideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_player, null, false, bindingComponent);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from this layout; nothing is inflated again.
    return (ActivityVideoPlayerBinding)bind(bindingComponent, view, R.layout.activity_video_player);
  }
}
