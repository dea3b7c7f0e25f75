/*
 * Drives an audio player that morphs between a mini player (slide offset 0) and a full player
 * (offset 1) as a bottom sheet slides. The fragment inflates a data-bound layout tied to a
 * PlayerPresenter. For every offset the BottomSheetCallbackHandler reports, it recomputes scales,
 * translations, alphas, rotations and clickability, plus presenter observables such as toolbar
 * height and control alpha, taking separate portrait and landscape paths. Screen and dimension
 * values cached in createPresenter feed these formulas, and the screen width, height, action bar
 * height and snapped height are filled only in landscape. It also forwards user seek bar drags and
 * carousel snaps to the presenter, plays vote animations on presenter callbacks, and locks the
 * menu when fully expanded.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.annimon.stream.function.Consumer;
import com.google.android.gms.cast.framework.CastButtonFactory;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.view.MVPFragment;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.events.IMenuEvents;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.ui.decoration.ChannelItemDecoration;
import de.cyvevia.framework.ui.view.SnappyRecyclerView;
import de.cyvevia.framework.util.PlayServicesHelper;
import de.cyvevia.framework.utils.Constants;

/**
 * One instance receives three kinds of input: seek bar drag events, bottom sheet slide offsets,
 * and the presenter's voting callbacks.
 */
