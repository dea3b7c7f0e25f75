/*
 * Keeps a row of seven TextViews under a LinearLayout in step with a ChannelContentPresenter:
 * their text, one shared text colour driven by the play state, and a visibility per field. The
 * presenter setter and the listeners on its observables only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits, re-reads just the affected
 * observables, moves its listeners onto them and writes to the views. Bits 0–8 track the nine
 * watched sources under the local field ids given to updateRegistration, and bit 9 means refresh
 * everything.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

/**
 * Concrete binding for ItemChannelContentBinding, from which it inherits the seven TextView
 * fields, mItemPresenter and the dirty-tracking helpers it calls.
 */
public class ItemChannelContentBindingImpl extends ItemChannelContentBinding  {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id table for extra views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row, taken from slot 0 of the bindings array; the base constructor does not
     * receive it, but its tag is still cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and returns an array of 8 views, with slot 0 the
     * root and slots 1–7 the text views, which the private constructor then hands out.
     */
    public ItemChannelContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChannelContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching local field ids 0–8 in updateRegistration
        // and onFieldChange. The view slots go out in the order 1, 5, 7, 4, 3, 6, 2 to fit the
        // base constructor's parameters, so changing either side swaps which field gets which
        // view.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so the views' tags hold no
        // binding marker once setup is done.
        this.channelContentTrackTime.setTag(null);
        this.composerTextView.setTag(null);
        this.durationTextView.setTag(null);
        this.interpretTextView.setTag(null);
        this.labelTextView.setTag(null);
        // Assigned here, after super, because the base constructor takes only the seven text
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordMediumTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Links the root view to this binding so the static bind helpers can find the existing
        // binding for it.
        setRootTag(root);
        // Queues the first full pass; without it no view would get text, colour or visibility
        // until some source changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 9 (0x200) lies in every group mask of
                // executeBindings, so on its own it stands for all sources, and it replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // After construction only bits 0–9 ever reach mDirtyFlags, because the higher branch bits
        // live only in the local copy in executeBindings. So this is true exactly while a source
        // change or a full refresh is still waiting for a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.itemPresenter id is accepted, and for it the method returns true. Any other id
     * changes nothing and returns false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChannelContentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChannelContentPresenter ItemPresenter) {
        // Moves the slot-7 listener from the old presenter to this one, or drops it when the
        // argument is null, so a later whole-object notification from the presenter re-marks bit 7
        // through onFieldChange.
        updateRegistration(7, ItemPresenter);
        // executeBindings reads this field once per pass.
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 7 (0x80) is in every group mask, so a new presenter redoes text, colour and
            // visibility on all seven views.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own itemPresenter property; the view refresh is
        // requested separately by the next call.
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration for that observable. Each case casts to
     * the type registered under that id and hands off to a handler that sets one bit. A true
     * result asks for a rebind, while an unknown id gives false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMDurationStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 1 :
                return onChangeItemPresenterMRecordMediumStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 2 :
                return onChangeItemPresenterMTitleStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 3 :
                return onChangeItemPresenterMTrackTime((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemPresenterMIsCurrentPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemPresenterMComposerStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 6 :
                return onChangeItemPresenterMLabelStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 7 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChannelContentPresenter) object, fieldId);
            case 8 :
                return onChangeItemPresenterMInterpretStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all); any other fieldId returns false and
     * sets nothing. Bit 0 (0x1) appears only in the duration mask 0x281, so only
     * durationTextView's text and visibility are redone.
     */
    private boolean onChangeItemPresenterMDurationStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMDurationStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) appears only in mask 0x282, so a whole-object change redoes
     * recordMediumTextView's text and visibility and nothing else.
     */
    private boolean onChangeItemPresenterMRecordMediumStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMRecordMediumStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) appears only in mask 0x284: titleTextView's text and visibility.
     */
    private boolean onChangeItemPresenterMTitleStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMTitleStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) appears only in mask 0x288, which sets just the text of channelContentTrackTime;
     * that view's visibility is never bound here.
     */
    private boolean onChangeItemPresenterMTrackTime(de.renvivex.mvplib.util.ObservableString ItemPresenterMTrackTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) appears only in mask 0x290, which recolours all seven text views together
     * without touching any text or visibility.
     */
    private boolean onChangeItemPresenterMIsCurrentPlaying(android.databinding.ObservableBoolean ItemPresenterMIsCurrentPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) appears only in mask 0x2a0: composerTextView's text and visibility.
     */
    private boolean onChangeItemPresenterMComposerStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMComposerStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) appears only in mask 0x2c0: labelTextView's text and visibility.
     */
    private boolean onChangeItemPresenterMLabelStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMLabelStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) is the same bit setItemPresenter sets, so a whole-object notification from the
     * presenter redoes every view just as if the presenter had been set again.
     */
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChannelContentPresenter ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) appears only in mask 0x380 (0x200 | 0x100 | 0x80): interpretTextView's text
     * and visibility.
     */
    private boolean onChangeItemPresenterMInterpretStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMInterpretStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits in one locked step. A change that arrives mid-pass
        // then sets fresh bits and queues another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every group below works on the same presenter, even if
        // setItemPresenter runs during the pass.
        de.cyvevia.framework.presenter.models.ChannelContentPresenter itemPresenter = mItemPresenter;
        // These defaults are what a view gets when the presenter or one of its observables is
        // null: null text, a false visibility value and, through a false play state, the
        // text_color_dark_transparent colour.
        java.lang.String trackTime = null;
        java.lang.CharSequence itemPresenterMTitleStringBuilderInt = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMComposerStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMInterpretStringBuilder = null;
        java.lang.CharSequence itemPresenterMLabelStringBuilderInt = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMTrackTime = null;
        android.databinding.ObservableBoolean itemPresenterMIsCurrentPlaying = null;
        boolean itemPresenterMTitleStringBuilderIsEmpty = false;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMTitleStringBuilder = null;
        int recordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewRecordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewAndroidColorPlayerMainColorGetColorFromResourceRecordMediumTextView = 0;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMRecordMediumStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMLabelStringBuilder = null;
        boolean itemPresenterMLabelStringBuilderIsNotEmpty = false;
        boolean itemPresenterMRecordMediumStringBuilderIsNotEmpty = false;
        boolean itemPresenterMTitleStringBuilderIsNotEmpty = false;
        java.lang.CharSequence itemPresenterMComposerStringBuilderInt = null;
        int itemPresenterMComposerStringBuilderIsNotEmptyComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewAndroidColorPlayerMainColorGetColorFromResourceComposerTextView = 0;
        java.lang.CharSequence itemPresenterMInterpretStringBuilderInt = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMDurationStringBuilder = null;
        boolean itemPresenterMLabelStringBuilderIsEmpty = false;
        boolean itemPresenterMRecordMediumStringBuilderIsEmpty = false;
        int titleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewTitleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewAndroidColorPlayerMainColorGetColorFromResourceTitleTextView = 0;
        boolean isCurrentPlayingGet = false;
        int durationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewDurationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewAndroidColorPlayerMainColorGetColorFromResourceDurationTextView = 0;
        boolean itemPresenterMComposerStringBuilderIsEmpty = false;
        boolean itemPresenterMComposerStringBuilderIsNotEmpty = false;
        int interpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewInterpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewAndroidColorPlayerMainColorGetColorFromResourceInterpretTextView = 0;
        boolean itemPresenterMInterpretStringBuilderIsEmpty = false;
        boolean itemPresenterMInterpretStringBuilderIsNotEmpty = false;
        boolean itemPresenterMInterpretStringBuilderIsNotEmptyInt = false;
        boolean itemPresenterMComposerStringBuilderIsNotEmptyInt = false;
        int labelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewLabelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewAndroidColorPlayerMainColorGetColorFromResourceLabelTextView = 0;
        boolean itemPresenterMLabelStringBuilderIsNotEmptyInt = false;
        boolean itemPresenterMRecordMediumStringBuilderIsNotEmptyInt = false;
        java.lang.CharSequence itemPresenterMRecordMediumStringBuilderInt = null;
        boolean itemPresenterMTitleStringBuilderIsNotEmptyInt = false;
        java.lang.CharSequence itemPresenterMDurationStringBuilderInt = null;
        boolean itemPresenterMDurationStringBuilderIsNotEmptyInt = false;
        boolean itemPresenterMDurationStringBuilderIsEmpty = false;
        int channelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeChannelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeAndroidColorPlayerMainColorGetColorFromResourceChannelContentTrackTime = 0;
        boolean itemPresenterMDurationStringBuilderIsNotEmpty = false;

        // 0x3ff covers bits 0–9. When none of them is set nothing is recomputed, and every apply
        // mask below, which lies inside 0x3ff, is clear too.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x281 is bit 9, bit 7 and bit 0: a full refresh, a new presenter or a change in the
            // duration observable. For example, if only mDurationStringBuilder fires, the copy is
            // 0x1. Then 0x1 & 0x281 is non-zero, so this group runs, while 0x1 & 0x284 is zero, so
            // the title is left alone.
            if ((dirtyFlags & 0x281L) != 0) {
                    // A null presenter leaves the observable null, so the registration below drops
                    // any old listener and the duration text is cleared.
                    if (itemPresenter != null) {
                        // read itemPresenter.mDurationStringBuilder
                        itemPresenterMDurationStringBuilder = itemPresenter.mDurationStringBuilder;
                    }
                    // Re-registers slot 0 on the observable the presenter holds now. If the
                    // presenter swapped in a new instance, the listener moves to it and the old
                    // one stops triggering rebinds.
                    updateRegistration(0, itemPresenterMDurationStringBuilder);


                    // TextUtils.isEmpty treats a null CharSequence as empty, so a missing
                    // observable and a null value both count as no duration.
                    if (itemPresenterMDurationStringBuilder != null) {
                        // read itemPresenter.mDurationStringBuilder.get()
                        itemPresenterMDurationStringBuilderInt = itemPresenterMDurationStringBuilder.get();
                    }


                    // read itemPresenter.mDurationStringBuilder.get().isEmpty()
                    itemPresenterMDurationStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMDurationStringBuilderInt);
                // Bit 30 (empty) or bit 31 (not empty) is recorded in the local copy only;
                // mDirtyFlags never receives these branch bits.
                if((dirtyFlags & 0x281L) != 0) {
                    if(itemPresenterMDurationStringBuilderIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read !itemPresenter.mDurationStringBuilder.get().isEmpty()
                    itemPresenterMDurationStringBuilderIsNotEmpty = !itemPresenterMDurationStringBuilderIsEmpty;
                    // The view is visible only when there is text and the boolean resource
                    // item_channel_content_duration_visible is true. For example, a non-empty
                    // duration with that resource false still gives false, and empty text gives
                    // false without reading the resource.
                    if (itemPresenterMDurationStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mDurationStringBuilder.get().isEmpty() ? @bool/item_channel_content_duration_visible : false
                        itemPresenterMDurationStringBuilderIsNotEmptyInt = this.durationTextView.getResources().getBoolean(R.bool.item_channel_content_duration_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mDurationStringBuilder.get().isEmpty() ? @bool/item_channel_content_duration_visible : false
                        itemPresenterMDurationStringBuilderIsNotEmptyInt = false;
                    }
            }

            // 0x288 is bits 9, 7 and 3. The track time yields only its text; no emptiness or
            // visibility value is derived for it.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTrackTime
                        itemPresenterMTrackTime = itemPresenter.mTrackTime;
                    }
                    // Moves the slot-3 listener to the presenter's current mTrackTime, or drops it
                    // when that is null.
                    updateRegistration(3, itemPresenterMTrackTime);


                    // With a null observable trackTime stays null, and the view's text is cleared.
                    if (itemPresenterMTrackTime != null) {
                        // read itemPresenter.mTrackTime.get()
                        trackTime = itemPresenterMTrackTime.get();
                    }
            }
            // 0x290 is bits 9, 7 and 4. One play-state value decides the colour of all seven
            // views, so they are always recoloured as a set.
            if ((dirtyFlags & 0x290L) != 0) {
                if (itemPresenter != null) {
                    // read itemPresenter.mIsCurrentPlaying
                    itemPresenterMIsCurrentPlaying = itemPresenter.mIsCurrentPlaying;
                }
                // Slot 4 listens to mIsCurrentPlaying; its notifications reach this block through
                // bit 4.
                updateRegistration(4, itemPresenterMIsCurrentPlaying);


                // A null observable leaves the state false, which gives the not-playing colour.
                if (itemPresenterMIsCurrentPlaying != null) {
                    // read itemPresenter.mIsCurrentPlaying.get()
                    isCurrentPlayingGet = itemPresenterMIsCurrentPlaying.get();
                }
                // After these local-only branch bits, each of the seven colours is resolved with
                // getColorFromResource against its own view: player_main_color while playing and
                // text_color_dark_transparent otherwise.
                if((dirtyFlags & 0x290L) != 0) {
                    // Playing sets bits 11, 15, 19, 21, 25, 27 and 33, and not playing sets bits
                    // 10, 14, 18, 20, 24, 26 and 32, one bit per view colour.
                    if(isCurrentPlayingGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }


                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                interpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewInterpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewAndroidColorPlayerMainColorGetColorFromResourceInterpretTextView = isCurrentPlayingGet ? getColorFromResource(interpretTextView, R.color.player_main_color) : getColorFromResource(interpretTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMComposerStringBuilderIsNotEmptyComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewAndroidColorPlayerMainColorGetColorFromResourceComposerTextView = isCurrentPlayingGet ? getColorFromResource(composerTextView, R.color.player_main_color) : getColorFromResource(composerTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                durationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewDurationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewAndroidColorPlayerMainColorGetColorFromResourceDurationTextView = isCurrentPlayingGet ? getColorFromResource(durationTextView, R.color.player_main_color) : getColorFromResource(durationTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                titleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewTitleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewAndroidColorPlayerMainColorGetColorFromResourceTitleTextView = isCurrentPlayingGet ? getColorFromResource(titleTextView, R.color.player_main_color) : getColorFromResource(titleTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                labelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewLabelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewAndroidColorPlayerMainColorGetColorFromResourceLabelTextView = isCurrentPlayingGet ? getColorFromResource(labelTextView, R.color.player_main_color) : getColorFromResource(labelTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                recordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewRecordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewAndroidColorPlayerMainColorGetColorFromResourceRecordMediumTextView = isCurrentPlayingGet ? getColorFromResource(recordMediumTextView, R.color.player_main_color) : getColorFromResource(recordMediumTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                channelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeChannelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeAndroidColorPlayerMainColorGetColorFromResourceChannelContentTrackTime = isCurrentPlayingGet ? getColorFromResource(channelContentTrackTime, R.color.player_main_color) : getColorFromResource(channelContentTrackTime, R.color.text_color_dark_transparent);
            }
            // 0x2a0 is bits 9, 7 and 5 for the composer view, which goes through the same steps as
            // the duration group.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mComposerStringBuilder
                        itemPresenterMComposerStringBuilder = itemPresenter.mComposerStringBuilder;
                    }
                    // Moves the slot-5 listener to the presenter's current mComposerStringBuilder,
                    // or drops it for null.
                    updateRegistration(5, itemPresenterMComposerStringBuilder);


                    // A null observable or value leaves the text null, so isEmpty below is true
                    // and the visibility value is false.
                    if (itemPresenterMComposerStringBuilder != null) {
                        // read itemPresenter.mComposerStringBuilder.get()
                        itemPresenterMComposerStringBuilderInt = itemPresenterMComposerStringBuilder.get();
                    }


                    // read itemPresenter.mComposerStringBuilder.get().isEmpty()
                    itemPresenterMComposerStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMComposerStringBuilderInt);
                // Bit 22 (empty) or bit 23 (not empty) is kept in the local copy only.
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(itemPresenterMComposerStringBuilderIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !itemPresenter.mComposerStringBuilder.get().isEmpty()
                    itemPresenterMComposerStringBuilderIsNotEmpty = !itemPresenterMComposerStringBuilderIsEmpty;
                    // The composer is visible only when its text is non-empty and
                    // item_channel_content_composer_visible is true.
                    if (itemPresenterMComposerStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mComposerStringBuilder.get().isEmpty() ? @bool/item_channel_content_composer_visible : false
                        itemPresenterMComposerStringBuilderIsNotEmptyInt = this.composerTextView.getResources().getBoolean(R.bool.item_channel_content_composer_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mComposerStringBuilder.get().isEmpty() ? @bool/item_channel_content_composer_visible : false
                        itemPresenterMComposerStringBuilderIsNotEmptyInt = false;
                    }
            }
            // 0x2c0 is bits 9, 7 and 6 for the label view.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mLabelStringBuilder
                        itemPresenterMLabelStringBuilder = itemPresenter.mLabelStringBuilder;
                    }
                    // Moves the slot-6 listener to the current mLabelStringBuilder, or drops it
                    // for null.
                    updateRegistration(6, itemPresenterMLabelStringBuilder);


                    if (itemPresenterMLabelStringBuilder != null) {
                        // read itemPresenter.mLabelStringBuilder.get()
                        itemPresenterMLabelStringBuilderInt = itemPresenterMLabelStringBuilder.get();
                    }


                    // read itemPresenter.mLabelStringBuilder.get().isEmpty()
                    itemPresenterMLabelStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMLabelStringBuilderInt);
                // Bit 16 (empty) or bit 17 (not empty) is kept in the local copy only.
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(itemPresenterMLabelStringBuilderIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !itemPresenter.mLabelStringBuilder.get().isEmpty()
                    itemPresenterMLabelStringBuilderIsNotEmpty = !itemPresenterMLabelStringBuilderIsEmpty;
                    // The label is visible only when its text is non-empty and
                    // item_channel_content_label_visible is true.
                    if (itemPresenterMLabelStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mLabelStringBuilder.get().isEmpty() ? @bool/item_channel_content_label_visible : false
                        itemPresenterMLabelStringBuilderIsNotEmptyInt = labelTextView.getResources().getBoolean(R.bool.item_channel_content_label_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mLabelStringBuilder.get().isEmpty() ? @bool/item_channel_content_label_visible : false
                        itemPresenterMLabelStringBuilderIsNotEmptyInt = false;
                    }
            }
            // 0x282 is bits 9, 7 and 1 for the record medium view.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mRecordMediumStringBuilder
                        itemPresenterMRecordMediumStringBuilder = itemPresenter.mRecordMediumStringBuilder;
                    }
                    // Moves the slot-1 listener to the current mRecordMediumStringBuilder, or
                    // drops it for null.
                    updateRegistration(1, itemPresenterMRecordMediumStringBuilder);


                    if (itemPresenterMRecordMediumStringBuilder != null) {
                        // read itemPresenter.mRecordMediumStringBuilder.get()
                        itemPresenterMRecordMediumStringBuilderInt = itemPresenterMRecordMediumStringBuilder.get();
                    }


                    // read itemPresenter.mRecordMediumStringBuilder.get().isEmpty()
                    itemPresenterMRecordMediumStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMRecordMediumStringBuilderInt);
                // Bit 12 (empty) or bit 13 (not empty) is kept in the local copy only.
                if((dirtyFlags & 0x282L) != 0) {
                    if(itemPresenterMRecordMediumStringBuilderIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !itemPresenter.mRecordMediumStringBuilder.get().isEmpty()
                    itemPresenterMRecordMediumStringBuilderIsNotEmpty = !itemPresenterMRecordMediumStringBuilderIsEmpty;
                    // The record medium is visible only when its text is non-empty and
                    // item_channel_content_record_visible is true.
                    if (itemPresenterMRecordMediumStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mRecordMediumStringBuilder.get().isEmpty() ? @bool/item_channel_content_record_visible : false
                        itemPresenterMRecordMediumStringBuilderIsNotEmptyInt = this.recordMediumTextView.getResources().getBoolean(R.bool.item_channel_content_record_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mRecordMediumStringBuilder.get().isEmpty() ? @bool/item_channel_content_record_visible : false
                        itemPresenterMRecordMediumStringBuilderIsNotEmptyInt = false;
                    }
            }
            // 0x284 is bits 9, 7 and 2 for the title view.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTitleStringBuilder
                        itemPresenterMTitleStringBuilder = itemPresenter.mTitleStringBuilder;
                    }
                    // Moves the slot-2 listener to the current mTitleStringBuilder, or drops it
                    // for null.
                    updateRegistration(2, itemPresenterMTitleStringBuilder);


                    if (itemPresenterMTitleStringBuilder != null) {
                        // read itemPresenter.mTitleStringBuilder.get()
                        itemPresenterMTitleStringBuilderInt = itemPresenterMTitleStringBuilder.get();
                    }


                    // read itemPresenter.mTitleStringBuilder.get().isEmpty()
                    itemPresenterMTitleStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMTitleStringBuilderInt);
                // Bit 28 (empty) or bit 29 (not empty) is kept in the local copy only.
                if((dirtyFlags & 0x284L) != 0) {
                    if(itemPresenterMTitleStringBuilderIsEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read !itemPresenter.mTitleStringBuilder.get().isEmpty()
                    itemPresenterMTitleStringBuilderIsNotEmpty = !itemPresenterMTitleStringBuilderIsEmpty;
                    // The title is visible only when its text is non-empty and
                    // item_channel_content_title_visible is true.
                    if (itemPresenterMTitleStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mTitleStringBuilder.get().isEmpty() ? @bool/item_channel_content_title_visible : false
                        itemPresenterMTitleStringBuilderIsNotEmptyInt = this.titleTextView.getResources().getBoolean(R.bool.item_channel_content_title_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mTitleStringBuilder.get().isEmpty() ? @bool/item_channel_content_title_visible : false
                        itemPresenterMTitleStringBuilderIsNotEmptyInt = false;
                    }
            }
            // 0x380 is bits 9, 8 and 7 for the interpret view.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mInterpretStringBuilder
                        itemPresenterMInterpretStringBuilder = itemPresenter.mInterpretStringBuilder;
                    }
                    // Moves the slot-8 listener to the current mInterpretStringBuilder, or drops
                    // it for null.
                    updateRegistration(8, itemPresenterMInterpretStringBuilder);


                    if (itemPresenterMInterpretStringBuilder != null) {
                        // read itemPresenter.mInterpretStringBuilder.get()
                        itemPresenterMInterpretStringBuilderInt = itemPresenterMInterpretStringBuilder.get();
                    }


                    // read itemPresenter.mInterpretStringBuilder.get().isEmpty()
                    itemPresenterMInterpretStringBuilderIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMInterpretStringBuilderInt);
                // Bit 34 (empty) or bit 35 (not empty) sits above bit 31, so it needs the long
                // type and the L suffix. Like the others, it stays in the local copy.
                if((dirtyFlags & 0x380L) != 0) {
                    if(itemPresenterMInterpretStringBuilderIsEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read !itemPresenter.mInterpretStringBuilder.get().isEmpty()
                    itemPresenterMInterpretStringBuilderIsNotEmpty = !itemPresenterMInterpretStringBuilderIsEmpty;
                    // The interpret view is visible only when its text is non-empty and
                    // item_channel_content_interpret_visible is true.
                    if (itemPresenterMInterpretStringBuilderIsNotEmpty) {
                        // read !itemPresenter.mInterpretStringBuilder.get().isEmpty() ? @bool/item_channel_content_interpret_visible : false
                        itemPresenterMInterpretStringBuilderIsNotEmptyInt = this.interpretTextView.getResources().getBoolean(R.bool.item_channel_content_interpret_visible) ? true : false;
                    } else {
                        // read !itemPresenter.mInterpretStringBuilder.get().isEmpty() ? @bool/item_channel_content_interpret_visible : false
                        itemPresenterMInterpretStringBuilderIsNotEmptyInt = false;
                    }
            }
        }

        // The apply phase reuses the compute masks, so a view is written only when its values were
        // recomputed in this pass. Colours always go to all seven views at once.
        if ((dirtyFlags & 0x290L) != 0) {

            this.channelContentTrackTime.setTextColor(channelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeChannelContentTrackTimeAndroidColorTextColorDarkTransparentGetColorFromResourceChannelContentTrackTimeAndroidColorPlayerMainColorGetColorFromResourceChannelContentTrackTime);
            // Whatever its long name suggests, this value comes from the play state, like the
            // other six colours.
            this.composerTextView.setTextColor(itemPresenterMComposerStringBuilderIsNotEmptyComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewComposerTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceComposerTextViewAndroidColorPlayerMainColorGetColorFromResourceComposerTextView);
            this.durationTextView.setTextColor(durationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewDurationTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceDurationTextViewAndroidColorPlayerMainColorGetColorFromResourceDurationTextView);
            this.interpretTextView.setTextColor(interpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewInterpretTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceInterpretTextViewAndroidColorPlayerMainColorGetColorFromResourceInterpretTextView);
            this.labelTextView.setTextColor(labelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewLabelTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceLabelTextViewAndroidColorPlayerMainColorGetColorFromResourceLabelTextView);
            this.recordMediumTextView.setTextColor(recordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewRecordMediumTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceRecordMediumTextViewAndroidColorPlayerMainColorGetColorFromResourceRecordMediumTextView);
            this.titleTextView.setTextColor(titleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewTitleTextViewAndroidColorTextColorDarkTransparentGetColorFromResourceTitleTextViewAndroidColorPlayerMainColorGetColorFromResourceTitleTextView);
        }
        // Sets the composer text first, then its visibility from convertBooleanToVisibility
        // applied to the emptiness-and-resource value.
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.composerTextView, itemPresenterMComposerStringBuilderInt);
            this.composerTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMComposerStringBuilderIsNotEmptyInt));
        }
        // Duration text and visibility, written only when mask 0x281 was set.
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, itemPresenterMDurationStringBuilderInt);
            this.durationTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMDurationStringBuilderIsNotEmptyInt));
        }
        // Track time gets only its text here; its colour comes from the 0x290 block, and its
        // visibility is never changed.
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelContentTrackTime, trackTime);
        }
        // Interpret text and visibility, written only when mask 0x380 was set.
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.interpretTextView, itemPresenterMInterpretStringBuilderInt);
            this.interpretTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMInterpretStringBuilderIsNotEmptyInt));
        }
        // Label text and visibility, written only when mask 0x2c0 was set.
        if ((dirtyFlags & 0x2c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, itemPresenterMLabelStringBuilderInt);
            this.labelTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMLabelStringBuilderIsNotEmptyInt));
        }
        // Record medium text and visibility, written only when mask 0x282 was set.
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recordMediumTextView, itemPresenterMRecordMediumStringBuilderInt);
            this.recordMediumTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMRecordMediumStringBuilderIsNotEmptyInt));
        }
        // Title text and visibility, written only when mask 0x284 was set.
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemPresenterMTitleStringBuilderInt);
            this.titleTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMTitleStringBuilderIsNotEmptyInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPresenter.mDurationStringBuilder
        flag 1 (0x2L): itemPresenter.mRecordMediumStringBuilder
        flag 2 (0x4L): itemPresenter.mTitleStringBuilder
        flag 3 (0x8L): itemPresenter.mTrackTime
        flag 4 (0x10L): itemPresenter.mIsCurrentPlaying
        flag 5 (0x20L): itemPresenter.mComposerStringBuilder
        flag 6 (0x40L): itemPresenter.mLabelStringBuilder
        flag 7 (0x80L): itemPresenter
        flag 8 (0x100L): itemPresenter.mInterpretStringBuilder
        flag 9 (0x200L): null
        flag 10 (0x400L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 11 (0x800L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 12 (0x1000L): !itemPresenter.mRecordMediumStringBuilder.get().isEmpty() ? @bool/item_channel_content_record_visible : false
        flag 13 (0x2000L): !itemPresenter.mRecordMediumStringBuilder.get().isEmpty() ? @bool/item_channel_content_record_visible : false
        flag 14 (0x4000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 15 (0x8000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 16 (0x10000L): !itemPresenter.mLabelStringBuilder.get().isEmpty() ? @bool/item_channel_content_label_visible : false
        flag 17 (0x20000L): !itemPresenter.mLabelStringBuilder.get().isEmpty() ? @bool/item_channel_content_label_visible : false
        flag 18 (0x40000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 19 (0x80000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 20 (0x100000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 21 (0x200000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 22 (0x400000L): !itemPresenter.mComposerStringBuilder.get().isEmpty() ? @bool/item_channel_content_composer_visible : false
        flag 23 (0x800000L): !itemPresenter.mComposerStringBuilder.get().isEmpty() ? @bool/item_channel_content_composer_visible : false
        flag 24 (0x1000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 25 (0x2000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 26 (0x4000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 27 (0x8000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 28 (0x10000000L): !itemPresenter.mTitleStringBuilder.get().isEmpty() ? @bool/item_channel_content_title_visible : false
        flag 29 (0x20000000L): !itemPresenter.mTitleStringBuilder.get().isEmpty() ? @bool/item_channel_content_title_visible : false
        flag 30 (0x40000000L): !itemPresenter.mDurationStringBuilder.get().isEmpty() ? @bool/item_channel_content_duration_visible : false
        flag 31 (0x80000000L): !itemPresenter.mDurationStringBuilder.get().isEmpty() ? @bool/item_channel_content_duration_visible : false
        flag 32 (0x100000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 33 (0x200000000L): itemPresenter.mIsCurrentPlaying.get()?@color/player_main_color:@color/text_color_dark_transparent
        flag 34 (0x400000000L): !itemPresenter.mInterpretStringBuilder.get().isEmpty() ? @bool/item_channel_content_interpret_visible : false
        flag 35 (0x800000000L): !itemPresenter.mInterpretStringBuilder.get().isEmpty() ? @bool/item_channel_content_interpret_visible : false
    flag mapping end*/
}
