/*
 * Binds a PlayerPresenter's observable state onto the landscape player views and sends thirteen
 * click sources back to the presenter. The presenter and every observable read from it are
 * registered in numbered slots. A change notification enters onFieldChange, which ORs one bit into
 * mDirtyFlags and returns true so that a pass is scheduled. executeBindings takes and clears those
 * bits, re-reads and re-registers only the values whose masks meet them, writes the matching
 * views, then runs the included on-demand binding in the same pass. mDirtyFlags is the state
 * shared between notifying threads and the pass, and every access to it holds the lock on this.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.enums.PlayerControlType;

/**
 * Landscape binding of fragment_player (layout-land). It binds the same presenter state as
 * FragmentPlayerBindingImpl; the image column and the scroll column take the widths the presenter
 * computes, and the live progress bar has no container of its own.
 */
public class FragmentPlayerBindingLandImpl extends FragmentPlayerBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Include table sized to the same 43 slots as the bindings array; mapBindings uses it to
     * create the nested binding for part_on_demand_info, which the private constructor then takes
     * from slot 28 as a PartOnDemandInfoBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id alone; their slots 34 to 42 come after the
     * expression slots, so adding a view to either range means raising the 43 given to both
     * IncludedLayouts and mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // part_on_demand_info is included in the scroll column (index 20) and bound at index 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The three arrays are parallel: position 0 of each gives the layout name, its slot and
        // its resource, so a further include inside slot 20 needs an entry at the same position in
        // all three.
        sIncludes.setIncludes(20,
            new String[] {"part_on_demand_info"},
            new int[] {28},
            new int[] {R.layout.part_on_demand_info});
        // Views that carry an id but no expression of their own; mapBindings finds them by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 34 is cast to ImageView for the base class; this id, together with
        // greyChannelChooserLayer and greyChannelChooserProgressBar, is also handed to
        // setImageWithUrlString, so renaming any of the three in the layout affects both this
        // lookup and the image binding.
        sViewsWithIds.put(R.id.audioPlayerImage, 34);
        sViewsWithIds.put(R.id.greyChannelChooserLayer, 35);
        sViewsWithIds.put(R.id.greyChannelChooserProgressBar, 36);
        // From here on the views get no expression in this class; each reaches the base class only
        // through its slot cast in the private constructor, for example slot 42 becoming the
        // MediaRouteButton argument and slot 41 an ImageView.
        sViewsWithIds.put(R.id.seekBarAndSpannedRVContainer, 37);
        sViewsWithIds.put(R.id.seekBarFakeContainer, 38);
        sViewsWithIds.put(R.id.playerControlsContainer, 39);
        sViewsWithIds.put(R.id.miniPlayerInfoContainer, 40);
        sViewsWithIds.put(R.id.expanderToggle2, 41);
        sViewsWithIds.put(R.id.chromecastButton, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the title; slot 23 shows it as well, so one change of mTitle, bit 0x8, rewrites both
     * texts in the same pass.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows the subtitle, and its visibility flag is true only when TextUtils.isEmpty is false, so
     * a null and an empty subtitle give the same result; slot 24 follows the identical rule.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Holds the include at slot 20; no expression writes it, it is only cast and has its tag
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Shows mShortTitle; written when bit 0x20, the model holder, the presenter or a full rebind
     * is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Second view bound to the title, paired with slot 14.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Second view bound to the subtitle, with the same non-empty visibility test as slot 15.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Track-list link: its visibility flag needs content mode 1 and a non-empty
     * mPlayListUrlExternal, and a tap reaches onGoToTrackListClicked through mCallback32 with the
     * view's context.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Progress bar whose visibility flag is content mode 1 and mIsTitleListLoading together; it is
     * separate from progressBar, whose visibility follows showProgressbar.
     */
    @NonNull
    private final de.cyvevia.framework.ui.view.CustomProgressBar mboundView30;
    /**
     * Its visibility flag is true only in content mode 4 while mIsAdditionalPodCastsButtonClicked
     * is false, so once the presenter sets that flag the result turns false; a tap reaches
     * onAdditionalPodCastContentClick through mCallback33.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each listener is built with a source id equal to its field number minus 20, which
     * _internalCallbackOnClick switches on; mCallback21 carries 1 and sits on speedLabel for
     * SPEED, and this one carries 2 and sits on previousButton for PREVIOUS.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Id 3, on rewindButton, sends REWIND.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Id 4, attached to playPauseButtonContainer rather than playPauseButton, sends PLAY_PAUSE.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Id 5, on forwardButton, sends FORWARD.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Id 6, on nextButton, sends NEXT.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Id 7, on expanderToggle1, calls onExpandToggle; expanderToggle2 gets no listener here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Id 8, on closeIcon, calls onClose.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Id 9, on voteDownLottie, calls onVoteClicked with false.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Id 10, on shareButton, calls onShare with the clicked view's context.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Id 11, on voteUpLottie, calls onVoteClicked with true.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Id 12, on the slot 29 text, calls onGoToTrackListClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Id 13, on the slot 33 text, calls onAdditionalPodCastContentClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * Views are located once, here, by mapBindings walking the root; the private constructor only
     * casts array entries, so each slot number it reads must match the layout's tag or id for that
     * view.
     */
    public FragmentPlayerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: the bound views 0 to 33, then the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the base constructor; a misplaced slot either throws
     * ClassCastException during construction or hands the base class the wrong view. The null
     * arguments leave those base fields null in this binding, so any code that uses them must
     * allow for null.
     */
    private FragmentPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 32 observed slots, matching the cases of onFieldChange.
        super(bindingComponent, root, 32
            , null
            , (android.widget.ImageView) bindings[34]
            , null
            , (android.support.v7.widget.RecyclerView) bindings[31]
            , (de.cyvevia.framework.ui.view.SnappyRecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.support.v7.app.MediaRouteButton) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , null
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[36]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (de.cyvevia.framework.audioplayer.databinding.PartOnDemandInfoBinding) bindings[28]
            , (de.cyvevia.framework.ui.view.SquareImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[39]
            , null
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[5]
            , null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , null
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            );
        // These ten views have expressions but no base-class field, so this class keeps them
        // itself; slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView30 = (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[30];
        this.mboundView33 = (android.widget.TextView) bindings[33];
        // mapBindings has already used the layout's binding tags to find these views, so clearing
        // them here frees those tags for other use.
        this.channelContentRecyclerView.setTag(null);
        this.channelRecycler.setTag(null);
        this.channelRecyclerContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.collapsingToolBar.setTag(null);
        this.expanderToggle1.setTag(null);
        this.forwardButton.setTag(null);
        this.maxiPlayerHeadlineContainer.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView14.setTag(null);
        this.mboundView15.setTag(null);
        this.mboundView20.setTag(null);
        this.mboundView22.setTag(null);
        this.mboundView23.setTag(null);
        this.mboundView24.setTag(null);
        this.mboundView29.setTag(null);
        this.mboundView30.setTag(null);
        this.mboundView33.setTag(null);
        this.nestedScrollView.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.playPauseButtonContainer.setTag(null);
        this.playerImage.setTag(null);
        this.playerImageLayout.setTag(null);
        this.podCastRecyclerView.setTag(null);
        this.previousButton.setTag(null);
        this.progressBar.setTag(null);
        this.rewindButton.setTag(null);
        this.seekBar.setTag(null);
        this.shareButton.setTag(null);
        this.speedLabel.setTag(null);
        this.voteDownLottie.setTag(null);
        this.voteUpLottie.setTag(null);
        // Links the root view to this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        mCallback22 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 2);
        mCallback23 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 3);
        mCallback24 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 4);
        mCallback25 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 5);
        mCallback26 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 6);
        mCallback27 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 7);
        mCallback28 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 8);
        mCallback29 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 9);
        mCallback30 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 10);
        mCallback31 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 11);
        mCallback32 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 12);
        mCallback33 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 13);
        // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit
        // 0x40000000; every value mask and the listener mask contain that bit, so the first pass
        // still writes all views, and the listeners exist by then because they are built just
        // above.
        invalidateAll();
    }

    /**
     * Marks this binding and its include for a full rewrite and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending bits are dropped, which loses nothing
                // because bit 30 alone opens every block in executeBindings.
                mDirtyFlags = 0x40000000L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately;
        // executeBindings later runs it through executeBindingsOn.
        onDemandContent.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the include still has work, for example right
     * after a presenter change and before the scheduled pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's flags; the include's check runs outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included part counts too, since it is bound in the same pass.
        if (onDemandContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used by callers that set variables by BR id; only BR.presenter is known here,
     * and any other id returns false with nothing changed. A value that is not a PlayerPresenter
     * fails the cast with ClassCastException, while null passes through to setPresenter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.PlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes first so the change listener moves from the old presenter to the new one
     * at slot 29, and a null presenter just drops it. Bit 0x20000000 is in every value mask, so
     * the next pass re-reads all observables from the new presenter, while the click listeners
     * stay attached because they read mPresenter at click time.
     */
    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.PlayerPresenter Presenter) {
        updateRegistration(29, Presenter);
        this.mPresenter = Presenter;
        // Set under the lock, like every other write to mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Tells observers of this binding itself that its presenter property changed; the rebind
        // request follows.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered under. Slots 0 to 29 set bit 1L << slot,
     * but slots 30 and 31 set bits 31 and 32 because bit 30 is the full-rebind bit; for example a
     * change of mLeftBarWidth arrives as slot 30 and sets 0x80000000. A true result makes the base
     * class schedule a pass, false lets the event go.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMAudioPresenterModel((android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel>) object, fieldId);
            case 1 :
                return onChangePresenterMAudioPresenterModelGet((de.cyvevia.framework.presenter.models.AudioPresenterModel) object, fieldId);
            case 2 :
                return onChangePresenterMAudioPresenterModelMIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterMAudioPresenterModelMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMAudioPresenterModelMSubtitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMAudioPresenterModelMShortTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangePresenterMAudioPresenterModelMImageUrl((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangePresenterMAudioPresenterModelMMaxProgress((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangePresenterMAudioPresenterModelMProgress((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangePresenterMAudioPresenterModelMContentMode((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangePresenterMAudioPresenterModelMHasPreviousAudio((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePresenterMAudioPresenterModelMHasNextAudio((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePresenterMAudioPresenterModelMIsTitleListLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePresenterMChannelPresenterHelper((android.databinding.ObservableField<de.cyvevia.framework.presenter.models.ChannelPresenterHelper>) object, fieldId);
            case 14 :
                return onChangePresenterMChannelPresenterHelperMChannelPresenters((android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelPresenter>) object, fieldId);
            case 15 :
                return onChangePresenterMChannelPresenterHelperMChannelContentPresenters((android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelContentPresenter>) object, fieldId);
            case 16 :
                return onChangePresenterMChannelPresenterHelperMChannelPosition((android.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangePresenterMChannelPresenterHelperMShowProgressbar((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangePresenterMChannelPresenterHelperMHasTrackInfo((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangePresenterMChannelPresenterHelperMScrollToPosition((android.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangePresenterMPodCastItems((android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.PodCastItemPresenter>) object, fieldId);
            case 21 :
                return onChangePresenterMCollapsingToolbarHeight((android.databinding.ObservableFloat) object, fieldId);
            case 22 :
                return onChangePresenterMPlayerControlAlpha((android.databinding.ObservableFloat) object, fieldId);
            case 23 :
                return onChangePresenterMIsPlayerBuffering((android.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangePresenterMIsVotable((android.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangePresenterMVotedUpCurrentTrack((android.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangePresenterMVotedDownCurrentTrack((android.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangePresenterMIsAdditionalPodCastsButtonClicked((android.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangePresenterMAudioPresenterModelMPlayListUrlExternal((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 29 :
                return onChangePresenter((de.cyvevia.framework.presenter.PlayerPresenter) object, fieldId);
            case 30 :
                return onChangePresenterMLeftBarWidth((android.databinding.ObservableFloat) object, fieldId);
            case 31 :
                return onChangePresenterMRightBarWidth((android.databinding.ObservableFloat) object, fieldId);
        }
        // An unknown slot is ignored and schedules nothing.
        return false;
    }
    /**
     * Fires when a new model is put into the holder; each model block's mask contains 0x1, so
     * every child observable is read again from the new model and registered in place of the old
     * one's.
     */
    private boolean onChangePresenterMAudioPresenterModel(android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> PresenterMAudioPresenterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model object itself is observed in slot 1; any other property id it announces returns
     * false and schedules no pass.
     */
    private boolean onChangePresenterMAudioPresenterModelGet(de.cyvevia.framework.presenter.models.AudioPresenterModel PresenterMAudioPresenterModelGet, int fieldId) {
        // The speed label reads the bindable speed text and index of the model.
        if (fieldId == BR._all || fieldId == BR.playbackSpeedText || fieldId == BR.playbackSpeedIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the block that picks the play or pause drawable and its content
     * description.
     */
    private boolean onChangePresenterMAudioPresenterModelMIsPlaying(android.databinding.ObservableBoolean PresenterMAudioPresenterModelMIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites both title texts.
     */
    private boolean onChangePresenterMAudioPresenterModelMTitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites both subtitle texts and their visibility.
     */
    private boolean onChangePresenterMAudioPresenterModelMSubtitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the short title only.
     */
    private boolean onChangePresenterMAudioPresenterModelMShortTitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMShortTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reloads the image through setImageWithUrlString.
     */
    private boolean onChangePresenterMAudioPresenterModelMImageUrl(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sits in both the max mask 0x60000081 and the progress mask 0x60000181, so after a
     * new maximum the current progress is written again.
     */
    private boolean onChangePresenterMAudioPresenterModelMMaxProgress(android.databinding.ObservableInt PresenterMAudioPresenterModelMMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 writes progress only, leaving the maximum alone.
     */
    private boolean onChangePresenterMAudioPresenterModelMProgress(android.databinding.ObservableInt PresenterMAudioPresenterModelMProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 has the widest reach of the model fields: besides the visibility block it sits in
     * the masks for the track-list link, the title-list spinner, the track-info list and the slot
     * 33 text, and in the channel section mask, because all of these combine content mode with
     * another value. Example: going from 1 to 4 turns the channel container flag off and the next,
     * previous and podcast list flags on.
     */
    private boolean onChangePresenterMAudioPresenterModelMContentMode(android.databinding.ObservableInt PresenterMAudioPresenterModelMContentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sets only previousButton's enabled state; its visibility is driven by content
     * mode.
     */
    private boolean onChangePresenterMAudioPresenterModelMHasPreviousAudio(android.databinding.ObservableBoolean PresenterMAudioPresenterModelMHasPreviousAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sets only nextButton's enabled state.
     */
    private boolean onChangePresenterMAudioPresenterModelMHasNextAudio(android.databinding.ObservableBoolean PresenterMAudioPresenterModelMHasNextAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 also reopens the content-mode read, since the spinner at slot 30 needs both
     * values in the same pass.
     */
    private boolean onChangePresenterMAudioPresenterModelMIsTitleListLoading(android.databinding.ObservableBoolean PresenterMAudioPresenterModelMIsTitleListLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in every channel-helper mask, so a new helper in the holder re-reads and
     * re-registers all six helper fields; it is also in the content-mode read mask, since the
     * track-info flag pairs with content mode.
     */
    private boolean onChangePresenterMChannelPresenterHelper(android.databinding.ObservableField<de.cyvevia.framework.presenter.models.ChannelPresenterHelper> PresenterMChannelPresenterHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the list arrives as BR._all, so bit 0x4000 hands the whole list to
     * GeneralRecyclerViewBindings.setItems again.
     */
    private boolean onChangePresenterMChannelPresenterHelperMChannelPresenters(android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelPresenter> PresenterMChannelPresenterHelperMChannelPresenters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 hands the content list to RecyclerViewBindings.setItems on
     * channelContentRecyclerView.
     */
    private boolean onChangePresenterMChannelPresenterHelperMChannelContentPresenters(android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelContentPresenter> PresenterMChannelPresenterHelperMChannelContentPresenters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-applies the channel position on channelRecycler.
     */
    private boolean onChangePresenterMChannelPresenterHelperMChannelPosition(android.databinding.ObservableInt PresenterMChannelPresenterHelperMChannelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives only progressBar's visibility; its max and progress come from the audio
     * model.
     */
    private boolean onChangePresenterMChannelPresenterHelperMShowProgressbar(android.databinding.ObservableBoolean PresenterMChannelPresenterHelperMShowProgressbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 reopens the content-mode read too, because the content list flag needs mode 1
     * and this flag together; without that read contentMode would stay at its default 0 and the
     * flag would come out false.
     */
    private boolean onChangePresenterMChannelPresenterHelperMHasTrackInfo(android.databinding.ObservableBoolean PresenterMChannelPresenterHelperMHasTrackInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt notifies only when the value actually changes, so setting the same position
     * twice in a row reaches this handler once, not twice.
     */
    private boolean onChangePresenterMChannelPresenterHelperMScrollToPosition(android.databinding.ObservableInt PresenterMChannelPresenterHelperMScrollToPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 hands the podcast list to podCastRecyclerView.
     */
    private boolean onChangePresenterMPodCastItems(android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.PodCastItemPresenter> PresenterMPodCastItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 sets the collapsing toolbar's layout height.
     */
    private boolean onChangePresenterMCollapsingToolbarHeight(android.databinding.ObservableFloat PresenterMCollapsingToolbarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 sets the alpha of maxiPlayerHeadlineContainer.
     */
    private boolean onChangePresenterMPlayerControlAlpha(android.databinding.ObservableFloat PresenterMPlayerControlAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 dims the play/pause button to half alpha while buffering.
     */
    private boolean onChangePresenterMIsPlayerBuffering(android.databinding.ObservableBoolean PresenterMIsPlayerBuffering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 sets the visibility of both vote animations together.
     */
    private boolean onChangePresenterMIsVotable(android.databinding.ObservableBoolean PresenterMIsVotable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 sets the selected state of the up-vote view.
     */
    private boolean onChangePresenterMVotedUpCurrentTrack(android.databinding.ObservableBoolean PresenterMVotedUpCurrentTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 sets the selected state of the down-vote view.
     */
    private boolean onChangePresenterMVotedDownCurrentTrack(android.databinding.ObservableBoolean PresenterMVotedDownCurrentTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 also reopens the content-mode read, since the slot 33 text needs mode 4 and
     * this flag together.
     */
    private boolean onChangePresenterMIsAdditionalPodCastsButtonClicked(android.databinding.ObservableBoolean PresenterMIsAdditionalPodCastsButtonClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 updates the slot 29 link, again together with content mode.
     */
    private boolean onChangePresenterMAudioPresenterModelMPlayListUrlExternal(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMPlayListUrlExternal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts: a notifyPropertyChanged on the presenter for a specific id returns
     * false, while a full notifyChange sets bit 29 and every value is read again from the same
     * presenter.
     */
    private boolean onChangePresenter(de.cyvevia.framework.presenter.PlayerPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 maps to bit 31, 0x80000000, which mask 0xe0000000 reads back to size
     * playerImageLayout.
     */
    private boolean onChangePresenterMLeftBarWidth(android.databinding.ObservableFloat PresenterMLeftBarWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 maps to bit 32, 0x100000000, a value outside int range that needs the long
     * mDirtyFlags; it sizes nestedScrollView.
     */
    private boolean onChangePresenterMRightBarWidth(android.databinding.ObservableFloat PresenterMRightBarWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three steps: take the dirty bits, read and re-register the observables whose masks
     * meet them, then write the views whose masks meet them and finish with the include. Each
     * write mask matches the read mask of the values it uses, so a view is written only with
     * values read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a notification arriving during the pass sets a
        // fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same presenter even if setPresenter runs
        // meanwhile.
        de.cyvevia.framework.presenter.PlayerPresenter presenter = mPresenter;
        android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> presenterMAudioPresenterModel = null;
        de.cyvevia.framework.presenter.models.AudioPresenterModel presenterMAudioPresenterModelGet = null;
        android.databinding.ObservableBoolean presenterMAudioPresenterModelMIsPlaying = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMTitle = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMSubtitle = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMShortTitle = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMImageUrl = null;
        android.databinding.ObservableInt presenterMAudioPresenterModelMMaxProgress = null;
        android.databinding.ObservableInt presenterMAudioPresenterModelMProgress = null;
        android.databinding.ObservableInt presenterMAudioPresenterModelMContentMode = null;
        android.databinding.ObservableBoolean presenterMAudioPresenterModelMHasPreviousAudio = null;
        android.databinding.ObservableBoolean presenterMAudioPresenterModelMHasNextAudio = null;
        android.databinding.ObservableBoolean presenterMAudioPresenterModelMIsTitleListLoading = null;
        android.databinding.ObservableField<de.cyvevia.framework.presenter.models.ChannelPresenterHelper> presenterMChannelPresenterHelper = null;
        android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelPresenter> presenterMChannelPresenterHelperMChannelPresenters = null;
        android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelContentPresenter> presenterMChannelPresenterHelperMChannelContentPresenters = null;
        android.databinding.ObservableInt presenterMChannelPresenterHelperMChannelPosition = null;
        android.databinding.ObservableBoolean presenterMChannelPresenterHelperMShowProgressbar = null;
        android.databinding.ObservableBoolean presenterMChannelPresenterHelperMHasTrackInfo = null;
        android.databinding.ObservableInt presenterMChannelPresenterHelperMScrollToPosition = null;
        android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.PodCastItemPresenter> presenterMPodCastItems = null;
        android.databinding.ObservableFloat presenterMCollapsingToolbarHeight = null;
        android.databinding.ObservableFloat presenterMPlayerControlAlpha = null;
        android.databinding.ObservableBoolean presenterMIsPlayerBuffering = null;
        android.databinding.ObservableBoolean presenterMIsVotable = null;
        android.databinding.ObservableBoolean presenterMVotedUpCurrentTrack = null;
        android.databinding.ObservableBoolean presenterMVotedDownCurrentTrack = null;
        android.databinding.ObservableBoolean presenterMIsAdditionalPodCastsButtonClicked = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMPlayListUrlExternal = null;
        android.databinding.ObservableFloat presenterMLeftBarWidth = null;
        android.databinding.ObservableFloat presenterMRightBarWidth = null;
        de.cyvevia.framework.presenter.models.ChannelPresenterHelper presenterMChannelPresenterHelperGet = null;
        java.lang.String playbackSpeedText = null;
        java.lang.String speedLabelContentDescription = null;
        boolean isPlaying = false;
        android.graphics.drawable.Drawable playPauseDrawable = null;
        java.lang.String playPauseContentDescription = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        java.lang.String shortTitle = null;
        java.lang.String imageUrl = null;
        // These defaults stand when a holder is null. With no presenter, contentMode stays 0, so
        // rewind, forward, seek bar, speed label and the on-demand part get a true flag while the
        // channel container, next, previous and the podcast list get false; isPlaying stays false,
        // picking the play icon.
        int maxProgress = 0;
        int progress = 0;
        int contentMode = 0;
        boolean hasPreviousAudio = false;
        boolean hasNextAudio = false;
        boolean isTitleListLoading = false;
        java.lang.String playListUrlExternal = null;
        int channelPosition = 0;
        boolean showProgressbar = false;
        boolean hasTrackInfo = false;
        int scrollToPosition = 0;
        float collapsingToolbarHeight = 0f;
        float playerControlAlpha = 0f;
        boolean isPlayerBuffering = false;
        boolean isVotable = false;
        boolean votedUpCurrentTrack = false;
        boolean votedDownCurrentTrack = false;
        boolean isAdditionalPodCastsButtonClicked = false;
        float leftBarWidth = 0f;
        float rightBarWidth = 0f;

        // 0x78041fff: the model holder, any model field the layout reads, or a flag joined with the
        // content mode in one expression.
        if ((dirtyFlags & 0x78043fffL) != 0) {

                if (presenter != null) {
                    // read presenter.mAudioPresenterModel
                    presenterMAudioPresenterModel = presenter.mAudioPresenterModel;
                }
                // Called even when the holder is null: passing null drops the listener on any
                // earlier holder, so a detached model stops triggering passes.
                updateRegistration(0, presenterMAudioPresenterModel);

                if (presenterMAudioPresenterModel != null) {
                    // read presenter.mAudioPresenterModel.get()
                    presenterMAudioPresenterModelGet = presenterMAudioPresenterModel.get();
                }
            // The speed label follows the bindable speed text and index of the model.
            if ((dirtyFlags & 0x60000003L) != 0) {
                    // Registers the model object itself, whose bindable speed properties are
                    // checked in onChangePresenterMAudioPresenterModelGet.
                    updateRegistration(1, presenterMAudioPresenterModelGet);

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().playbackSpeedText
                        playbackSpeedText = presenterMAudioPresenterModelGet.getPlaybackSpeedText();
                    }
                    // read presenter.mAudioPresenterModel.get().playbackSpeedText + AudioPresenterModel.PLAY_BACK_SPEED_SYMBOL
                    playbackSpeedText = playbackSpeedText + de.cyvevia.framework.presenter.models.AudioPresenterModel.PLAY_BACK_SPEED_SYMBOL;
                    // The description needs both the presenter and the model; if either is missing
                    // it stays null.
                    if (presenter != null && presenterMAudioPresenterModelGet != null) {
                        // read presenter.getSpeedLabelContentDescription(presenter.mAudioPresenterModel.get().playbackSpeedIndex)
                        speedLabelContentDescription = presenter.getSpeedLabelContentDescription(presenterMAudioPresenterModelGet.getPlaybackSpeedIndex());
                    }
            }
            // With no model, mIsPlaying cannot be read, isPlaying stays false, and the button gets
            // ic_play with cd_player_play.
            if ((dirtyFlags & 0x60000005L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mIsPlaying
                        presenterMAudioPresenterModelMIsPlaying = presenterMAudioPresenterModelGet.mIsPlaying;
                    }
                    // Slot 2 now watches the mIsPlaying of the current model; after a model swap
                    // it follows the new one's field.
                    updateRegistration(2, presenterMAudioPresenterModelMIsPlaying);

                    if (presenterMAudioPresenterModelMIsPlaying != null) {
                        // read presenter.mAudioPresenterModel.get().mIsPlaying.get()
                        isPlaying = presenterMAudioPresenterModelMIsPlaying.get();
                    }


                    // read isPlaying ? @drawable/ic_pause : @drawable/ic_play
                    playPauseDrawable = isPlaying ? getDrawableFromResource(playPauseButton, R.drawable.ic_pause) : getDrawableFromResource(playPauseButton, R.drawable.ic_play);
                    // read isPlaying ? @string/cd_player_pause : @string/cd_player_play
                    playPauseContentDescription = isPlaying ? playPauseButton.getResources().getString(R.string.cd_player_pause) : playPauseButton.getResources().getString(R.string.cd_player_play);
            }
            if ((dirtyFlags & 0x60000009L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mTitle
                        presenterMAudioPresenterModelMTitle = presenterMAudioPresenterModelGet.mTitle;
                    }
                    updateRegistration(3, presenterMAudioPresenterModelMTitle);

                    if (presenterMAudioPresenterModelMTitle != null) {
                        // read presenter.mAudioPresenterModel.get().mTitle.get()
                        title = presenterMAudioPresenterModelMTitle.get();
                    }
            }
            if ((dirtyFlags & 0x60000011L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mSubtitle
                        presenterMAudioPresenterModelMSubtitle = presenterMAudioPresenterModelGet.mSubtitle;
                    }
                    updateRegistration(4, presenterMAudioPresenterModelMSubtitle);

                    if (presenterMAudioPresenterModelMSubtitle != null) {
                        // read presenter.mAudioPresenterModel.get().mSubtitle.get()
                        subtitle = presenterMAudioPresenterModelMSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x60000021L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mShortTitle
                        presenterMAudioPresenterModelMShortTitle = presenterMAudioPresenterModelGet.mShortTitle;
                    }
                    updateRegistration(5, presenterMAudioPresenterModelMShortTitle);

                    if (presenterMAudioPresenterModelMShortTitle != null) {
                        // read presenter.mAudioPresenterModel.get().mShortTitle.get()
                        shortTitle = presenterMAudioPresenterModelMShortTitle.get();
                    }
            }
            if ((dirtyFlags & 0x60000041L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mImageUrl
                        presenterMAudioPresenterModelMImageUrl = presenterMAudioPresenterModelGet.mImageUrl;
                    }
                    updateRegistration(6, presenterMAudioPresenterModelMImageUrl);

                    if (presenterMAudioPresenterModelMImageUrl != null) {
                        // read presenter.mAudioPresenterModel.get().mImageUrl.get()
                        imageUrl = presenterMAudioPresenterModelMImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x60000081L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mMaxProgress
                        presenterMAudioPresenterModelMMaxProgress = presenterMAudioPresenterModelGet.mMaxProgress;
                    }
                    updateRegistration(7, presenterMAudioPresenterModelMMaxProgress);

                    if (presenterMAudioPresenterModelMMaxProgress != null) {
                        // read presenter.mAudioPresenterModel.get().mMaxProgress.get()
                        maxProgress = presenterMAudioPresenterModelMMaxProgress.get();
                    }
            }
            // The mask includes the max bit 0x80, matching the write side, so progress is re-read
            // whenever the maximum changes.
            if ((dirtyFlags & 0x60000181L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mProgress
                        presenterMAudioPresenterModelMProgress = presenterMAudioPresenterModelGet.mProgress;
                    }
                    updateRegistration(8, presenterMAudioPresenterModelMProgress);

                    if (presenterMAudioPresenterModelMProgress != null) {
                        // read presenter.mAudioPresenterModel.get().mProgress.get()
                        progress = presenterMAudioPresenterModelMProgress.get();
                    }
            }
            // Widened to 0x78043201 because contentMode is a local that starts at 0: every
            // expression joining it with another value needs it read whenever that other value
            // changes. Example: only mHasTrackInfo changes, bit 0x40000; this block still runs, so
            // the list flag is computed from the real mode and not from 0.
            if ((dirtyFlags & 0x78043201L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mContentMode
                        presenterMAudioPresenterModelMContentMode = presenterMAudioPresenterModelGet.mContentMode;
                    }
                    updateRegistration(9, presenterMAudioPresenterModelMContentMode);

                    if (presenterMAudioPresenterModelMContentMode != null) {
                        // read presenter.mAudioPresenterModel.get().mContentMode.get()
                        contentMode = presenterMAudioPresenterModelMContentMode.get();
                    }
            }
            if ((dirtyFlags & 0x60000401L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mHasPreviousAudio
                        presenterMAudioPresenterModelMHasPreviousAudio = presenterMAudioPresenterModelGet.mHasPreviousAudio;
                    }
                    updateRegistration(10, presenterMAudioPresenterModelMHasPreviousAudio);

                    if (presenterMAudioPresenterModelMHasPreviousAudio != null) {
                        // read presenter.mAudioPresenterModel.get().mHasPreviousAudio.get()
                        hasPreviousAudio = presenterMAudioPresenterModelMHasPreviousAudio.get();
                    }
            }
            if ((dirtyFlags & 0x60000801L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mHasNextAudio
                        presenterMAudioPresenterModelMHasNextAudio = presenterMAudioPresenterModelGet.mHasNextAudio;
                    }
                    updateRegistration(11, presenterMAudioPresenterModelMHasNextAudio);

                    if (presenterMAudioPresenterModelMHasNextAudio != null) {
                        // read presenter.mAudioPresenterModel.get().mHasNextAudio.get()
                        hasNextAudio = presenterMAudioPresenterModelMHasNextAudio.get();
                    }
            }
            if ((dirtyFlags & 0x60001201L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mIsTitleListLoading
                        presenterMAudioPresenterModelMIsTitleListLoading = presenterMAudioPresenterModelGet.mIsTitleListLoading;
                    }
                    updateRegistration(12, presenterMAudioPresenterModelMIsTitleListLoading);

                    if (presenterMAudioPresenterModelMIsTitleListLoading != null) {
                        // read presenter.mAudioPresenterModel.get().mIsTitleListLoading.get()
                        isTitleListLoading = presenterMAudioPresenterModelMIsTitleListLoading.get();
                    }
            }
            // Read whenever the link's other input, content mode, changes too.
            if ((dirtyFlags & 0x70000201L) != 0) {

                    if (presenterMAudioPresenterModelGet != null) {
                        // read presenter.mAudioPresenterModel.get().mPlayListUrlExternal
                        presenterMAudioPresenterModelMPlayListUrlExternal = presenterMAudioPresenterModelGet.mPlayListUrlExternal;
                    }
                    // Slot 28 breaks the surrounding numbering; it only has to match case 28 in
                    // onFieldChange.
                    updateRegistration(28, presenterMAudioPresenterModelMPlayListUrlExternal);

                    if (presenterMAudioPresenterModelMPlayListUrlExternal != null) {
                        // read presenter.mAudioPresenterModel.get().mPlayListUrlExternal.get()
                        playListUrlExternal = presenterMAudioPresenterModelMPlayListUrlExternal.get();
                    }
            }
        }
        // 0x600fe201: the channel helper holder, any helper field the layout reads, or the content
        // mode that is joined with the track info flag.
        if ((dirtyFlags & 0x600fe201L) != 0) {

                if (presenter != null) {
                    // read presenter.mChannelPresenterHelper
                    presenterMChannelPresenterHelper = presenter.mChannelPresenterHelper;
                }
                // Slot 13 holds the helper holder; as with slot 0, null clears an earlier
                // registration.
                updateRegistration(13, presenterMChannelPresenterHelper);

                if (presenterMChannelPresenterHelper != null) {
                    // read presenter.mChannelPresenterHelper.get()
                    presenterMChannelPresenterHelperGet = presenterMChannelPresenterHelper.get();
                }
            // The lists are registered but not unwrapped; the list object itself goes to setItems,
            // and changes to its contents notify through slot 14.
            if ((dirtyFlags & 0x60006000L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mChannelPresenters
                        presenterMChannelPresenterHelperMChannelPresenters = presenterMChannelPresenterHelperGet.mChannelPresenters;
                    }
                    updateRegistration(14, presenterMChannelPresenterHelperMChannelPresenters);
            }
            if ((dirtyFlags & 0x6000a000L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mChannelContentPresenters
                        presenterMChannelPresenterHelperMChannelContentPresenters = presenterMChannelPresenterHelperGet.mChannelContentPresenters;
                    }
                    updateRegistration(15, presenterMChannelPresenterHelperMChannelContentPresenters);
            }
            if ((dirtyFlags & 0x60012000L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mChannelPosition
                        presenterMChannelPresenterHelperMChannelPosition = presenterMChannelPresenterHelperGet.mChannelPosition;
                    }
                    updateRegistration(16, presenterMChannelPresenterHelperMChannelPosition);

                    if (presenterMChannelPresenterHelperMChannelPosition != null) {
                        // read presenter.mChannelPresenterHelper.get().mChannelPosition.get()
                        channelPosition = presenterMChannelPresenterHelperMChannelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x60022000L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mShowProgressbar
                        presenterMChannelPresenterHelperMShowProgressbar = presenterMChannelPresenterHelperGet.mShowProgressbar;
                    }
                    updateRegistration(17, presenterMChannelPresenterHelperMShowProgressbar);

                    if (presenterMChannelPresenterHelperMShowProgressbar != null) {
                        // read presenter.mChannelPresenterHelper.get().mShowProgressbar.get()
                        showProgressbar = presenterMChannelPresenterHelperMShowProgressbar.get();
                    }
            }
            // Mask 0x60042201 includes the model holder and content mode bits, so the flag is
            // re-read whenever the other half of its expression can change.
            if ((dirtyFlags & 0x60042201L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mHasTrackInfo
                        presenterMChannelPresenterHelperMHasTrackInfo = presenterMChannelPresenterHelperGet.mHasTrackInfo;
                    }
                    updateRegistration(18, presenterMChannelPresenterHelperMHasTrackInfo);

                    if (presenterMChannelPresenterHelperMHasTrackInfo != null) {
                        // read presenter.mChannelPresenterHelper.get().mHasTrackInfo.get()
                        hasTrackInfo = presenterMChannelPresenterHelperMHasTrackInfo.get();
                    }
            }
            if ((dirtyFlags & 0x60082000L) != 0) {

                    if (presenterMChannelPresenterHelperGet != null) {
                        // read presenter.mChannelPresenterHelper.get().mScrollToPosition
                        presenterMChannelPresenterHelperMScrollToPosition = presenterMChannelPresenterHelperGet.mScrollToPosition;
                    }
                    updateRegistration(19, presenterMChannelPresenterHelperMScrollToPosition);

                    if (presenterMChannelPresenterHelperMScrollToPosition != null) {
                        // read presenter.mChannelPresenterHelper.get().mScrollToPosition.get()
                        scrollToPosition = presenterMChannelPresenterHelperMScrollToPosition.get();
                    }
            }
        }
        // The podcast list is passed as is to setItems, with slot 20 watching its contents.
        if ((dirtyFlags & 0x60100000L) != 0) {

                if (presenter != null) {
                    // read presenter.mPodCastItems
                    presenterMPodCastItems = presenter.mPodCastItems;
                }
                updateRegistration(20, presenterMPodCastItems);
        }
        // Presenter-level fields like this one hang directly off the presenter, so only bits 29,
        // 30 and their own bit reopen them.
        if ((dirtyFlags & 0x60200000L) != 0) {

                if (presenter != null) {
                    // read presenter.mCollapsingToolbarHeight
                    presenterMCollapsingToolbarHeight = presenter.mCollapsingToolbarHeight;
                }
                updateRegistration(21, presenterMCollapsingToolbarHeight);

                if (presenterMCollapsingToolbarHeight != null) {
                    // read presenter.mCollapsingToolbarHeight.get()
                    collapsingToolbarHeight = presenterMCollapsingToolbarHeight.get();
                }
        }
        if ((dirtyFlags & 0x60400000L) != 0) {

                if (presenter != null) {
                    // read presenter.mPlayerControlAlpha
                    presenterMPlayerControlAlpha = presenter.mPlayerControlAlpha;
                }
                updateRegistration(22, presenterMPlayerControlAlpha);

                if (presenterMPlayerControlAlpha != null) {
                    // read presenter.mPlayerControlAlpha.get()
                    playerControlAlpha = presenterMPlayerControlAlpha.get();
                }
        }
        if ((dirtyFlags & 0x60800000L) != 0) {

                if (presenter != null) {
                    // read presenter.mIsPlayerBuffering
                    presenterMIsPlayerBuffering = presenter.mIsPlayerBuffering;
                }
                updateRegistration(23, presenterMIsPlayerBuffering);

                if (presenterMIsPlayerBuffering != null) {
                    // read presenter.mIsPlayerBuffering.get()
                    isPlayerBuffering = presenterMIsPlayerBuffering.get();
                }
        }
        if ((dirtyFlags & 0x61000000L) != 0) {

                if (presenter != null) {
                    // read presenter.mIsVotable
                    presenterMIsVotable = presenter.mIsVotable;
                }
                updateRegistration(24, presenterMIsVotable);

                if (presenterMIsVotable != null) {
                    // read presenter.mIsVotable.get()
                    isVotable = presenterMIsVotable.get();
                }
        }
        if ((dirtyFlags & 0x62000000L) != 0) {

                if (presenter != null) {
                    // read presenter.mVotedUpCurrentTrack
                    presenterMVotedUpCurrentTrack = presenter.mVotedUpCurrentTrack;
                }
                updateRegistration(25, presenterMVotedUpCurrentTrack);

                if (presenterMVotedUpCurrentTrack != null) {
                    // read presenter.mVotedUpCurrentTrack.get()
                    votedUpCurrentTrack = presenterMVotedUpCurrentTrack.get();
                }
        }
        if ((dirtyFlags & 0x64000000L) != 0) {

                if (presenter != null) {
                    // read presenter.mVotedDownCurrentTrack
                    presenterMVotedDownCurrentTrack = presenter.mVotedDownCurrentTrack;
                }
                updateRegistration(26, presenterMVotedDownCurrentTrack);

                if (presenterMVotedDownCurrentTrack != null) {
                    // read presenter.mVotedDownCurrentTrack.get()
                    votedDownCurrentTrack = presenterMVotedDownCurrentTrack.get();
                }
        }
        // Read also on content mode and model holder changes, the other inputs of the slot 33
        // visibility.
        if ((dirtyFlags & 0x68000201L) != 0) {

                if (presenter != null) {
                    // read presenter.mIsAdditionalPodCastsButtonClicked
                    presenterMIsAdditionalPodCastsButtonClicked = presenter.mIsAdditionalPodCastsButtonClicked;
                }
                updateRegistration(27, presenterMIsAdditionalPodCastsButtonClicked);

                if (presenterMIsAdditionalPodCastsButtonClicked != null) {
                    // read presenter.mIsAdditionalPodCastsButtonClicked.get()
                    isAdditionalPodCastsButtonClicked = presenterMIsAdditionalPodCastsButtonClicked.get();
                }
        }
        // Mask 0xe0000000 is bits 29, 30 and 31: presenter, full rebind and this width.
        if ((dirtyFlags & 0xe0000000L) != 0) {

                if (presenter != null) {
                    // read presenter.mLeftBarWidth
                    presenterMLeftBarWidth = presenter.mLeftBarWidth;
                }
                updateRegistration(30, presenterMLeftBarWidth);

                if (presenterMLeftBarWidth != null) {
                    // read presenter.mLeftBarWidth.get()
                    leftBarWidth = presenterMLeftBarWidth.get();
                }
        }
        // Mask 0x160000000 is bits 29, 30 and 32; bit 31 belongs to the left width.
        if ((dirtyFlags & 0x160000000L) != 0) {

                if (presenter != null) {
                    // read presenter.mRightBarWidth
                    presenterMRightBarWidth = presenter.mRightBarWidth;
                }
                updateRegistration(31, presenterMRightBarWidth);

                if (presenterMRightBarWidth != null) {
                    // read presenter.mRightBarWidth.get()
                    rightBarWidth = presenterMRightBarWidth.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60000003L) != 0) {

            // The text already carries PLAY_BACK_SPEED_SYMBOL from the read step; the description
            // comes from the presenter by speed index.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speedLabel, playbackSpeedText);
            // View.setContentDescription exists only from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.speedLabel.setContentDescription(speedLabelContentDescription);
            }
        }
        if ((dirtyFlags & 0x60000005L) != 0) {

            // The drawable is resolved through the button's own resources.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, playPauseDrawable);
            if (getBuildSdkInt() >= 4) {
                this.playPauseButton.setContentDescription(playPauseContentDescription);
            }
        }
        if ((dirtyFlags & 0x60000009L) != 0) {

            // Both title views receive the same string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, title);
        }
        if ((dirtyFlags & 0x60000011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, subtitle);
            // Visibility follows whether the subtitle is empty, tested once per view with the same
            // result for both.
            this.mboundView15.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(subtitle)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, subtitle);
            this.mboundView24.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(subtitle)));
        }
        if ((dirtyFlags & 0x60000021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, shortTitle);
        }
        if ((dirtyFlags & 0x60000041L) != 0) {

            // The image view, grey layer and spinner are children of this frame; the placeholder
            // shows until the image is loaded.
            de.cyvevia.framework.bindings.AudioPlayerViewBindings.setImageWithUrlString(this.playerImage, R.id.audioPlayerImage, imageUrl, R.drawable.default_image_placeholder, R.id.greyChannelChooserLayer, R.id.greyChannelChooserProgressBar);
        }
        // max is applied before progress, so the progress is not clamped to an old max.
        if ((dirtyFlags & 0x60000081L) != 0) {

            // progressBar and seekBar share one maximum.
            this.progressBar.setMax(maxProgress);
            this.seekBar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x60000181L) != 0) {

            // Both bars receive the same progress value; seekBar goes through
            // SeekBarBindingAdapter.
            this.progressBar.setProgress(progress);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x60000201L) != 0) {

            // Live streams (mode 1) cannot be sought or sped up; previous and next exist only for
            // podcasts (mode 4).
            this.channelRecyclerContainer.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 1));
            this.forwardButton.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode != 1));
            this.nextButton.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 4));
            // Example for mode 4: this flag, next, previous and the podcast list are true, rewind,
            // forward, seek bar and speed label are true as well, and the channel container is
            // false. For mode 1 only the channel container is true among these nine views.
            this.onDemandContent.getRoot().setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 0 || contentMode == 4));
            this.podCastRecyclerView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 4));
            this.previousButton.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 4));
            this.rewindButton.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode != 1));
            this.seekBar.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode != 1));
            this.speedLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode != 1));
        }
        if ((dirtyFlags & 0x60000401L) != 0) {

            // Enabled state only; visibility is set in the content-mode block.
            this.previousButton.setEnabled(hasPreviousAudio);
        }
        if ((dirtyFlags & 0x60000801L) != 0) {

            this.nextButton.setEnabled(hasNextAudio);
        }
        // Link flag: mode 1 with a non-empty external playlist URL; null and empty strings both
        // give false.
        if ((dirtyFlags & 0x70000201L) != 0) {

            // read contentMode == 1 && !TextUtils.isEmpty(playListUrlExternal)
            this.mboundView29.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 1 && !android.text.TextUtils.isEmpty(playListUrlExternal)));
        }
        if ((dirtyFlags & 0x60001201L) != 0) {

            // Spinner flag: mode 1 while the title list loads; in any other mode it is false even
            // during loading.
            this.mboundView30.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 1 && isTitleListLoading));
        }
        if ((dirtyFlags & 0x60042201L) != 0) {

            // The content list flag needs mode 1 and track info; either alone gives false.
            this.channelContentRecyclerView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 1 && hasTrackInfo));
        }
        if ((dirtyFlags & 0x68000201L) != 0) {

            // Example: mode 4 with the button not yet clicked gives true; after the presenter
            // marks it clicked, false; any other mode gives false.
            this.mboundView33.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(contentMode == 4 && !isAdditionalPodCastsButtonClicked));
        }
        if ((dirtyFlags & 0x60006000L) != 0) {

            // The channel list goes through GeneralRecyclerViewBindings while the content and
            // podcast lists go through RecyclerViewBindings.
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setItems(this.channelRecycler, presenterMChannelPresenterHelperMChannelPresenters);
        }
        if ((dirtyFlags & 0x6000a000L) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.channelContentRecyclerView, presenterMChannelPresenterHelperMChannelContentPresenters);
        }
        if ((dirtyFlags & 0x60012000L) != 0) {

            // The third argument is passed as a typed null Boolean.
            de.cyvevia.framework.bindings.AudioPlayerViewBindings.setChannelPosition(this.channelRecycler, channelPosition, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x60022000L) != 0) {

            // progressBar also receives max and progress above; here only its visibility changes.
            this.progressBar.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showProgressbar));
        }
        if ((dirtyFlags & 0x60082000L) != 0) {

            // Because the mask holds bits 29 and 30, this scroll also runs on every presenter
            // change or full rebind, not only when the position changes.
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.scrollTo(this.channelContentRecyclerView, scrollToPosition);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.podCastRecyclerView, presenterMPodCastItems);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {

            // Float height from the presenter, applied through GeneralViewBindings.
            de.cyvevia.framework.bindings.GeneralViewBindings.setLayoutHeight(this.collapsingToolBar, collapsingToolbarHeight);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {

            de.cyvevia.framework.bindings.GeneralViewBindings.setAlpha(this.maxiPlayerHeadlineContainer, playerControlAlpha);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {

            // Half alpha while buffering, full alpha otherwise.
            this.playPauseButton.setAlpha(isPlayerBuffering ? 0.5f : 1f);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {

            // One flag drives both vote views.
            this.voteDownLottie.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(isVotable));
            this.voteUpLottie.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(isVotable));
        }
        if ((dirtyFlags & 0x62000000L) != 0) {

            this.voteUpLottie.setSelected(votedUpCurrentTrack);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {

            this.voteDownLottie.setSelected(votedDownCurrentTrack);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {

            // The two columns take independent widths from two observables, each with its own
            // dirty bit.
            de.cyvevia.framework.bindings.GeneralViewBindings.setLayoutWidth(this.playerImageLayout, leftBarWidth);
        }
        if ((dirtyFlags & 0x160000000L) != 0) {

            de.cyvevia.framework.bindings.GeneralViewBindings.setLayoutWidth(this.nestedScrollView, rightBarWidth);
        }
        if ((dirtyFlags & 0x60000000L) != 0) {

            // Hands the presenter to the include only when the presenter or a full rebind is
            // dirty.
            this.onDemandContent.setPresenter(presenter);
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40000000L) != 0) {

            this.closeIcon.setOnClickListener(mCallback28);
            this.expanderToggle1.setOnClickListener(mCallback27);
            this.forwardButton.setOnClickListener(mCallback25);
            this.mboundView29.setOnClickListener(mCallback32);
            this.mboundView33.setOnClickListener(mCallback33);
            this.nextButton.setOnClickListener(mCallback26);
            // The container, not the inner button, receives the play/pause tap.
            this.playPauseButtonContainer.setOnClickListener(mCallback24);
            this.previousButton.setOnClickListener(mCallback22);
            this.rewindButton.setOnClickListener(mCallback23);
            this.shareButton.setOnClickListener(mCallback30);
            this.speedLabel.setOnClickListener(mCallback21);
            this.voteDownLottie.setOnClickListener(mCallback29);
            this.voteUpLottie.setOnClickListener(mCallback31);
        }
        // Runs the include's pending bindings now, inside this pass, rather than in a pass of its
        // own.
        executeBindingsOn(onDemandContent);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time; with none set every click does nothing.
        de.cyvevia.framework.presenter.PlayerPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Source ids match the numbers given to the listeners in the constructor; an id outside 1
        // to 13 does nothing.
        switch(sourceId) {
            case 1: {
                // The playback controls go through onControlClicked with a PlayerControlType; the
                // other actions have their own presenter methods.
                presenter.onControlClicked(PlayerControlType.SPEED);
                break;
            }
            case 2: {
                presenter.onControlClicked(PlayerControlType.PREVIOUS);
                break;
            }
            case 3: {
                presenter.onControlClicked(PlayerControlType.REWIND);
                break;
            }
            case 4: {
                presenter.onControlClicked(PlayerControlType.PLAY_PAUSE);
                break;
            }
            case 5: {
                presenter.onControlClicked(PlayerControlType.FORWARD);
                break;
            }
            case 6: {
                presenter.onControlClicked(PlayerControlType.NEXT);
                break;
            }
            case 7: {
                presenter.onExpandToggle();
                break;
            }
            case 8: {
                presenter.onClose();
                break;
            }
            case 9: {
                // False marks a down vote; the up-vote view passes true in case 11.
                presenter.onVoteClicked(false);
                break;
            }
            case 10: {
                // read presenter.onShare(context)
                presenter.onShare(callbackArg_0.getContext());
                break;
            }
            case 11: {
                presenter.onVoteClicked(true);
                break;
            }
            case 12: {
                // Like share, the track-list call gets the context of the clicked view.
                presenter.onGoToTrackListClicked(callbackArg_0.getContext());
                break;
            }
            case 13: {
                presenter.onAdditionalPodCastContentClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mAudioPresenterModel
        flag 1 (0x2L): presenter.mAudioPresenterModel.get()
        flag 2 (0x4L): presenter.mAudioPresenterModel.get().mIsPlaying
        flag 3 (0x8L): presenter.mAudioPresenterModel.get().mTitle
        flag 4 (0x10L): presenter.mAudioPresenterModel.get().mSubtitle
        flag 5 (0x20L): presenter.mAudioPresenterModel.get().mShortTitle
        flag 6 (0x40L): presenter.mAudioPresenterModel.get().mImageUrl
        flag 7 (0x80L): presenter.mAudioPresenterModel.get().mMaxProgress
        flag 8 (0x100L): presenter.mAudioPresenterModel.get().mProgress
        flag 9 (0x200L): presenter.mAudioPresenterModel.get().mContentMode
        flag 10 (0x400L): presenter.mAudioPresenterModel.get().mHasPreviousAudio
        flag 11 (0x800L): presenter.mAudioPresenterModel.get().mHasNextAudio
        flag 12 (0x1000L): presenter.mAudioPresenterModel.get().mIsTitleListLoading
        flag 13 (0x2000L): presenter.mChannelPresenterHelper
        flag 14 (0x4000L): presenter.mChannelPresenterHelper.get().mChannelPresenters
        flag 15 (0x8000L): presenter.mChannelPresenterHelper.get().mChannelContentPresenters
        flag 16 (0x10000L): presenter.mChannelPresenterHelper.get().mChannelPosition
        flag 17 (0x20000L): presenter.mChannelPresenterHelper.get().mShowProgressbar
        flag 18 (0x40000L): presenter.mChannelPresenterHelper.get().mHasTrackInfo
        flag 19 (0x80000L): presenter.mChannelPresenterHelper.get().mScrollToPosition
        flag 20 (0x100000L): presenter.mPodCastItems
        flag 21 (0x200000L): presenter.mCollapsingToolbarHeight
        flag 22 (0x400000L): presenter.mPlayerControlAlpha
        flag 23 (0x800000L): presenter.mIsPlayerBuffering
        flag 24 (0x1000000L): presenter.mIsVotable
        flag 25 (0x2000000L): presenter.mVotedUpCurrentTrack
        flag 26 (0x4000000L): presenter.mVotedDownCurrentTrack
        flag 27 (0x8000000L): presenter.mIsAdditionalPodCastsButtonClicked
        flag 28 (0x10000000L): presenter.mAudioPresenterModel.get().mPlayListUrlExternal
        flag 29 (0x20000000L): presenter
        flag 30 (0x40000000L): null
        flag 31 (0x80000000L): presenter.mLeftBarWidth
        flag 32 (0x100000000L): presenter.mRightBarWidth
    flag mapping end*/
}
