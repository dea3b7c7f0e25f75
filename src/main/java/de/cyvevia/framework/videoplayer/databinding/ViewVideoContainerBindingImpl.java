/*
 * Binds a video player layout's views to a presenter, the presenter's properties object, a seek
 * bar listener and a control listener. Setters and observable-change callbacks OR bits into the
 * shared mDirtyFlags mask under the instance lock and request a rebind; executeBindings then takes
 * and clears the mask, reads only the values whose bits are set, derives visibility, icons, text
 * and margins, and calls only the view setters whose masks matched. Taps on ten controls reach
 * _internalCallbackOnClick through listener objects that carry ids 1 to 10, and are forwarded to
 * whichever presenter or control listener is current at that moment. The included settings layout
 * gets the presenter, and it is invalidated, checked for pending work and executed together with
 * this binding.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.bindings.VideoViewBindings;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.utils.ResourceHelper;
import de.cyvevia.framework.utils.UnitConverter;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

/**
 * Implements the click Listener interface so that each per-view click listener created in the
 * constructor calls back into _internalCallbackOnClick with its own numeric id.
 */
public class ViewVideoContainerBindingImpl extends ViewVideoContainerBinding implements de.cyvevia.framework.videoplayer.generated.callback.OnClickListener.Listener {

    /**
     * Layout description for mapBindings: the root in slot 0 includes layout_settings, and that
     * include's binding is stored in slot 20.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, video_surface and guideline, are put in slots
     * 21 and 22 so the constructor can pass them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the slot count and matches the count given to mapBindings in the public
        // constructor, so valid slot indices are 0 to 22.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_settings"},
            new int[] {20},
            new int[] {de.cyvevia.framework.videoplayer.R.layout.layout_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyvevia.framework.videoplayer.R.id.video_surface, 21);
        sViewsWithIds.put(de.cyvevia.framework.videoplayer.R.id.guideline, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Binding of the included settings layout from slot 20; executeBindings gives it the
     * presenter, and invalidateAll, hasPendingBindings and executeBindings all pass their work on
     * to it.
     */
    @Nullable
    private final de.cyvevia.framework.videoplayer.databinding.LayoutSettingsBinding layoutSettings;
    /**
     * Slot 19; gets its background color once on a full rebind, and its alpha and visibility
     * follow the other seek controls.
     */
    @NonNull
    private final android.view.View progressBackground;
    /**
     * Slot 2; shown or hidden together with the bottom scrim, share, sound and title whenever
     * showControls changes.
     */
    @NonNull
    private final android.view.View topScrim;
    // OnClickListeners for views
    private final android.view.View.OnClickListener fullscreenClickListener;
    /**
     * Each listener wraps one id, and that id picks the case in _internalCallbackOnClick: video 1,
     * close 2, share 3, rewind 4, play 5, fast forward 6, sound 7, settings 8, subtitle 9,
     * fullscreen 10.
     */
    private final android.view.View.OnClickListener settingsClickListener;
    private final android.view.View.OnClickListener soundClickListener;
    private final android.view.View.OnClickListener videoClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener fastForwardClickListener;
    private final android.view.View.OnClickListener rewindClickListener;
    private final android.view.View.OnClickListener playClickListener;
    private final android.view.View.OnClickListener subtitleClickListener;
    /**
     * Bit layout: 0x1 and 0x2 are _all changes on properties registrations 0 and 1; 0x4 is a new
     * presenter or a presenter _all change; 0x8 the seek listener; 0x10 the control listener; 0x20
     * to 0x80000 are one bit per property field, from aspectRatio to duration; 0x100000 and
     * 0x200000 are the two talkback focus flags; 0x400000 means full invalidation. Bits above
     * 0x400000 only live in the local copy inside executeBindings. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 23 views and the included binding into a slot array by walking the root, then
     * hands off to the private constructor.
     */
    public ViewVideoContainerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewVideoContainerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registrations this binding uses, local ids 0, 1 and 2
        // in onFieldChange. Each cast assumes the slot numbering that mapBindings produced, so a
        // layout whose views do not match fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.constraint.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (de.cyvevia.framework.ui.views.CustomSeekBar) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[6]
            , (android.view.SurfaceView) bindings[21]
            );
        // Clears the tag the layout used to mark this view for binding, which leaves the view's
        // tag free for other use; the same is done for every bound view below.
        this.bufferIndicator.setTag(null);
        this.closeControl.setTag(null);
        this.durationLabel.setTag(null);
        this.fastForward.setTag(null);
        this.fullscreenButton.setTag(null);
        // Slot 0 is the root ConstraintLayout itself, which is not exposed by the base class, so
        // it is kept here.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutSettings = (de.cyvevia.framework.videoplayer.databinding.LayoutSettingsBinding) bindings[20];
        // Registers the included settings binding as a child of this one so that it is tracked as
        // part of this binding.
        setContainedBinding(this.layoutSettings);
        this.progressBackground = (android.view.View) bindings[19];
        this.progressBackground.setTag(null);
        this.topScrim = (android.view.View) bindings[2];
        this.topScrim.setTag(null);
        this.playControl.setTag(null);
        this.progressLabel.setTag(null);
        this.progressSeekBar.setTag(null);
        this.rewind.setTag(null);
        this.scrimBottom.setTag(null);
        this.settingsControl.setTag(null);
        this.shareControl.setTag(null);
        this.soundControl.setTag(null);
        this.subtitleControl.setTag(null);
        this.titleLabel.setTag(null);
        this.video.setTag(null);
        this.videoSubTitleLabel.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        subtitleClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 9);
        settingsClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 8);
        soundClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 7);
        fullscreenClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 10);
        closeClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 2);
        videoClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 1);
        fastForwardClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 6);
        playClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 5);
        rewindClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 4);
        shareClickListener = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 3);
        // Called last because it requests a rebind that reads the view fields and listeners
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x400000 appears in every mask tested in
                // executeBindings: the next pass re-reads every value and calls every view setter,
                // including the one-time setup guarded by 0x400000 alone.
                mDirtyFlags = 0x400000L;
        }
        // The included settings layout is fully invalidated too, so both bindings refresh in the
        // same pass.
        layoutSettings.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is held only while the mask is read; the included binding is queried
            // afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the settings layout also counts as pending for this binding.
        if (layoutSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Picks a typed setter by data binding variable id. An unknown id returns false and
        // changes nothing; a value of the wrong type for a known id fails with ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter) variable);
        }
        else if (BR.progressChangeListener == variableId) {
            setProgressChangeListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.controlListener == variableId) {
            setControlListener((de.cyvevia.framework.ui.views.listener.IOnVideoControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter) {
        // Starts observing the new presenter under local id 2 and stops observing the previous
        // one; a null presenter ends observation, and every read in executeBindings then falls
        // back to its default.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is part of nearly every mask in executeBindings, so a new presenter makes every
            // value that depends on it be derived again, and it also passes the presenter to the
            // settings layout through the 0x400004 check.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        // Several setters called in a row OR their bits together before the rebind runs, so they
        // are applied in a single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setProgressChangeListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener ProgressChangeListener) {
        this.mProgressChangeListener = ProgressChangeListener;
        synchronized(this) {
            // 0x8 is tested only by the 0x400008 check, so a new seek listener is reinstalled on
            // the seek bar without deriving anything else again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressChangeListener);
        super.requestRebind();
    }
    @Override
    public void setControlListener(@Nullable de.cyvevia.framework.ui.views.listener.IOnVideoControlListener ControlListener) {
        this.mControlListener = ControlListener;
        synchronized(this) {
            // No check in executeBindings tests 0x10; the click cases read mControlListener when a
            // tap arrives, so a new control listener takes effect without any view being updated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controlListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Picks a handler by registration index: 0 and 1 are properties objects taken from the
        // presenter, 2 is the presenter. Returning true marks the binding dirty and makes the base
        // class request a rebind; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterGetProperties((de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties) object, fieldId);
            case 1 :
                return onChangePresenterProperties((de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties) object, fieldId);
            case 2 :
                return onChangePresenter((de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Registration 0 feeds the fullscreen button and the loop check. Only an _all change sets 0x1;
     * notifications for any single field return false, so through this registration they cause no
     * rebind.
     */
    private boolean onChangePresenterGetProperties(de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties PresenterGetProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property field id to its own bit. For example, a showControls change sets 0x40; in
     * the next pass 0x40 matches the 0x426046 check that reads showControls and the 0x400046 check
     * that updates the scrims, share, sound and title, while checks such as 0x480006 for the seek
     * bar maximum stay unmatched.
     */
    private boolean onChangePresenterProperties(de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties PresenterProperties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.aspectRatio) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showControls) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSettings) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.controlsAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.inFullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.isPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.videoTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showSubtitles) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.isLive) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.isBuffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.hasReachedEndPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.isMuted) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.currentSubTitleUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.currentPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * An _all change on the presenter reuses 0x4, the same bit as setting a new presenter, so it
     * has the same full effect. The two talkback flags get their own bits, which only the focus
     * setters test.
     */
    private boolean onChangePresenter(de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.closeButtonInTalkBackFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.replayButtonInTalkBackFocus) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that a setter running at the same time cannot swap
        // them in the middle of the pass.
        VideoContainerViewPresenter presenter = mPresenter;
        SeekBar.OnSeekBarChangeListener progressChangeListener = mProgressChangeListener;
        IOnVideoControlListener controlListener = mControlListener;
        // Stays 0 unless the fullscreen branch below assigns it, which gives the close, share and
        // title controls a top margin of 0 outside fullscreen.
        float statusBarHeight = 0f;
        VideoPresenterProperties presenterProperties;
        VideoPresenterProperties presenterGetProperties;
        boolean hasReachedEndPosition;
        boolean isPlaying;
        boolean notPlaying;
        String playContentDescription;
        boolean isBuffering;
        boolean inFullScreen;
        boolean showControls;
        boolean showSubtitles;
        boolean isMuted;
        boolean controlsClickable;
        boolean closeButtonInTalkBackFocus;
        boolean replayButtonInTalkBackFocus;
        String soundContentDescription;
        Drawable soundIcon;
        Drawable fullscreenIcon;
        int fullscreenButtonVisibility;
        float controlsAlpha;
        float aspectRatio;
        String videoTitle;
        String progressString;
        String remainingTimeString;
        int progressInt;
        int durationInt;

        // 0x7fffe7 covers every presenter, properties and full-invalidation bit but leaves out 0x8
        // and 0x10. A pass with only listener bits set takes the else branch, where every derived
        // value keeps its default and only the seek listener setter runs.
        if ((dirtyFlags & 0x7fffe7L) != 0) {
            // The fullscreen button depends only on registration 0, the presenter and full
            // invalidation, that is 0x1, 0x4 and 0x400000.
            long fullscreenDirtyFlags = dirtyFlags & 0x400005L;
            if (fullscreenDirtyFlags != 0) {
                if (presenter != null) {
                    presenterGetProperties = presenter.getProperties();
                } else {
                    presenterGetProperties = null;
                }
                // Points registration 0 at the current properties object; a null presenter gives
                // null, which stops the observation.
                updateRegistration(0, presenterGetProperties);
                boolean showFullscreenButton;
                boolean getPropertiesInFullScreen;
                if (presenterGetProperties != null) {
                    showFullscreenButton = presenterGetProperties.isShowFullscreenButton();
                    getPropertiesInFullScreen = presenterGetProperties.getInFullScreen();
                } else {
                    showFullscreenButton = false;
                    getPropertiesInFullScreen = false;
                }
                if (fullscreenDirtyFlags != 0) {
                    if (showFullscreenButton) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400005L) != 0) {
                    if (getPropertiesInFullScreen) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // INVISIBLE, unlike the GONE used for other controls, keeps the button's space in
                // the layout when it is hidden.
                fullscreenButtonVisibility = showFullscreenButton ? View.VISIBLE : View.INVISIBLE;
                // Shows the exit icon while in fullscreen and the enter icon otherwise; with null
                // properties the enter icon is used.
                fullscreenIcon = getDrawableFromResource(fullscreenButton, getPropertiesInFullScreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen);
            } else {
                fullscreenIcon = null;
                presenterGetProperties = null;
                fullscreenButtonVisibility = 0;
            }
            // 0x4fffe7 is the previous mask without the two talkback bits, so a talkback-only
            // change skips reading the properties and leaves every value in this block at its
            // default.
            if ((dirtyFlags & 0x4fffe7L) != 0) {
                if (presenter != null) {
                    presenterProperties = presenter.getProperties();
                } else {
                    presenterProperties = null;
                }
                // Registration 1 observes the same getProperties result field by field, and gives
                // each field its own dirty bit.
                updateRegistration(1, presenterProperties);
                // The same mask guards the setOnClick calls later, so the false default is never
                // applied. Null properties count as settings hidden, so the controls stay
                // clickable.
                if ((dirtyFlags & 0x400086L) != 0) {
                    // controls only react to clicks while the settings are hidden
                    controlsClickable = presenterProperties == null || !presenterProperties.getShowSettings();
                } else {
                    controlsClickable = false;
                }
                // The sound control depends on isMuted (0x10000) plus the _all, presenter and
                // full-invalidation bits.
                long muteDirtyFlags = dirtyFlags & 0x410006L;
                if (muteDirtyFlags != 0) {
                    if (presenterProperties != null) {
                        isMuted = presenterProperties.getIsMuted();
                    } else {
                        isMuted = false;
                    }
                    if (muteDirtyFlags != 0) {
                        if (isMuted) {
                            dirtyFlags |= 0x1000000000L | 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L | 0x80000000000L;
                        }
                    }
                    // The description names what a tap will do: while muted it offers to enable
                    // sound, otherwise to disable it.
                    soundContentDescription = soundControl.getResources().getString(isMuted ? R.string.cd_player_enable_sound : R.string.cd_player_disable_sound);
                    soundIcon = getDrawableFromResource(soundControl, isMuted ? R.drawable.sound_off : R.drawable.sound_on);
                } else {
                    soundContentDescription = null;
                    soundIcon = null;
                    isMuted = false;
                }
                // 0x408407 combines end position (0x8000), playing (0x400), both _all bits,
                // presenter and full invalidation; the same mask decides the replay state and the
                // play icon later.
                long endPositionDirtyFlags = dirtyFlags & 0x408407L;
                if (endPositionDirtyFlags != 0) {
                    if (presenterProperties != null) {
                        hasReachedEndPosition = presenterProperties.getHasReachedEndPosition();
                    } else {
                        hasReachedEndPosition = false;
                    }
                    if (endPositionDirtyFlags != 0) {
                        if (hasReachedEndPosition) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                } else {
                    hasReachedEndPosition = false;
                }
                // With null properties the alpha is 0, so every control listed at the setAlpha
                // calls becomes fully transparent.
                if ((dirtyFlags & 0x400106L) != 0 && presenterProperties != null) {
                    controlsAlpha = presenterProperties.getControlsAlpha();
                } else {
                    controlsAlpha = 0f;
                }
                if ((dirtyFlags & 0x400026L) != 0 && presenterProperties != null) {
                    aspectRatio = presenterProperties.getAspectRatio();
                } else {
                    aspectRatio = 0f;
                }
                if ((dirtyFlags & 0x401006L) != 0 && presenterProperties != null) {
                    showSubtitles = presenterProperties.getShowSubtitles();
                } else {
                    showSubtitles = false;
                }
                // The play state drives the pause or play description and the selected state of
                // the close and play controls.
                long playingDirtyFlags = dirtyFlags & 0x400406L;
                if (playingDirtyFlags != 0) {
                    if (presenterProperties != null) {
                        isPlaying = presenterProperties.getIsPlaying();
                    } else {
                        isPlaying = false;
                    }
                    if (playingDirtyFlags != 0) {
                        if (isPlaying) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    // The description names the action of a tap: pause while playing, play
                    // otherwise.
                    playContentDescription = playControl.getResources().getString(isPlaying ? R.string.cd_player_pause : R.string.cd_player_play);
                    notPlaying = !isPlaying;
                    if ((dirtyFlags & 0x800000000000L) != 0) {
                        if (notPlaying) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                } else {
                    playContentDescription = null;
                    notPlaying = false;
                    isPlaying = false;
                }
                if ((dirtyFlags & 0x400806L) != 0 && presenterProperties != null) {
                    videoTitle = presenterProperties.getVideoTitle();
                } else {
                    videoTitle = null;
                }
                if ((dirtyFlags & 0x404006L) != 0 && presenterProperties != null) {
                    isBuffering = presenterProperties.getIsBuffering();
                } else {
                    isBuffering = false;
                }
                // 0x426046 is the union of three masks, each pairing showControls with one more
                // field: isLive 0x2000 for the seek controls, currentSubTitleUrl 0x20000 for
                // subtitles and isBuffering 0x4000 for play. Each inner check records showControls
                // in a local bit (0x4000000, 0x10000000, 0x40000000000 when shown), and those bits
                // later decide whether the dependent field is read.
                if ((dirtyFlags & 0x426046L) != 0) {
                    if (presenterProperties != null) {
                        showControls = presenterProperties.getShowControls();
                    } else {
                        showControls = false;
                    }
                    if ((dirtyFlags & 0x402046L) != 0) {
                        if (showControls) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x420046L) != 0) {
                        if (showControls) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x404046L) != 0) {
                        if (showControls) {
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000L;
                        }
                    }
                } else {
                    showControls = false;
                }
                // For duration 90000 and position 30000, the progress label formats 30000 and the
                // duration label formats the remaining 60000 through milliToMinutes; with null
                // properties both values are 0.
                if ((dirtyFlags & 0x4c0006L) != 0) {
                    long currentPosition;
                    long duration;
                    if (presenterProperties != null) {
                        currentPosition = presenterProperties.getCurrentPosition();
                        duration = presenterProperties.getDuration();
                    } else {
                        currentPosition = 0;
                        duration = 0;
                    }
                    if ((dirtyFlags & 0x440006L) != 0) {
                        // The cast to int keeps only the low 32 bits, so a position above
                        // Integer.MAX_VALUE milliseconds, about 24.8 days, wraps around.
                        progressInt = (int) currentPosition;
                        progressString = UnitConverter.milliToMinutes(currentPosition);
                    } else {
                        progressString = null;
                        progressInt = 0;
                    }
                    // When only the position changed (0x40000), durationInt stays 0, but setMax is
                    // guarded by the same 0x480006 mask, so that 0 is never applied.
                    if ((dirtyFlags & 0x480006L) != 0) {
                        durationInt = (int) duration;
                    } else {
                        durationInt = 0;
                    }
                    // the duration label shows the remaining time
                    remainingTimeString = UnitConverter.milliToMinutes(duration - currentPosition);
                } else {
                    remainingTimeString = null;
                    progressString = null;
                    progressInt = 0;
                    durationInt = 0;
                }
                // 0x400246 adds showControls (0x40) to inFullScreen (0x200), because the close
                // control's visibility depends on both.
                if ((dirtyFlags & 0x400246L) != 0) {
                    if (presenterProperties != null) {
                        inFullScreen = presenterProperties.getInFullScreen();
                    } else {
                        inFullScreen = false;
                    }
                    if ((dirtyFlags & 0x400206L) != 0) {
                        if (inFullScreen) {
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x400246L) != 0) {
                        if (inFullScreen) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    // Only in fullscreen is the status bar height, as reported by ResourceHelper,
                    // used as the top margin.
                    if ((dirtyFlags & 0x400206L) != 0 && inFullScreen) {
                        statusBarHeight = ResourceHelper.getStatusBarHeight(getRoot().getContext());
                    }
                } else {
                    inFullScreen = false;
                }
            } else {
                remainingTimeString = null;
                presenterProperties = null;
                soundContentDescription = null;
                soundIcon = null;
                playContentDescription = null;
                videoTitle = null;
                progressString = null;
                inFullScreen = false;
                progressInt = 0;
                showControls = false;
                durationInt = 0;
                hasReachedEndPosition = false;
                notPlaying = false;
                controlsClickable = false;
                controlsAlpha = 0f;
                isMuted = false;
                aspectRatio = 0f;
                showSubtitles = false;
                isPlaying = false;
                isBuffering = false;
            }
            // 0x600004 means the replay focus flag, the presenter or full invalidation; with a
            // null presenter the focus flag is false.
            if ((dirtyFlags & 0x600004L) != 0 && presenter != null) {
                replayButtonInTalkBackFocus = presenter.isReplayButtonInTalkBackFocus();
            } else {
                replayButtonInTalkBackFocus = false;
            }
            // 0x500004 is the same pattern for the close button focus flag.
            if ((dirtyFlags & 0x500004L) != 0 && presenter != null) {
                closeButtonInTalkBackFocus = presenter.isCloseButtonInTalkBackFocus();
            } else {
                closeButtonInTalkBackFocus = false;
            }
        } else {
            presenterProperties = null;
            remainingTimeString = null;
            playContentDescription = null;
            fullscreenIcon = null;
            presenterGetProperties = null;
            progressString = null;
            soundContentDescription = null;
            soundIcon = null;
            videoTitle = null;
            statusBarHeight = 0f;
            inFullScreen = false;
            replayButtonInTalkBackFocus = false;
            controlsAlpha = 0f;
            fullscreenButtonVisibility = 0;
            closeButtonInTalkBackFocus = false;
            controlsClickable = false;
            hasReachedEndPosition = false;
            showControls = false;
            notPlaying = false;
            isPlaying = false;
            isBuffering = false;
            progressInt = 0;
            durationInt = 0;
            showSubtitles = false;
            isMuted = false;
            aspectRatio = 0f;
        }
        // the replay icon is only offered when looping is disabled
        boolean showReplay;
        // 0x400000000 is set only when hasReachedEndPosition was read as true. The properties are
        // fetched and registration 0 is set again here because the fullscreen block, which
        // normally does this, runs only for 0x400005.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (presenter != null) {
                presenterGetProperties = presenter.getProperties();
            }
            updateRegistration(0, presenterGetProperties);
            showReplay = presenterGetProperties == null || !presenterGetProperties.getVideoLoopEnabled();
        } else {
            showReplay = false;
        }
        // 0x400000000000 is set only when inFullScreen was read as true. If only inFullScreen
        // changed (0x200), the 0x426046 check did not match and showControls is still false, so it
        // is read here; close visibility then uses the real value.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (presenterProperties != null) {
                showControls = presenterProperties.getShowControls();
            }
            if ((dirtyFlags & 0x402046L) != 0) {
                if (showControls) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x420046L) != 0) {
                if (showControls) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x404046L) != 0) {
                if (showControls) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // Replay needs the end to be reached: with hasReachedEndPosition false, showReplay is
        // cleared whatever the loop setting.
        long replayDirtyFlags = dirtyFlags & 0x408407L;
        if (replayDirtyFlags != 0) {
            if (!hasReachedEndPosition) {
                showReplay = false;
            }
            if (replayDirtyFlags != 0) {
                if (showReplay) {
                    // 0x800000000000 marks the no-replay case and is what lets the next steps
                    // build the play or pause icon.
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            showReplay = false;
        }
        // For example, fullscreen true with controls hidden gives false, and the close control
        // becomes GONE at the visibility setter.
        boolean closeControlVisible = (dirtyFlags & 0x400246L) != 0 && inFullScreen && showControls;
        boolean seekControlsVisible;
        // 0x4000000 is set only when showControls is true. Live content hides the seek controls,
        // and null properties count as not live.
        if ((dirtyFlags & 0x4000000L) != 0) {
            seekControlsVisible = presenterProperties == null || !presenterProperties.getIsLive();
        } else {
            seekControlsVisible = false;
        }
        Drawable playIcon;
        // Runs only when no replay is shown. isPlaying is read again because an end-position
        // change alone (0x8000) does not match 0x400406; for example, leaving the end while paused
        // reads false here and selects the play drawable.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (presenterProperties != null) {
                isPlaying = presenterProperties.getIsPlaying();
            }
            if ((dirtyFlags & 0x400406L) != 0) {
                if (isPlaying) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            notPlaying = !isPlaying;
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (notPlaying) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            playIcon = getDrawableFromResource(playControl, notPlaying ? R.drawable.play : R.drawable.pause);
        } else {
            playIcon = null;
        }
        boolean playControlVisible;
        // 0x40000000000 is set only when showControls is true. isBuffering is read again because a
        // showControls change alone (0x40) does not match 0x404006.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (presenterProperties != null) {
                isBuffering = presenterProperties.getIsBuffering();
            }
            playControlVisible = !isBuffering;
        } else {
            playControlVisible = false;
        }
        boolean subtitleControlVisible;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Null or empty subtitle URLs hide the subtitle control; with null properties the URL
            // counts as null.
            subtitleControlVisible = !TextUtils.isEmpty(presenterProperties != null ? presenterProperties.getCurrentSubTitleUrl() : null);
        } else {
            subtitleControlVisible = false;
        }
        long seekControlsDirtyFlags = dirtyFlags & 0x402046L;
        int settingsVisibility;
        // The seek controls are visible exactly when showControls is true and the content is not
        // live; for example, showControls true with isLive true makes settings GONE and the seek
        // views hidden.
        if (seekControlsDirtyFlags != 0) {
            if (!showControls) {
                seekControlsVisible = false;
            }
            if (seekControlsDirtyFlags != 0) {
                if (seekControlsVisible) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            settingsVisibility = seekControlsVisible ? View.VISIBLE : View.GONE;
        } else {
            settingsVisibility = 0;
            seekControlsVisible = false;
        }
        // The subtitle control also needs showControls, on top of a non-empty URL.
        if ((dirtyFlags & 0x420046L) != 0) {
            if (!showControls) {
                subtitleControlVisible = false;
            }
        } else {
            subtitleControlVisible = false;
        }
        long playControlDirtyFlags = dirtyFlags & 0x404046L;
        int playControlVisibility;
        // The play control is visible and clickable only when showControls is true and nothing is
        // buffering, so it is GONE while the buffer indicator shows.
        if (playControlDirtyFlags != 0) {
            if (!showControls) {
                playControlVisible = false;
            }
            if (playControlDirtyFlags != 0) {
                if (playControlVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            playControlVisibility = playControlVisible ? View.VISIBLE : View.GONE;
        } else {
            playControlVisible = false;
            playControlVisibility = 0;
        }
        // The replay drawable replaces play or pause whenever showReplay holds. When the mask
        // misses, playIcon is null, but the image setter uses the same mask, so that null is never
        // applied.
        long playIconDirtyFlags = dirtyFlags & 0x408407L;
        if (playIconDirtyFlags != 0) {
            if (showReplay) {
                playIcon = getDrawableFromResource(playControl, R.drawable.replay);
            }
        } else {
            playIcon = null;
        }

        // View.setAlpha needs API level 11, hence the check. One alpha value fades every listed
        // control together; the fullscreen button and seek bar are not among them.
        if ((dirtyFlags & 0x400106L) != 0 && getBuildSdkInt() >= 11) {
            bufferIndicator.setAlpha(controlsAlpha);
            closeControl.setAlpha(controlsAlpha);
            durationLabel.setAlpha(controlsAlpha);
            fastForward.setAlpha(controlsAlpha);
            progressBackground.setAlpha(controlsAlpha);
            playControl.setAlpha(controlsAlpha);
            progressLabel.setAlpha(controlsAlpha);
            rewind.setAlpha(controlsAlpha);
            settingsControl.setAlpha(controlsAlpha);
            shareControl.setAlpha(controlsAlpha);
            soundControl.setAlpha(controlsAlpha);
            subtitleControl.setAlpha(controlsAlpha);
            titleLabel.setAlpha(controlsAlpha);
            videoSubTitleLabel.setAlpha(controlsAlpha);
        }
        if ((dirtyFlags & 0x404006L) != 0) {
            // The buffer indicator follows isBuffering alone, independent of showControls.
            bufferIndicator.setVisibility(BindingConversions.convertBooleanToVisibility(isBuffering));
        }
        if ((dirtyFlags & 0x400206L) != 0) {
            // Applies the margin for the current state each time, so leaving fullscreen resets the
            // margin to 0.
            VideoViewBindings.setMarginTop(closeControl, statusBarHeight);
            VideoViewBindings.setMarginTop(shareControl, statusBarHeight);
            VideoViewBindings.setMarginTop(titleLabel, statusBarHeight);
        }
        if ((dirtyFlags & 0x400406L) != 0) {
            // The selected state of the close and play controls mirrors paused, so their drawables
            // can style the paused state.
            closeControl.setSelected(notPlaying);
            playControl.setSelected(notPlaying);
            // setContentDescription needs API level 4.
            if (getBuildSdkInt() >= 4) {
                playControl.setContentDescription(playContentDescription);
            }
        }
        if ((dirtyFlags & 0x500004L) != 0) {
            // Focus changes are passed to VideoViewBindings, which decides what a true or false
            // flag does to the close control.
            VideoViewBindings.setTalkBackFocus(closeControl, closeButtonInTalkBackFocus);
        }
        if ((dirtyFlags & 0x400246L) != 0) {
            closeControl.setVisibility(BindingConversions.convertBooleanToVisibility(closeControlVisible));
        }
        // Each call installs the click listener and sets the view's clickable state to
        // controlsClickable, so while settings show, taps on these controls are not handled.
        if ((dirtyFlags & 0x400086L) != 0) {
            ViewBindingAdapter.setOnClick(closeControl, closeClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(fastForward, fastForwardClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(playControl, playClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(rewind, rewindClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(settingsControl, settingsClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(shareControl, shareClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(soundControl, soundClickListener, controlsClickable);
            ViewBindingAdapter.setOnClick(subtitleControl, subtitleClickListener, controlsClickable);
        }
        if ((dirtyFlags & 0x4c0006L) != 0) {
            // Shows the remaining time, not the total, as computed from duration minus position.
            TextViewBindingAdapter.setText(durationLabel, remainingTimeString);
        }
        if ((dirtyFlags & 0x402046L) != 0) {
            // The seek views share one visibility, and settings uses the GONE-based
            // settingsVisibility computed from the same condition.
            durationLabel.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            fastForward.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            progressBackground.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            progressLabel.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            progressSeekBar.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            rewind.setVisibility(BindingConversions.convertBooleanToVisibility(seekControlsVisible));
            settingsControl.setVisibility(settingsVisibility);
        }
        // Only full invalidation matches this mask, so the fullscreen and video tap listeners, the
        // progress color and the seek thumb are set once per invalidateAll, not on every change.
        if ((dirtyFlags & 0x400000L) != 0) {
            fullscreenButton.setOnClickListener(fullscreenClickListener);
            progressBackground.setBackgroundColor(getColorFromResource(progressBackground, R.color.seek_bar_progress_color));
            progressSeekBar.setThumb(getDrawableFromResource(progressSeekBar, R.drawable.seek_bar_thumb_video_player));
            video.setOnClickListener(videoClickListener);
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            // Visibility and icon both come from registration 0 and are refreshed together.
            fullscreenButton.setVisibility(fullscreenButtonVisibility);
            ImageViewBindingAdapter.setImageDrawable(fullscreenButton, fullscreenIcon);
        }
        if ((dirtyFlags & 0x400004L) != 0) {
            // Must come before executeBindingsOn below, so the settings layout binds against the
            // current presenter in the same pass.
            layoutSettings.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x400046L) != 0) {
            // The scrims, share, sound and title follow showControls with no further condition.
            topScrim.setVisibility(BindingConversions.convertBooleanToVisibility(showControls));
            scrimBottom.setVisibility(BindingConversions.convertBooleanToVisibility(showControls));
            shareControl.setVisibility(BindingConversions.convertBooleanToVisibility(showControls));
            soundControl.setVisibility(BindingConversions.convertBooleanToVisibility(showControls));
            titleLabel.setVisibility(BindingConversions.convertBooleanToVisibility(showControls));
        }
        if ((dirtyFlags & 0x404046L) != 0) {
            // Clickable and visible come from the same flag, so a hidden play control never takes
            // taps.
            playControl.setClickable(playControlVisible);
            playControl.setVisibility(playControlVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // The replay focus flag is applied to the play control because the replay icon is
            // drawn on that view.
            VideoViewBindings.setTalkBackFocus(playControl, replayButtonInTalkBackFocus);
        }
        if (playIconDirtyFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(playControl, playIcon);
        }
        if ((dirtyFlags & 0x440006L) != 0) {
            TextViewBindingAdapter.setText(progressLabel, progressString);
            // The progress and the seek bar maximum are both in milliseconds, so with the position
            // at duration the bar is full.
            SeekBarBindingAdapter.setProgress(progressSeekBar, progressInt);
        }
        if ((dirtyFlags & 0x480006L) != 0) {
            // A duration of 0, including the null properties case, sets the maximum to 0.
            progressSeekBar.setMax(durationInt);
        }
        if ((dirtyFlags & 0x400008L) != 0) {
            // A null listener clears any listener previously set on the seek bar.
            progressSeekBar.setOnSeekBarChangeListener(progressChangeListener);
        }
        if ((dirtyFlags & 0x410006L) != 0) {
            if (getBuildSdkInt() >= 4) {
                soundControl.setContentDescription(soundContentDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(soundControl, soundIcon);
            // Icon, description and selected state are always updated together from one isMuted
            // value.
            soundControl.setSelected(isMuted);
        }
        if ((dirtyFlags & 0x401006L) != 0) {
            // The subtitle toggle's selected state and the subtitle label's visibility both follow
            // showSubtitles.
            subtitleControl.setSelected(showSubtitles);
            videoSubTitleLabel.setVisibility(BindingConversions.convertBooleanToVisibility(showSubtitles));
        }
        if ((dirtyFlags & 0x420046L) != 0) {
            subtitleControl.setVisibility(BindingConversions.convertBooleanToVisibility(subtitleControlVisible));
        }
        if ((dirtyFlags & 0x400806L) != 0) {
            TextViewBindingAdapter.setText(titleLabel, videoTitle);
        }
        if ((dirtyFlags & 0x400026L) != 0) {
            // With null properties the aspect ratio passed is 0.
            video.setAspectRatio(aspectRatio);
        }
        // Runs the settings layout's pending bindings now, within this pass, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(layoutSettings);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids are those given to the listeners in the constructor; an unknown id falls through
        // with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                // A tap on the video toggles showControls through the presenter; with a null
                // presenter or null properties it is ignored.
                if (presenter != null) {
                    de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties presenterProperties = presenter.getProperties();
                    if (presenterProperties != null) {
                        presenter.setShowControls(!presenterProperties.getShowControls());
                    }
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                // The root's context is passed so the presenter can act on the screen that hosts
                // this view.
                if (presenter != null) {
                    presenter.onFullscreenClicked(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                // Close tap; ignored when no presenter is set.
                if (presenter != null) {
                    presenter.onClose(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.listener.IOnVideoControlListener controlListener = mControlListener;
                // Fast forward and rewind go to the control listener, not the presenter, and do
                // nothing when no listener is set.
                if (controlListener != null) {
                    controlListener.onFastForward();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                de.cyvevia.framework.ui.views.listener.IOnVideoControlListener controlListener = mControlListener;
                // Taps choose by the current state: while playing, only onPauseClicked runs and
                // the break skips the play call; otherwise onPlayClicked runs. A null presenter,
                // null properties or null listener leads to no call.
                if (presenter != null) {
                    de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties presenterProperties = presenter.getProperties();
                    if (presenterProperties != null) {
                        if (presenterProperties.getIsPlaying()) {
                            if (controlListener != null) {
                                controlListener.onPauseClicked(true);
                            }
                            break;
                        }
                        if (controlListener != null) {
                            controlListener.onPlayClicked(true, true);
                        }
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                // Subtitle taps are handled by the presenter alone.
                if (presenter != null) {
                    presenter.onToggleSubTitle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                // Share tap, with the root's context, when a presenter is set.
                if (presenter != null) {
                    presenter.onShare(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.listener.IOnVideoControlListener controlListener = mControlListener;
                // Rewind tap; no action without a control listener.
                if (controlListener != null) {
                    controlListener.onRewind();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
                de.cyvevia.framework.ui.views.listener.IOnVideoControlListener controlListener = mControlListener;
                // Needs both the listener and the presenter's properties, and passes the requested
                // new state: muted true sends false, which asks to unmute.
                if (controlListener != null && presenter != null) {
                    de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties presenterProperties = presenter.getProperties();
                    if (presenterProperties != null) {
                        controlListener.onMuteClicked(!presenterProperties.getIsMuted());
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                de.cyvevia.framework.ui.views.listener.IOnVideoControlListener controlListener = mControlListener;
                // The settings tap only asks the control listener to show settings; showSettings
                // itself changes only through the properties object.
                if (controlListener != null) {
                    controlListener.onShowSettings(true);
                }
                break;
            }
        }
    }
}