public class PlayerFragment extends MVPFragment<PlayerPresenter> implements SeekBar.OnSeekBarChangeListener,
        IBottomSheetObserver,
        PlayerPresenter.IVotingEvents {
    private static final String TAG = "PlayerFragment";
    /**
     * Argument key, built from TAG as "PlayerFragment.offset", under which the starting slide
     * offset is stored and later read back in onActivityCreated.
     */
    private static final String BUNDLE_EXTRA_INITIAL_OFFSET = TAG + ".offset";
    /**
     * Created eagerly so onCreate can inject the shared BottomSheetCallbackHandler into it before
     * registering this fragment as an observer.
     */
    private BottomSheetCallbackHandlerDelegate mBottomSheetCallbackHandlerDelegate = new BottomSheetCallbackHandlerDelegate();
    // This is used to make the play button appear smaller in mini player.
    private float mPlayButtonScaleFactor = 1;
    //The container of the play, rewind and forward buttons.
    private View mPlayerControlsContainer;

    /**
     * Cached in onCreateView and used by the translation helpers, which check for null so they
     * return neutral values before the view exists.
     */
    private View mPlayPauseButton;
    private View mVoteUpButton;
    private View mVoteDownButton;
    /**
     * Read from resources only in landscape; getCollapsingToolbarHeight also uses it as the
     * fallback when the peek passed in is 0.
     */
    private float mSnappedRecyclerViewHeight;

    /**
     * Captured once in createPresenter; the slide handler runs its portrait or landscape branch by
     * comparing against this, and runs neither for any other orientation value.
     */
    private int mOrientation;
    /**
     * Recomputed from the presenter's content mode (true for modes 1 and 5) each time the peek
     * height or slide offset is recalculated, so it follows content changes.
     */
    private boolean isLiveStream = false;
    private AudioPlayerModule mAudioPlayerModule;
    private float mActionBarHeight;
    private float mNestedScrollWidth;
    private float mImageHeight;
    private float mThumbSize;
    /**
     * Chosen in setPlayerPeakHeightExpanded from one of two dimensions depending on isLiveStream,
     * and fed into the landscape toolbar and margin formulas and the portrait threshold.
     */
    private float mPlayerPeakHeightExpanded;
    private ViewDataBinding mBinding;
    /**
     * Emits menu lock or unlock events on every slide offset change.
     */
    private MVPEventEmitter<IMenuEvents> mIMenuEventsMVPEventEmitter = MVPEventEmitter.create(IMenuEvents.class);
    private AdapterObserver mAdapterObserver = new AdapterObserver();
    /**
     * Reports the snapped channel position to the presenter only when scrolling comes to rest, so
     * intermediate positions during a fling are never sent.
     */
    private final RecyclerView.OnScrollListener mOnChannelScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (getView() != null) {
                        View channelRecycler = getView().findViewById(R.id.channelRecycler);
                        if (channelRecycler instanceof SnappyRecyclerView) {
                            mPresenter.setChannelPosition(((SnappyRecyclerView) channelRecycler).getCurrentPosition());
                        }
                    }
            }
        }
    };
    /**
     * Assigned only in landscape; in portrait both stay 0, which affects mImageHeight and the
     * landscape width formulas.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    // --- constructors
    @NonNull
    public static PlayerFragment getInstance(final float offset) {
        // Stores the starting offset in the arguments bundle instead of a field, so it survives
        // the fragment being recreated by the system.
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putFloat(BUNDLE_EXTRA_INITIAL_OFFSET, offset);
        playerFragment.setArguments(arguments);
        return playerFragment;
    }

    /**
     * Caches resource dimensions before returning the presenter. The scale factor is the mini icon
     * size over the full icon size: for example, 32dp over 64dp gives 0.5. An existing presenter
     * is reused, so a repeated call only refreshes the cached metrics.
     */
    @Override
    public PlayerPresenter createPresenter() {
        if (getContext() != null) {
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            mOrientation = resources.getConfiguration().orientation;
            mThumbSize = resources.getDimension(R.dimen.seekbar_thumb_size);
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mScreenWidth = metrics.widthPixels;
                mScreenHeight = metrics.heightPixels;
                mActionBarHeight = resources.getDimension(R.dimen.action_bar_height);
                mSnappedRecyclerViewHeight = resources.getDimension(R.dimen.landscape_snapped_recycler);
            }

            mPlayButtonScaleFactor = resources.getDimension(R.dimen.play_icon_size_mini_player) / resources.getDimension(R.dimen.play_icon_size);
        }

        if (mPresenter != null) return mPresenter;
        return new PlayerPresenter(getActivity(), this);
    }

    /**
     * Injection must come before getHandler, or the handler field is still null; onResume
     * registers the same observer again after each pause.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBottomSheetCallbackHandlerDelegate.inject(getContext());
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        // The presenter must already exist here, because the layout's bindings read it through the
        // presenter variable.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setVariable(BR.presenter, mPresenter);

        // Turns off nested scrolling on the inner lists so they do not take part in nested
        // scrolling with their parent; any list missing from the current layout variant is
        // skipped.
        View channelContentRecyclerView = view.findViewById(R.id.channelContentRecyclerView);
        if (channelContentRecyclerView != null) {
            ViewCompat.setNestedScrollingEnabled(channelContentRecyclerView, false);
        }
        View podCastRecyclerView = view.findViewById(R.id.podCastRecyclerView);
        if (podCastRecyclerView != null) {
            ViewCompat.setNestedScrollingEnabled(podCastRecyclerView, false);
        }
        View channelRecycler = view.findViewById(R.id.channelRecycler);
        if (channelRecycler != null) {
            ViewCompat.setNestedScrollingEnabled(channelRecycler, false);
        }

        // Passes on whatever module was given through setAudioPlayerModule before this point; it
        // is null if none was set.
        mPresenter.setAudioPlayerModule(mAudioPlayerModule);

        View seekBar = view.findViewById(R.id.seekBar);
        if (seekBar instanceof SeekBar) {
            ((SeekBar) seekBar).setOnSeekBarChangeListener(this);
        }

        View recyclerView = view.findViewById(R.id.channelRecycler);

        View seekBarAndSpannedRVContainer = view.findViewById(R.id.seekBarAndSpannedRVContainer);
        if (seekBarAndSpannedRVContainer != null) {
            // Invokes the container's click handling once at creation, if the current layout has
            // the container.
            seekBarAndSpannedRVContainer.performClick();
        }

        // The scroll listener is attached with a delay, so the channel position is only reported after setup.
        if (recyclerView instanceof SnappyRecyclerView) {
            SnappyRecyclerView snappyRecyclerView = (SnappyRecyclerView) recyclerView;
            // Horizontal orientation is what lets the carousel snap sideways between channels.
            snappyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            snappyRecyclerView.addItemDecoration(new ChannelItemDecoration());
            // Delays attaching the listener by 3000 ms via a Handler on the calling (main) thread,
            // so idle states during initial setup do not overwrite the presenter's channel
            // position.
            new Handler().postDelayed(() -> ((SnappyRecyclerView) recyclerView).addOnScrollListener(mOnChannelScrollListener), 3000);
        }

        mPlayerControlsContainer = view.findViewById(R.id.playerControlsContainer);
        mPlayPauseButton = view.findViewById(R.id.playPauseButton);
        mVoteUpButton = view.findViewById(R.id.voteUpLottie);
        mVoteDownButton = view.findViewById(R.id.voteDownLottie);

        // Needs the cached views and the presenter, so it must run after the lookups above.
        setPlayerPeakHeightExpanded();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Picks the expanded peek height from the content mode and derives the image height as 16:9 of
     * the width left beside the right bar. For example, a width of 1920 and a right bar of 640
     * give 1280 * 9 / 16 = 720. It then lays out the collapsed state by calling the slide handler
     * with offset 0.
     */
    @Override
    public void setPlayerPeakHeightExpanded() {

        isLiveStream = mPresenter.mAudioPresenterModel.get().mContentMode.get() == 1
                || mPresenter.mAudioPresenterModel.get().mContentMode.get() == 5;
        mPlayerPeakHeightExpanded = isLiveStream ? getResources().getDimension(R.dimen.player_peek_height_expanded_live_stream) : getResources().getDimension(R.dimen.player_peek_height_expanded_maxi);
        mNestedScrollWidth = mPresenter.mRightBarWidth.get();
        mImageHeight = ((mScreenWidth - mNestedScrollWidth) * 9) / 16;
        // For content modes 1 and 5, the play button starts shifted up by the presenter's size
        // difference between the maxi and mini players.
        handleViewAction(R.id.playPauseButtonContainer, thisView -> thisView.setTranslationY(isLiveStream ? -mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get() : 0));
        onBottomSheetSlideOffsetChanged(0, mPlayerPeakHeightExpanded);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast button is wired up only when the Play Services check passes; otherwise it stays
        // unconfigured.
        View button = getView(R.id.chromecastButton);
        if (button instanceof MediaRouteButton) {
            if (PlayServicesHelper.checkPlayServices(getActivity())) {
                CastButtonFactory.setUpMediaRouteButton(getActivity(), (MediaRouteButton) button);
            }
        }

        mPresenter.updateMaxToolBarHeight();

        if (getView() != null) {
            Bundle arguments = getArguments();
            // Uses 0.1 when there are no arguments. The call is posted so it runs after layout,
            // when the view widths used by the translation helpers are no longer zero.
            final float offset = arguments != null ? arguments.getFloat(BUNDLE_EXTRA_INITIAL_OFFSET) : 0.1f;
            getView().post(() -> onBottomSheetSlideOffsetChanged(offset, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so offsets reach this fragment only while it is
        // resumed.
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);
        // The presenter keeps the child fragment manager from the latest resume.
        mPresenter.mChildFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBottomSheetCallbackHandlerDelegate.getHandler().unregisterEventObserver(this);
    }

    /**
     * Changes the stored starting offset only when arguments already exist; it takes effect the
     * next time onActivityCreated runs.
     */
    public void updateArguments(float offset) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putFloat(BUNDLE_EXTRA_INITIAL_OFFSET, offset);
        }
    }

    public void setAudioPlayerModule(@NonNull AudioPlayerModule audioPlayerModule) {
        mAudioPlayerModule = audioPlayerModule;
    }

    /**
     * Handles a slide offset from 0 (collapsed) to 1 (expanded). progress is offset over the
     * threshold, capped at 1: with threshold 0.5, offset 0.25 gives 0.5 and offset 0.8 gives 1.
     * The offset is stored in the presenter before the context check, so it is recorded even when
     * the fragment is detached.
     */
    @Override
    public void onBottomSheetSlideOffsetChanged(float offset, float peek) {
        mPresenter.mOffset.set(offset);
        isLiveStream = mPresenter.mAudioPresenterModel.get().mContentMode.get() == 1
                || mPresenter.mAudioPresenterModel.get().mContentMode.get() == 5;

        if (getContext() == null) return;
        float threshold = getSlideThreshold();
        float progress = Math.min(1, offset / threshold);

        // At exactly offset 0 the secondary controls stop taking clicks; the portrait handler
        // called below may override this.
        if (offset == 0) {
            handleViewAction(R.id.speedLabel, thisView -> thisView.setClickable(false));
            handleViewAction(R.id.previousButton, thisView -> thisView.setClickable(false));
            handleViewAction(R.id.rewindButton, thisView -> thisView.setClickable(false));
            handleViewAction(R.id.nextButton, thisView -> thisView.setClickable(false));
            handleViewAction(R.id.forwardButton, thisView -> thisView.setClickable(false));
        } else {
            handleViewAction(R.id.speedLabel, thisView -> thisView.setClickable(true));
            handleViewAction(R.id.previousButton, thisView -> thisView.setClickable(true));
            handleViewAction(R.id.rewindButton, thisView -> thisView.setClickable(true));
            handleViewAction(R.id.nextButton, thisView -> thisView.setClickable(true));
            handleViewAction(R.id.forwardButton, thisView -> thisView.setClickable(true));
        }

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            onBottomSheetSlideOffsetChangedLandscape(offset, mPlayerPeakHeightExpanded, getContext());
        }

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            onBottomSheetSlideOffsetChangedPortrait(offset, threshold, progress);
        }
        Log.d(TAG, "Dif tranlation: " + mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get());
        // For content modes 1 and 5 the shift is -(1 - offset) times the size difference: the full
        // difference when collapsed, shrinking linearly to 0 when expanded.
        handleViewAction(R.id.playPauseButtonContainer, thisView -> thisView.setTranslationY(isLiveStream ? -(1 - offset) * mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get() : 0));
        handleViewAction(R.id.expanderToggle2, thisView -> thisView.setTranslationY(isLiveStream ? -(1 - offset) * mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get() : 0));
        handleViewAction(R.id.closeIcon, thisView -> thisView.setTranslationY(isLiveStream ? -(1 - offset) * mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get() : 0));
        handleViewAction(R.id.miniPlayerInfoContainer, thisView -> thisView.setTranslationY(isLiveStream ? -(1 - offset) * mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get() : 0));
        if (getResources().getBoolean(R.bool.has_background_image)) {
            // Background alpha goes from 255 to 0 as the sheet opens; for example, offset 0.5
            // gives (int) 127.5 = 127.
            handleViewAction(R.id.playerControlsContainer, thisView -> thisView.getBackground().setAlpha((int) (255 * (1 - offset))));
            handleViewAction(R.id.channelRecycler, thisView -> thisView.getBackground().setAlpha((int) (255 * (1 - offset))));
        }
        // Vote buttons fade in linearly with the offset.
        handleViewAction(R.id.voteUpLottie, thisView -> thisView.setAlpha(offset));
        handleViewAction(R.id.voteDownLottie, thisView -> thisView.setAlpha(offset));

        // Skipped at progress 0, which happens only at offset 0, leaving the vote buttons where
        // they were last placed.
        if (progress != 0) {
            // Vote up slides in from the left by its own width times (1 - progress), minus a fixed
            // initial shift; at progress 1 only the initial shift is left.
            handleViewAction(R.id.voteUpLottie, thisView -> thisView.setTranslationX(getVoteUpButtonTranslationX(progress) - getContext().getResources().getDimension(R.dimen.initial_lottie_translation)));
            handleViewAction(R.id.voteDownLottie, thisView -> thisView.setTranslationX(getVoteDownButtonTranslationX(progress) + getContext().getResources().getDimension(R.dimen.initial_lottie_translation)));
        }

        // The menu is locked only at exactly offset 1; every other offset unlocks it.
        if (offset == 1) {
            mIMenuEventsMVPEventEmitter.getEvents().onMenuLockUnlock(true);
        } else {
            mIMenuEventsMVPEventEmitter.getEvents().onMenuLockUnlock(false);
        }
    }

    // --- Event Handler
    private void onBottomSheetSlideOffsetChangedPortrait(float offset, float threshold, float progress) {
        // Scale moves linearly from the mini factor to 1: with a factor of 0.5, offset 0.5 gives
        // 0.75.
        float scale = mPlayButtonScaleFactor + offset * (1 - mPlayButtonScaleFactor);
        handleViewAction(R.id.playPauseButtonContainer, thisView -> thisView.setScaleY(scale));
        handleViewAction(R.id.playPauseButtonContainer, thisView -> thisView.setScaleX(scale));
        // Maps offsets from the threshold up to 1 onto 0 to 1, and clamps anything below the
        // threshold to 0. For example, threshold 0.6 and offset 0.8 give 0.2 / 0.4 = 0.5.
        float secondProgress = Math.min(1, Math.max(0, (offset - threshold)) / (1 - threshold));
        mPresenter.mPlayerControlAlpha.set(secondProgress);
        Log.d(TAG, "Second progress: " + secondProgress);
        // Toolbar height grows with the second progress; for example, 0.5 of a 600px maximum gives
        // 300.
        int height = (int) (secondProgress * mPresenter.mMaxCollapsingToolbarHeight.get());
        mPresenter.mCollapsingToolbarHeight.set(height);
        Log.d(TAG, "onBottomSheetSlideOffsetChangedPortrait: TOOLBAR: " + height);
        // The expander arrows rotate from the full constant angle down to 0 as the sheet finishes
        // expanding.
        float expanderRotation = Constants.EXPAND_TOGGLE_ROTATION * (1 - secondProgress);
        handleViewAction(R.id.expanderToggle1, thisView -> thisView.setRotation(expanderRotation));
        handleViewAction(R.id.expanderToggle2, thisView -> thisView.setRotation(expanderRotation));

        float playPauseButtonTranslationX = getPlayButtonTranslationX(progress);
        handleViewAction(R.id.playPauseButtonContainer, (button) -> button.setTranslationX(playPauseButtonTranslationX));
        // The Lottie view gets the negated helper value, so it moves opposite to the helper's
        // result.
        handleViewAction(R.id.animationView, (lottie) -> lottie.setTranslationX(-getLottieAnimationTranslationX(progress)));

        handleViewAction(R.id.speedLabel, (speedLabel) -> speedLabel.setAlpha(secondProgress));
        handleViewAction(R.id.rewindButton, (speedLabel) -> speedLabel.setAlpha(secondProgress));
        handleViewAction(R.id.forwardButton, (speedLabel) -> speedLabel.setAlpha(secondProgress));

        // Runs after the caller's offset-based clickability, so in portrait the controls stay
        // unclickable until the offset passes the threshold.
        boolean controlsEnabled = secondProgress != 0;
        handleViewAction(R.id.previousButton, view -> view.setClickable(controlsEnabled));
        handleViewAction(R.id.rewindButton, view -> view.setClickable(controlsEnabled));
        handleViewAction(R.id.forwardButton, view -> view.setClickable(controlsEnabled));
        handleViewAction(R.id.nextButton, view -> view.setClickable(controlsEnabled));

        // Mini player info fades out over the first part of progress, reaching 0 once progress
        // hits the INFO_ALPHA_TRESS_HOLD constant.
        float alpha = 1 - Math.min(1, (progress / Constants.INFO_ALPHA_TRESS_HOLD));
        handleViewAction(R.id.miniPlayerInfoContainer, thisView -> thisView.setAlpha(alpha));
        handleViewAction(R.id.closeIcon, thisView -> thisView.setAlpha(alpha));
        // The close icon shows only when the resource flag allows it and the info is not fully
        // faded out.
        handleViewAction(R.id.closeIcon, thisView -> thisView.setVisibility(getContext().getResources().getBoolean(R.bool.audio_player_close_button_visible) && alpha != 0 ? View.VISIBLE : View.GONE));

        // Both control groups are placed relative to the play button's current translation, so
        // they travel with it.
        setLeftControlsTranslation(secondProgress, playPauseButtonTranslationX);
        setRightControlsTranslations(secondProgress, playPauseButtonTranslationX);

        //Translate the channelRecyclerView up by mThumbSize / 2
        //This prevents the snappyscrollview to overlap the seekbar
        float yTranslation = -secondProgress * (mThumbSize / 2);
        handleViewAction(R.id.channelRecyclerContainer, thisView -> thisView.setTranslationY(yTranslation));
        handleViewAction(R.id.divider_line, thisView -> thisView.setTranslationY(yTranslation));
        handleViewAction(R.id.nestedScrollView, thisView -> thisView.setTranslationY(yTranslation));
        handleViewAction(R.id.seekBarFakeContainer, thisView -> thisView.setTranslationY(yTranslation));
        handleViewAction(R.id.shadow_layout, thisView -> thisView.setTranslationY(yTranslation));
        handleViewAction(R.id.channel_chooser_shadow, thisView -> thisView.setTranslationY(yTranslation));
        //The second translation prevents the collapsing buttons to overlap the progress layout.
        handleViewAction(R.id.collapsingToolBar, (collapsingToolbar) -> collapsingToolbar.setTranslationY(yTranslation + mThumbSize / 2));
    }

    /**
     * Landscape layout for an offset. Scale is (1 - factor) * offset + 1: with factor 0.5 it runs
     * from 1 at offset 0 to 1.5 at offset 1. The peek value passed in is used only for the toolbar
     * height.
     */
    private void onBottomSheetSlideOffsetChangedLandscape(float offset, float peek, @NonNull Context context) {
        float scaleValueBottomSheet = (1 - mPlayButtonScaleFactor) * offset + 1;
        handleViewAction(R.id.playPauseButtonContainer, (button) -> button.setScaleY(scaleValueBottomSheet));
        handleViewAction(R.id.playPauseButtonContainer, (button) -> button.setScaleX(scaleValueBottomSheet));
        mNestedScrollWidth = mPresenter.mRightBarWidth.get();
        // The toolbar height must be stored before getBottomBarTranslation runs, because that
        // helper reads it back from the presenter.
        mPresenter.mCollapsingToolbarHeight.set(getCollapsingToolbarHeight(offset, peek));
        Log.d(TAG, "onBottomSheetSlideOffsetChangedLandscape: TOOLBAR: " + getCollapsingToolbarHeight(offset, peek));


        float bottomBarTranslation = getBottomBarTranslation();


        // The toolbar turns transparent only while the bottom bar translation is negative.
        handleViewAction(R.id.collapsingToolBar, (collapsingToolbar) -> {
            if (bottomBarTranslation < 0) {
                collapsingToolbar.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            } else {
                collapsingToolbar.setBackgroundColor(context.getResources().getColor(R.color.player_main_color));
            }
        });
        // Vertical image scale is the smaller of the offset and the translation, so any negative
        // translation gives a negative scale.
        handleViewAction(R.id.player_image, (playerImage) -> playerImage.setScaleY(Math.min(offset, bottomBarTranslation)));
        Log.d(TAG, "BottomBarTranslation" + bottomBarTranslation);
        // The seek bar container moves down by the negated translation while the translation is at
        // or below 0, and stays put once it is positive.
        handleViewAction(R.id.seekBarAndSpannedRVContainer, seekbarAndChannels -> seekbarAndChannels.setTranslationY(bottomBarTranslation > 0 ? 0 : -bottomBarTranslation));
        if (getView(R.id.playPauseButtonContainer) != null) {
            handleViewAction(R.id.expanderToggle1, thisView -> {
                // The distance between the play container's bottom and its height, applied fully
                // at offset 0 and shrinking to nothing at offset 1.
                float v = getView(R.id.playPauseButtonContainer).getBottom() - getView(R.id.playPauseButtonContainer).getHeight();
                thisView.setTranslationY(v * (1 - offset));
            });
        }
        float expanderRotation = Constants.EXPAND_TOGGLE_ROTATION * (1 - offset);
        handleViewAction(R.id.expanderToggle1, thisView -> thisView.setRotation(expanderRotation));
        handleViewAction(R.id.expanderToggle2, thisView -> thisView.setRotation(expanderRotation));
        // Pivots pin the image layout to the left edge, the scroll view to the right screen edge,
        // and the image's vertical scaling to its top.
        handleViewAction(R.id.player_image_layout, thisView -> thisView.setPivotX(0));
        handleViewAction(R.id.nestedScrollView, thisView -> thisView.setPivotX(mScreenWidth));
        handleViewAction(R.id.player_image, thisView -> thisView.setPivotY(0));

        handleViewAction(R.id.seekBarAndSpannedRVContainer, (seekBarAndSpannedRVContainer) -> {
            ViewGroup.LayoutParams layoutParams = seekBarAndSpannedRVContainer.getLayoutParams();
            float i = mPresenter.mLeftBarWidth.get() - mScreenWidth;
            // Width runs from the screen width at offset 0 to the left bar width at offset 1; for
            // example, 1920 and 1280 at offset 0.5 give 1600.
            layoutParams.width = (int) ((i * offset) + mScreenWidth);
        });

        handleViewAction(R.id.speedLabel, (speedLabel) -> speedLabel.setAlpha(offset));
        handleViewAction(R.id.rewindButton, (speedLabel) -> speedLabel.setAlpha(offset));
        handleViewAction(R.id.forwardButton, (speedLabel) -> speedLabel.setAlpha(offset));

        // Mini info shows only at exactly offset 0; at any other offset it is invisible but keeps
        // its space.
        handleViewAction(R.id.miniPlayerInfoContainer, thisView -> thisView.setVisibility(offset != 0 ? View.INVISIBLE : View.VISIBLE));
        handleViewAction(R.id.closeIcon, thisView -> thisView.setVisibility(getContext().getResources().getBoolean(R.bool.audio_player_close_button_visible) && offset == 0 ? View.VISIBLE : View.INVISIBLE));
        // Moves the play button from -0.4 of the screen width at offset 0 to 0 at offset 1; a
        // width of 1920 starts at -768.
        handleViewAction(R.id.playPauseButtonContainer, thisView -> thisView.setTranslationX(mScreenWidth * 0.4f * offset - mScreenWidth * 0.4f));
        mPresenter.mPlayerControlAlpha.set(offset);
    }

    //region Get landscape sizing stuff.
    private float getCollapsingToolbarHeight(float offset, float peek) {
        Log.d(TAG, "getCollapsingToolbarHeight: TOOLBAR: offset = " + offset + ", peek = " + peek + ", mPlayerPeakHeightExpanded = " + mPlayerPeakHeightExpanded);
        if (peek == 0) peek = mSnappedRecyclerViewHeight;
        float baseSize = mPlayerPeakHeightExpanded + ((mScreenHeight - peek) * offset) + (mThumbSize * (1 - offset) / 2);
        return baseSize == 0 ? mSnappedRecyclerViewHeight : baseSize;
    }

    private float getBottomBarTranslation() {
        float bottomMargin = getBottomMargin();
        Log.d(TAG, "Bottom margin:" + bottomMargin);
        // A negative bottom margin counts as 0, so only positive spare space pushes the
        // translation up.
        return mPresenter.mCollapsingToolbarHeight.get() - mPlayerPeakHeightExpanded - mSnappedRecyclerViewHeight + (bottomMargin < 0 ? 0 : bottomMargin) - mThumbSize;
    }

    private float getBottomMargin() {
        // Space left in the maximum toolbar after three thumbs, the expanded peek, two action
        // bars, the snapped carousel and the image; it can come out negative.
        return mPresenter.mMaxCollapsingToolbarHeight.get() - (3 * mThumbSize) - mPlayerPeakHeightExpanded - (mActionBarHeight) * 2 - mSnappedRecyclerViewHeight - mImageHeight;
    }
    // endregion

    // region Get potrait sizing stuff/
    private float getSlideThreshold() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) return 0.5f;
        float height = (getResources().getDisplayMetrics().heightPixels - mPlayerPeakHeightExpanded);
        return 1 - (mPresenter.mMaxCollapsingToolbarHeight.get() / height);
    }

    /**
     * Moves the play button from near the left toward the centre. With a 1000px layout, weight sum
     * 5 and a 200px button, the correction is 400 and one slot is 200. Progress 0 gives max(-400,
     * -200) = -200, progress 0.75 gives -100, and progress 1 gives 0. The max keeps the button at
     * least one slot in from the far left.
     */
    private float getPlayButtonTranslationX(float progress) {
        if (mPlayPauseButton != null && mPlayerControlsContainer instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) mPlayerControlsContainer;
            // All items has the same weight, therefore we can divide the entire width by the layout weightsum.
            int allButtonWidth = (int) ((layout.getWidth() / layout.getWeightSum()));
            // get total amount, we must move the play button to the center.
            float correctionValue = (layout.getWidth() / 2f) - (mPlayPauseButton.getWidth() / 2f);// we must substract this too, because we use the translationX attribute of the view which relative to the parent center and not the parent left.
            return Math.max(-correctionValue * (1 - progress), -correctionValue + allButtonWidth);
        }

        return 0;
    }
    // endregion

    private float getLottieAnimationTranslationX(float progress) {
        if (mPlayPauseButton != null && mPlayerControlsContainer instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) mPlayerControlsContainer;
            // All items has the same weight, therefore we can divide the entire width by the layout weightsum.
            int allButtonWidth = (int) ((layout.getWidth() / layout.getWeightSum()));
            // get total amount, we must move the play button to the center.
            float correctionValue = (layout.getWidth() / 2f) - (mPlayPauseButton.getWidth() / 2f);
            return -correctionValue + allButtonWidth - getPlayButtonTranslationX(progress);
        }
        return -1000;
    }

    private float getVoteUpButtonTranslationX(float progress) {
        // Starts one width to the left at progress 0 and reaches 0 at progress 1; 0 when the view
        // is not yet cached.
        return mVoteUpButton != null ? -(mVoteUpButton.getWidth() * (1 - progress)) : 0;
    }

    private float getVoteDownButtonTranslationX(float progress) {
        // Mirror of the vote up offset, starting one width to the right instead.
        return mVoteDownButton != null ? mVoteDownButton.getWidth() * (1 - progress) : 0;
    }

    /**
     * Stacks the left controls behind the play button by their cumulative widths, then closes the
     * gap as progress rises. With rewind 100, previous 100 and speed 80, the offsets are 100, 200
     * and 280. A previous button that is not visible adds no width, so the speed label sits right
     * after rewind. Nothing moves unless all three views exist.
     */
    private void setLeftControlsTranslation(float progress, float correctionValue) {
        View rewindButton = getView(R.id.rewindButton);
        View previousButton = getView(R.id.previousButton);
        View speedLabelButton = getView(R.id.speedLabel);
        if (rewindButton != null && previousButton != null && speedLabelButton != null) {
            float rewindOffset = (rewindButton.getWidth());
            float previousOffset = rewindButton.getWidth() + (previousButton.getVisibility() == View.VISIBLE ? previousButton.getWidth() : 0);
            float speedOffset = previousOffset + speedLabelButton.getWidth();
            float inverseProgress = 1 - progress;
            rewindButton.setTranslationX(correctionValue + (rewindOffset * inverseProgress));
            previousButton.setTranslationX(correctionValue + (previousOffset * inverseProgress));
            speedLabelButton.setTranslationX(correctionValue + (speedOffset * inverseProgress));
        }
    }

    /**
     * Mirror of the left side, subtracting widths. With forward 100 and next 100 at progress 0,
     * the buttons sit 100 and 200 left of the play button; a next button that is not visible adds
     * no width.
     */
    private void setRightControlsTranslations(float progress, float correctionValue) {
        View forwardButton = getView(R.id.forwardButton);
        View nextButton = getView(R.id.nextButton);
        if (forwardButton != null && nextButton != null) {
            float forwardOffset = forwardButton.getWidth();
            float nextOffset = forwardButton.getWidth() + (nextButton.getVisibility() == View.VISIBLE ? nextButton.getWidth() : 0);
            float inverseProgress = 1 - progress;
            forwardButton.setTranslationX(correctionValue - forwardOffset * inverseProgress);
            nextButton.setTranslationX(correctionValue - nextOffset * inverseProgress);
        }
    }

    // --- View helper
    private void handleViewAction(@IdRes int viewId, Consumer<View> action) {
        View view = getView(viewId);
        if (view != null) {
            action.accept(view);
        }
    }

    /**
     * Overload of the fragment's own getView that searches its root; returns null before
     * onCreateView or after the view is destroyed.
     */
    @Nullable
    private View getView(@IdRes int viewId) {
        View view = getView();
        if (view != null) {
            View childView = view.findViewById(viewId);
            if (childView != null) {
                return childView;
            }
        }
        return null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user reach the presenter; progress set from code is ignored, so
        // playback updates are not sent back as seeks.
        if (fromUser) {
            mPresenter.notifyAudioManagerOnProgressChanged(progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the seek bar as touched for the presenter while the user holds it.
        mPresenter.setSeekBarInTouchMode(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mPresenter.setSeekBarInTouchMode(false);
    }

    /**
     * Plays both vote animations from the start frame to the voting start frame, and only when
     * both views exist.
     */
    @Override
    public void startLottie() {
        LottieAnimationView voteUpLottieAnimatiion = (LottieAnimationView) getView(R.id.voteUpLottie);
        LottieAnimationView voteDownLottieAnimation = (LottieAnimationView) getView(R.id.voteDownLottie);
        if (voteDownLottieAnimation != null && voteUpLottieAnimatiion != null) {
            voteDownLottieAnimation.playAnimation(Constants.LOTTIE_ANIMATION_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_START_FRAME);
            voteUpLottieAnimatiion.playAnimation(Constants.LOTTIE_ANIMATION_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_START_FRAME);
        }
    }

    @Override
    public void finnishLottie() {
        LottieAnimationView voteUpLottieAnimatiion = (LottieAnimationView) getView(R.id.voteUpLottie);
        LottieAnimationView voteDownLottieAnimation = (LottieAnimationView) getView(R.id.voteDownLottie);
    }

    @Override
    public void onVoteUp() {
        LottieAnimationView voteUpLottieAnimatiion = (LottieAnimationView) getView(R.id.voteUpLottie);
        if (voteUpLottieAnimatiion != null) {
            // Plays only the voting segment of the up animation, from the voting start frame to
            // the voting end frame.
            voteUpLottieAnimatiion.playAnimation(Constants.LOTTIE_ANIMATION_VOTING_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_END_FRAME);
        }
    }

    @Override
    public void onVoteDown() {
        LottieAnimationView voteDownLottieAnimation = (LottieAnimationView) getView(R.id.voteDownLottie);
        if (voteDownLottieAnimation != null) {
            voteDownLottieAnimation.playAnimation(Constants.LOTTIE_ANIMATION_VOTING_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_END_FRAME);
        }
    }

    @Override
    public void scrollToCurrentPosition(int position) {
    }

    /**
     * Holds a position set through setPosstion; insert notifications are passed straight to the
     * base class.
     */
    private class AdapterObserver extends RecyclerView.AdapterDataObserver {
        int posstion = 0;

        public AdapterObserver() {
        }

        public void setPosstion(int position) {
            posstion = position;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * A static nested class, so it holds no reference to the fragment. MVPInjector fills the
     * annotated public handler field for the given context.
     */
    private static class BottomSheetCallbackHandlerDelegate {
        @MVPInject
        public BottomSheetCallbackHandler mBottomSheetCallbackHandler;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }

        private BottomSheetCallbackHandler getHandler() {
            return mBottomSheetCallbackHandler;
        }
    }
}
