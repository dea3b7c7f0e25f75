/*
 * Keeps one chart list row in step with a ChartItemPresenter: it shows the index, interpreter and
 * title texts, picks a trend icon, colors the three texts by the highlight flag, and switches two
 * views' visibility depending on which texts are empty. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes a snapshot of those
 * bits, rereads just the affected presenter fields and writes only the views whose inputs changed.
 * The six local field ids 0 to 5 tie each observed object to its dirty bit, so updateRegistration
 * ids, onFieldChange cases and the bit masks must stay aligned.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

public class ItemChartBindingImpl extends ItemChartBinding  {

    /**
     * Both tables are null, so mapBindings fills the array with the seven bound views only, with
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN comes from bindings[N] in the constructor: mboundView2 shows the trend
     * drawable, mboundView3 to mboundView5 show index, interpreter and title, and mboundView1 and
     * mboundView6 only get their visibility set.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * The 7 tells mapBindings how many bound views to collect, matching bindings[0] to bindings[6]
     * read in the private constructor.
     */
    public ItemChartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, matching ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Storing the binding on the root lets later lookups on the same view return this
        // instance.
        setRootTag(root);
        // invalidateAll makes the first executeBindings run every branch, because 0x40 is part of
        // each mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x40 already appears in 0x51,
                // 0x52, 0x54, 0x56, 0x58 and 0x70 and so selects every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only at the start of executeBindings, so this stays true from any
            // setter or observable change until that pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemPresenter variable is known here; any other id returns false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChartItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChartItemPresenter ItemPresenter) {
        // Registering the presenter as local field 4 moves the change listener from any previous
        // presenter to this one, so its BR._all notifications reach onChangeItemPresenter.
        updateRegistration(4, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // 0x10 is part of every field mask, so a new presenter makes the next pass reread all
            // five of its observable fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the changed object: 0 trend, 1
        // interpreter, 2 title, 3 index, 4 presenter, 5 highlight; any other id marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMTrend((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemPresenterMInterpreter((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemPresenterMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangeItemPresenterMIndex((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChartItemPresenter) object, fieldId);
            case 5 :
                return onChangeItemPresenterMHighlight((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMTrend(android.databinding.ObservableInt ItemPresenterMTrend, int fieldId) {
        // Only a whole-object change (BR._all) dirties the trend; any other property id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMInterpreter(de.renvivex.mvplib.util.ObservableString ItemPresenterMInterpreter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMTitle(de.renvivex.mvplib.util.ObservableString ItemPresenterMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMIndex(de.renvivex.mvplib.util.ObservableString ItemPresenterMIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChartItemPresenter ItemPresenter, int fieldId) {
        // Same rule for the presenter itself: BR._all sets 0x10, which rebinds every view, while a
        // notification for a single property id is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMHighlight(android.databinding.ObservableBoolean ItemPresenterMHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPresenterMTrendInt1 = 0;
        java.lang.String itemPresenterMInterpreterGet = null;
        boolean itemPresenterMInterpreterGetIsEmpty1 = false;
        boolean itemPresenterMInterpreterGetIsEmpty2 = false;
        // mItemPresenter is read once, so the whole pass works on one presenter even if
        // setItemPresenter runs meanwhile.
        de.cyvevia.framework.presenter.models.ChartItemPresenter itemPresenter = mItemPresenter;
        java.lang.String itemPresenterMTitleGet = null;
        android.databinding.ObservableInt itemPresenterMTrend = null;
        android.databinding.ObservableBoolean itemPresenterMHighlight = null;
        boolean itemPresenterMHighlightGet = false;
        boolean androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1 = false;
        boolean itemPresenterMTrendInt1EqualsMinus1 = false;
        int highlightViewTextViewAndroidColorTextColorDarkMboundView3AndroidColorPlayerMainColorMboundView3Highlight = 0;
        int highlightViewTextViewAndroidColorTextColorDarkMboundView4AndroidColorPlayerMainColorMboundView4Highlight = 0;
        int highlightViewTextViewAndroidColorTextColorDarkMboundView5AndroidColorPlayerMainColorMboundView5Highlight = 0;
        boolean itemPresenterMInterpreterGetIsEmpty1Title = false;
        boolean itemPresenterMInterpreterGetIsEmpty2Title = false;
        boolean itemPresenterMTitleGetIsEmpty = false;
        boolean itemPresenterMTitleGetIsEmpty1 = false;
        android.graphics.drawable.Drawable androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1Draw = null;
        android.graphics.drawable.Drawable itemPresenterMTrendInt1EqualsMinus1Draw = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMTitle = null;
        java.lang.String itemPresenterMIndexGet = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMInterpreter = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMIndex = null;

        // 0x7f covers the six observable bits plus 0x40; the derived bits above 0x40 are set only
        // on this local copy and steer the later blocks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 means trend (0x1), presenter (0x10) or all (0x40) changed; with a null
            // presenter or null mTrend the trend value stays 0.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTrend
                        itemPresenterMTrend = itemPresenter.mTrend;
                    }
                    // Re-registering on each pass moves the listener when the presenter now holds
                    // a different mTrend object, and drops it when the value is null.
                    updateRegistration(0, itemPresenterMTrend);


                    if (itemPresenterMTrend != null) {
                        // read itemPresenter.mTrend.get()
                        itemPresenterMTrendInt1 = itemPresenterMTrend.get();
                    }


                    // trend 1 shows the up icon, -1 the down icon, anything else the equal icon
                    androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1 = (itemPresenterMTrendInt1) == (1);

                    if((dirtyFlags & 0x51L) != 0) {
                        if(androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1) {
                                // 0x4000 marks a trend of 1; otherwise 0x2000 tells the block
                                // after this one to test for -1 and load the down or equal
                                // drawable, so that test only runs when the up icon is not used.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x56L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mInterpreter
                        itemPresenterMInterpreter = itemPresenter.mInterpreter;
                    }
                    updateRegistration(1, itemPresenterMInterpreter);


                    if (itemPresenterMInterpreter != null) {
                        // read itemPresenter.mInterpreter.get()
                        itemPresenterMInterpreterGet = itemPresenterMInterpreter.get();
                    }


                    // With a null presenter or mInterpreter the string stays null, which
                    // TextUtils.isEmpty counts as empty.
                    itemPresenterMInterpreterGetIsEmpty1 = android.text.TextUtils.isEmpty(itemPresenterMInterpreterGet);

                    if((dirtyFlags & 0x56L) != 0) {
                        if(itemPresenterMInterpreterGetIsEmpty1) {
                                // 0x400 and 0x80000 both mean the interpreter is empty; either one
                                // makes the later title block read the title, which the
                                // visibilities then need.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }



                    itemPresenterMInterpreterGetIsEmpty2 = !(itemPresenterMInterpreterGetIsEmpty1);

                    if((dirtyFlags & 0x56L) != 0) {
                        if(itemPresenterMInterpreterGetIsEmpty2) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTitle
                        itemPresenterMTitle = itemPresenter.mTitle;
                    }
                    updateRegistration(2, itemPresenterMTitle);


                    if (itemPresenterMTitle != null) {
                        // read itemPresenter.mTitle.get()
                        itemPresenterMTitleGet = itemPresenterMTitle.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mIndex
                        itemPresenterMIndex = itemPresenter.mIndex;
                    }
                    updateRegistration(3, itemPresenterMIndex);


                    if (itemPresenterMIndex != null) {
                        // read itemPresenter.mIndex.get()
                        itemPresenterMIndexGet = itemPresenterMIndex.get();
                    }
            }
            // 0x70 means highlight, presenter or all changed; a missing mHighlight counts as
            // false, giving the dark text color.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mHighlight
                        itemPresenterMHighlight = itemPresenter.mHighlight;
                    }
                    updateRegistration(5, itemPresenterMHighlight);


                    if (itemPresenterMHighlight != null) {
                        // read itemPresenter.mHighlight.get()
                        itemPresenterMHighlightGet = itemPresenterMHighlight.get();
                    }

                    if((dirtyFlags & 0x70L) != 0) {
                        if(itemPresenterMHighlightGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // Highlight true gives all three texts R.color.player_main_color and false
                    // gives R.color.text_color_dark, each resolved through its own view.
                    highlightViewTextViewAndroidColorTextColorDarkMboundView3AndroidColorPlayerMainColorMboundView3Highlight = itemPresenterMHighlightGet ?
                            getColorFromResource(mboundView3, R.color.player_main_color) :
                            getColorFromResource(mboundView3, R.color.text_color_dark);
                    highlightViewTextViewAndroidColorTextColorDarkMboundView5AndroidColorPlayerMainColorMboundView5Highlight = itemPresenterMHighlightGet ?
                            getColorFromResource(mboundView5, R.color.player_main_color) :
                            getColorFromResource(mboundView5, R.color.text_color_dark);
                    highlightViewTextViewAndroidColorTextColorDarkMboundView4AndroidColorPlayerMainColorMboundView4Highlight = itemPresenterMHighlightGet ?
                            getColorFromResource(mboundView4, R.color.player_main_color) :
                            getColorFromResource(mboundView4, R.color.text_color_dark);            }
        }

        // Example: trend 0 fails the == 1 test, sets 0x2000, fails == -1 and gets ic_stats_equal;
        // trend -1 gets ic_stats_down; trend 1 never enters here and gets ic_stats_up below.
        if ((dirtyFlags & 0x2000L) != 0) {

                itemPresenterMTrendInt1EqualsMinus1 = (itemPresenterMTrendInt1) == (-1);

                if((dirtyFlags & 0x2000L) != 0) {
                    if(itemPresenterMTrendInt1EqualsMinus1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                itemPresenterMTrendInt1EqualsMinus1Draw = itemPresenterMTrendInt1EqualsMinus1 ?
                        getDrawableFromResource(mboundView2, R.drawable.ic_stats_down) :
                        getDrawableFromResource(mboundView2, R.drawable.ic_stats_equal);
        }
        if ((dirtyFlags & 0x80400L) != 0) {

                // the title is needed for the visibilities even if only the interpreter changed
                if (itemPresenter != null) {
                    // read itemPresenter.mTitle
                    itemPresenterMTitle = itemPresenter.mTitle;
                }
                updateRegistration(2, itemPresenterMTitle);


                if (itemPresenterMTitle != null) {
                    // read itemPresenter.mTitle.get()
                    itemPresenterMTitleGet = itemPresenterMTitle.get();
                }


                // The title is read here only when the interpreter is empty, since a non-empty
                // interpreter decides both visibilities alone; in that case this stays false and
                // is not used.
                itemPresenterMTitleGetIsEmpty = android.text.TextUtils.isEmpty(itemPresenterMTitleGet);

                if ((dirtyFlags & 0x80000L) != 0) {
                    // Computed only under 0x80000, which goes with an empty interpreter, the one
                    // case where isEmpty2Title takes this value.
                    itemPresenterMTitleGetIsEmpty1 = !(itemPresenterMTitleGetIsEmpty);
                }
        }
        if ((dirtyFlags & 0x56L) != 0) {

                // Example: interpreter "" and title "Song" give isEmpty1Title false and
                // isEmpty2Title true; both empty give true and false; any non-empty interpreter
                // gives false and true.
                itemPresenterMInterpreterGetIsEmpty1Title = (itemPresenterMInterpreterGetIsEmpty1) ?
                        itemPresenterMTitleGetIsEmpty :
                        false;
                itemPresenterMInterpreterGetIsEmpty2Title = (itemPresenterMInterpreterGetIsEmpty2) ?
                        true :
                        itemPresenterMTitleGetIsEmpty1;
        }
        if ((dirtyFlags & 0x51L) != 0) {

                androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1Draw = androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1 ?
                        getDrawableFromResource(mboundView2, R.drawable.ic_stats_up) :
                        itemPresenterMTrendInt1EqualsMinus1Draw;
        }

        if ((dirtyFlags & 0x56L) != 0) {

            // The booleans pass through BindingConversions.convertBooleanToVisibility; mboundView1
            // gets true when either text is present and mboundView6 gets true only when both are
            // empty, so the two always receive opposite values.
            this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(itemPresenterMInterpreterGetIsEmpty2Title));
        }
        if ((dirtyFlags & 0x56L) != 0) {

            this.mboundView6.setVisibility(BindingConversions.convertBooleanToVisibility(itemPresenterMInterpreterGetIsEmpty1Title));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The drawable chosen above replaces the image on each trend, presenter or all change.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidDatabindingViewDataBindingSafeUnboxItemPresenterMTrendInt1Equals1Draw);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPresenterMIndexGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // All three colors are written together because one highlight value drives them.
            this.mboundView3.setTextColor(highlightViewTextViewAndroidColorTextColorDarkMboundView3AndroidColorPlayerMainColorMboundView3Highlight);
            this.mboundView4.setTextColor(highlightViewTextViewAndroidColorTextColorDarkMboundView4AndroidColorPlayerMainColorMboundView4Highlight);
            this.mboundView5.setTextColor(highlightViewTextViewAndroidColorTextColorDarkMboundView5AndroidColorPlayerMainColorMboundView5Highlight);
        }
        // 0x52 leaves out the title bit, so a title change alone does not rewrite the interpreter
        // text, though it still recomputes the visibilities through 0x56.
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPresenterMInterpreterGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPresenterMTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
