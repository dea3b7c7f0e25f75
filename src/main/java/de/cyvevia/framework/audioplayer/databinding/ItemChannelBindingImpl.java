/*
 * Binds a ChannelPresenter to a channel row made of a RelativeLayout root, a name TextView and a
 * plain View. A long bit mask records what is stale: 0x1, 0x2 and 0x4 mark changes to the
 * presenter's mIsActive, its mDisplayName or the presenter itself, and 0x8 marks a full refresh.
 * Observer callbacks and the setter set these bits under the object lock and request a rebind.
 * executeBindings then takes and clears the mask, reads the presenter, and updates text, colour,
 * font, visibility and the click listener only for the bits that are set. Clicks on the root reach
 * the presenter through _internalCallbackOnClick.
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

public class ItemChannelBindingImpl extends ItemChannelBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables stay null, so mapBindings finds the three views by their tags alone, with
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Starts with every bit set so the binding counts as pending from the start; invalidateAll in
     * the constructor then narrows the mask to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect; indexes 0, 1 and 2 of the resulting array are
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observable slots (0 for mIsActive, 1 for mDisplayName, 2 for the
        // presenter) that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.channelNameTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // Marks the first full bind, so the click listener and every view value are set on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both the 0xd and 0xe masks checked in
                // executeBindings, so it alone forces every view to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemPresenter variable is known; any other id returns false so the caller can
        // tell it was not applied. A value of another type fails the cast.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChannelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChannelPresenter ItemPresenter) {
        // Slot 2 watches the presenter object so its change notifications reach
        // onChangeItemPresenter; a new presenter replaces the previous one in that slot.
        updateRegistration(2, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot number used with updateRegistration; an unknown slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMIsActive((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPresenterMDisplayName((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChannelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsActive(android.databinding.ObservableBoolean ItemPresenterMIsActive, int fieldId) {
        // Only a notification for all properties (BR._all) marks the value stale; a notification
        // for a specific field id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMDisplayName(de.renvivex.mvplib.util.ObservableString ItemPresenterMDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChannelPresenter ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a change arriving while the views are updated sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemPresenterMIsActive = false;
        int colorChangeActiveChannelColorChangeInactiveChannelsColor = 0;
        android.databinding.ObservableBoolean itemPresenterMIsActive1 = null;
        de.cyvevia.framework.presenter.models.ChannelPresenter itemPresenter = mItemPresenter;
        int rctContextRctFontOpenSansBoldRctFontOpenSans = 0;
        java.lang.String itemPresenterMDisplayName = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMDisplayName1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the active state is re-read when mIsActive changed, the
            // presenter changed, or a full refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                if (itemPresenter != null) {
                    // read itemPresenter.mIsActive
                    itemPresenterMIsActive1 = itemPresenter.mIsActive;
                }
                // Re-registering slot 0 on each pass moves the observer to the current presenter's
                // mIsActive, or drops it when the presenter or field is null; the active state
                // then stays false.
                updateRegistration(0, itemPresenterMIsActive1);


                if (itemPresenterMIsActive1 != null) {
                    // read itemPresenter.mIsActive.get()
                    itemPresenterMIsActive = itemPresenterMIsActive1.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemPresenterMIsActive) {
                        // Bits 0x10 to 0x80 exist only in this local copy and record which branch
                        // was taken: 0x20 and 0x80 for active, 0x10 and 0x40 for inactive.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemPresenter.mIsActive ? @color/active_channel : @color/inactive_channels
                colorChangeActiveChannelColorChangeInactiveChannelsColor = ((itemPresenterMIsActive) ? (getColorFromResource(channelNameTextView, R.color.active_channel)) : (getColorFromResource(channelNameTextView, R.color.inactive_channels)));
            }
        }
            // 0xe is 0x2|0x4|0x8, so the name is re-read on a name change, a presenter change or a
            // full refresh; with no presenter or no name field the text becomes null.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (itemPresenter != null) {
                        // read itemPresenter.mDisplayName
                        itemPresenterMDisplayName1 = itemPresenter.mDisplayName;
                    }
                    updateRegistration(1, itemPresenterMDisplayName1);


                    if (itemPresenterMDisplayName1 != null) {
                        // read itemPresenter.mDisplayName.get()
                        itemPresenterMDisplayName = itemPresenterMDisplayName1.get();
                    }
            }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, an active presenter yields R.font.open_sans_bold here and again through
            // bit 0x80, along with the active_channel colour.
            if(itemPresenterMIsActive) {
                rctContextRctFontOpenSansBoldRctFontOpenSans = R.font.open_sans_bold;
            } else {
                rctContextRctFontOpenSansBoldRctFontOpenSans = R.font.open_sans;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                rctContextRctFontOpenSansBoldRctFontOpenSans = R.font.open_sans_bold;
        }
        if ((dirtyFlags & 0x40L) != 0) {

                rctContextRctFontOpenSansBoldRctFontOpenSans = R.font.open_sans;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTextView, itemPresenterMDisplayName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.channelNameTextView.setTextColor(colorChangeActiveChannelColorChangeInactiveChannelsColor);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setFont(this.channelNameTextView, rctContextRctFontOpenSansBoldRctFontOpenSans);
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMIsActive));
        }
        // The listener only needs setting on a full refresh, because it reads the presenter at
        // click time rather than capturing it here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // itemPresenter
        de.cyvevia.framework.presenter.models.ChannelPresenter itemPresenter = mItemPresenter;



        // The presenter is read once into a local, so a concurrent setItemPresenter cannot make it
        // null between this check and the call; with no presenter the click is ignored.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {




            itemPresenter.onChannelClicked();
        }
    }
}
