/*
 * Declares the data-binding class for the `view_video_container` layout. It holds final references
 * to the layout's child views, which a concrete subclass passes into the constructor. It also
 * declares three bindable variables: a presenter, a control listener and a seek-bar change
 * listener. The getters read these variables here, while a subclass must implement the setters.
 * The static `inflate` and `bind` factories go through `DataBindingUtil` and fall back to its
 * default component when none is given, then cast the result to this type.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import de.cyvevia.framework.ui.views.CustomSeekBar;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.videoplayer.R;

/**
 * A concrete subclass must look up every child view itself and implement the three setters; this
 * class only stores what it is given.
 */
public abstract class ViewVideoContainerBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar bufferIndicator;

  @NonNull
  public final ImageView closeControl;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView playControl;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final CustomSeekBar progressSeekBar;

  @NonNull
  public final ImageView rewind;

  @NonNull
  public final View scrimBottom;

  @NonNull
  public final ImageView settingsControl;

  @NonNull
  public final ImageView shareControl;

  @NonNull
  public final ImageView soundControl;

  @NonNull
  public final ImageView subtitleControl;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final AspectRatioFrameLayout video;

  @NonNull
  public final SubtitleView videoSubTitleLabel;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Stays null until a subclass setter stores a value, so `getPresenter` can return null; the same
   * holds for the two listener fields below.
   */
  @Bindable
  protected VideoContainerViewPresenter mPresenter;

  @Bindable
  protected IOnVideoControlListener mControlListener;

  @Bindable
  protected SeekBar.OnSeekBarChangeListener mProgressChangeListener;

  /**
   * `localFieldCount` goes straight to `ViewDataBinding` and sizes its tracking of observable
   * local fields. The view arguments are assigned once and can never be replaced afterwards.
   */
  protected ViewVideoContainerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ProgressBar bufferIndicator, ImageView closeControl,
      TextView durationLabel, ImageView fastForward, AppCompatImageView fullscreenButton,
      Guideline guideline, ImageView playControl, TextView progressLabel,
      CustomSeekBar progressSeekBar, ImageView rewind, View scrimBottom, ImageView settingsControl,
      ImageView shareControl, ImageView soundControl, ImageView subtitleControl,
      TextView titleLabel, AspectRatioFrameLayout video, SubtitleView videoSubTitleLabel,
      SurfaceView videoSurface) {
    // Java requires the superclass call first, so the base binding is set up before any view field
    // is assigned.
    super(bindingComponent, root, localFieldCount);
    this.bufferIndicator = bufferIndicator;
    this.closeControl = closeControl;
    this.durationLabel = durationLabel;
    this.fastForward = fastForward;
    this.fullscreenButton = fullscreenButton;
    this.guideline = guideline;
    this.playControl = playControl;
    this.progressLabel = progressLabel;
    this.progressSeekBar = progressSeekBar;
    this.rewind = rewind;
    this.scrimBottom = scrimBottom;
    this.settingsControl = settingsControl;
    this.shareControl = shareControl;
    this.soundControl = soundControl;
    this.subtitleControl = subtitleControl;
    this.titleLabel = titleLabel;
    this.video = video;
    this.videoSubTitleLabel = videoSubTitleLabel;
    this.videoSurface = videoSurface;
  }

  @Nullable
  public VideoContainerViewPresenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public IOnVideoControlListener getControlListener() {
    return mControlListener;
  }

  @Nullable
  public SeekBar.OnSeekBarChangeListener getProgressChangeListener() {
    return mProgressChangeListener;
  }

  /**
   * The getters above return the protected fields directly, so they report whatever an
   * implementation of these setters stores there.
   */
  public abstract void setPresenter(@Nullable VideoContainerViewPresenter presenter);

  public abstract void setControlListener(@Nullable IOnVideoControlListener controlListener);

  public abstract void setProgressChangeListener(@Nullable SeekBar.OnSeekBarChangeListener progressChangeListener);

  /**
   * Uses the default binding component; `attachToRoot` has the usual `LayoutInflater` meaning, and
   * a null `root` leaves the view detached.
   */
  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if `DataBindingUtil` resolves `R.layout.view_video_container` to a
    // subclass of this type.
    return (ViewVideoContainerBinding)DataBindingUtil.inflate(inflater, R.layout.view_video_container, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so `LayoutInflater` generates no parent layout
   * params for the root view.
   */
  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ViewVideoContainerBinding)DataBindingUtil.inflate(inflater, R.layout.view_video_container, null, false, bindingComponent);
  }

  /**
   * Binds an already-inflated view rather than inflating a new one, using the default component.
   */
  public static ViewVideoContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewVideoContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the protected static `ViewDataBinding.bind`, keyed by this layout id, and casts
    // the result.
    return (ViewVideoContainerBinding)bind(bindingComponent, view, R.layout.view_video_container);
  }
}
