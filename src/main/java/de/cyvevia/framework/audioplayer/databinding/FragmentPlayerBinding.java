/*
 * Gives typed access to every view of the fragment_player layout and holds the PlayerPresenter
 * that drives it. A subclass looks up the views and passes them to the constructor, which stores
 * each one in a public final field and registers the included on-demand section as a child
 * binding. Callers then set the presenter through the abstract setPresenter and reach widgets
 * directly through the fields. The static inflate and bind factories pass the fragment_player
 * layout id to DataBindingUtil, and the overloads without a component fall back to the default
 * DataBindingComponent. Fields marked @Nullable can hold null, so check them before use.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.ui.view.CustomProgressBar;
import de.cyvevia.framework.ui.view.SnappyRecyclerView;
import de.cyvevia.framework.ui.view.SquareImageView;
import de.cyvevia.framework.utils.AnimationView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  /**
   * Nullable, like channelChooserShadow, dividerLine, the player image frames and the container
   * frames below, so callers must null-check before touching it.
   */
  @Nullable
  public final AnimationView animationView;
  @NonNull
  public final ImageView audioPlayerImage;
  @Nullable
  public final FrameLayout channelChooserShadow;
  @NonNull
  public final RecyclerView channelContentRecyclerView;
  @NonNull
  public final SnappyRecyclerView channelRecycler;
  @NonNull
  public final FrameLayout channelRecyclerContainer;
  /**
   * The support library's MediaRouteButton, the widget that lets the user pick an output route for
   * media.
   */
  @NonNull
  public final MediaRouteButton chromecastButton;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;
  @Nullable
  public final View dividerLine;
  @NonNull
  public final FrameLayout expanderToggle1;
  @NonNull
  public final ImageView expanderToggle2;
  @NonNull
  public final ImageView forwardButton;
  @NonNull
  public final ImageView greyChannelChooserLayer;
  /**
   * Shares the CustomProgressBar type with progressBar, so the two are easy to swap by mistake in
   * the constructor.
   */
  @NonNull
  public final CustomProgressBar greyChannelChooserProgressBar;
  @NonNull
  public final LinearLayout maxiPlayerHeadlineContainer;
  @NonNull
  public final LinearLayout miniPlayerInfoContainer;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final ImageView nextButton;
  /**
   * A child binding for an included section, not a view. Its own views are reached through it, and
   * the constructor registers it as contained.
   */
  @NonNull
  public final PartOnDemandInfoBinding onDemandContent;
  @NonNull
  public final SquareImageView playPauseButton;
  @NonNull
  public final FrameLayout playPauseButtonContainer;
  @NonNull
  public final LinearLayout playerControlsContainer;
  @Nullable
  public final FrameLayout playerControlsContainerFrame;
  @Nullable
  public final FrameLayout playerImage;
  @Nullable
  public final RelativeLayout playerImageLayout;
  @NonNull
  public final RecyclerView podCastRecyclerView;
  @NonNull
  public final ImageView previousButton;
  @NonNull
  public final CustomProgressBar progressBar;
  @Nullable
  public final FrameLayout progressBarContainer;
  @NonNull
  public final ImageView rewindButton;
  /**
   * A plain platform SeekBar. Any listener on it is attached outside this class.
   */
  @NonNull
  public final SeekBar seekBar;
  @Nullable
  public final LinearLayout seekBarAndSpannedRVContainer;
  @NonNull
  public final RelativeLayout seekBarFakeContainer;
  @Nullable
  public final FrameLayout shadowLayout;
  @NonNull
  public final ImageView shareButton;
  @NonNull
  public final TextView speedLabel;
  /**
   * Both vote widgets are LottieAnimationView instances from the Lottie library, and the layout
   * decides which animation each one plays.
   */
  @NonNull
  public final LottieAnimationView voteDownLottie;
  @NonNull
  public final LottieAnimationView voteUpLottie;
  @Bindable
  protected PlayerPresenter mPresenter;

  /**
   * Parameters follow the field order one for one. Many neighbours share a type, such as the
   * ImageView and FrameLayout runs, so passing two in swapped order still compiles but wires the
   * wrong widget to the field.
   */
  protected FragmentPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AnimationView animationView, ImageView audioPlayerImage, FrameLayout channelChooserShadow,
      RecyclerView channelContentRecyclerView, SnappyRecyclerView channelRecycler,
      FrameLayout channelRecyclerContainer, MediaRouteButton chromecastButton, ImageView closeIcon,
      CollapsingToolbarLayout collapsingToolBar, View dividerLine, FrameLayout expanderToggle1,
      ImageView expanderToggle2, ImageView forwardButton, ImageView greyChannelChooserLayer,
      CustomProgressBar greyChannelChooserProgressBar, LinearLayout maxiPlayerHeadlineContainer,
      LinearLayout miniPlayerInfoContainer, NestedScrollView nestedScrollView,
      ImageView nextButton, PartOnDemandInfoBinding onDemandContent, SquareImageView playPauseButton,
      FrameLayout playPauseButtonContainer, LinearLayout playerControlsContainer,
      FrameLayout playerControlsContainerFrame, FrameLayout playerImage,
      RelativeLayout playerImageLayout, RecyclerView podCastRecyclerView,
      ImageView previousButton, CustomProgressBar progressBar, FrameLayout progressBarContainer,
      ImageView rewindButton, SeekBar seekBar, LinearLayout seekBarAndSpannedRVContainer,
      RelativeLayout seekBarFakeContainer, FrameLayout shadowLayout, ImageView shareButton,
      TextView speedLabel, LottieAnimationView voteDownLottie, LottieAnimationView voteUpLottie) {
    // The base class is set up before any field is stored, and _localFieldCount sizes its observer
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.audioPlayerImage = audioPlayerImage;
    this.channelChooserShadow = channelChooserShadow;
    this.channelContentRecyclerView = channelContentRecyclerView;
    this.channelRecycler = channelRecycler;
    this.channelRecyclerContainer = channelRecyclerContainer;
    this.chromecastButton = chromecastButton;
    this.closeIcon = closeIcon;
    this.collapsingToolBar = collapsingToolBar;
    this.dividerLine = dividerLine;
    this.expanderToggle1 = expanderToggle1;
    this.expanderToggle2 = expanderToggle2;
    this.forwardButton = forwardButton;
    this.greyChannelChooserLayer = greyChannelChooserLayer;
    this.greyChannelChooserProgressBar = greyChannelChooserProgressBar;
    this.maxiPlayerHeadlineContainer = maxiPlayerHeadlineContainer;
    this.miniPlayerInfoContainer = miniPlayerInfoContainer;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.onDemandContent = onDemandContent;
    // Marks the included section as contained in this binding so the two are rebound together, and
    // this must come after the field is stored.
    setContainedBinding(this.onDemandContent);
    this.playPauseButton = playPauseButton;
    this.playPauseButtonContainer = playPauseButtonContainer;
    this.playerControlsContainer = playerControlsContainer;
    this.playerControlsContainerFrame = playerControlsContainerFrame;
    this.playerImage = playerImage;
    this.playerImageLayout = playerImageLayout;
    this.podCastRecyclerView = podCastRecyclerView;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.seekBarAndSpannedRVContainer = seekBarAndSpannedRVContainer;
    this.seekBarFakeContainer = seekBarFakeContainer;
    this.shadowLayout = shadowLayout;
    this.shareButton = shareButton;
    this.speedLabel = speedLabel;
    this.voteDownLottie = voteDownLottie;
    this.voteUpLottie = voteUpLottie;
  }

  /**
   * Subclasses store the presenter in mPresenter and schedule a rebind. null is allowed.
   */
  public abstract void setPresenter(@Nullable PlayerPresenter presenter);

  @Nullable
  public PlayerPresenter getPresenter() {
    // Null until setPresenter is called.
    return mPresenter;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentPlayerBinding>inflate(inflater, R.layout.fragment_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied to the
    // inflated root.
    return DataBindingUtil.<FragmentPlayerBinding>inflate(inflater, R.layout.fragment_player, null, false, bindingComponent);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from fragment_player, and casts the binding the base class returns
    // for it.
    return (FragmentPlayerBinding)bind(bindingComponent, view, R.layout.fragment_player);
  }
}
