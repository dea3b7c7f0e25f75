/*
 * Keeps a switch in step with a BreakingPushEnabledItemPresenter. The switch's checked state
 * follows item.value in both directions, its enabled state follows the ObservableBoolean
 * item.mSwitchActive, and the text view gets a content description joined from two string
 * resources. Changes arrive through setItem, through onFieldChange for the item and its
 * mSwitchActive, or through invalidateAll; each of these only ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, reads only
 * the values whose bits are set and writes them to the views. A user toggle travels back through
 * the inverse listener into item.setValue.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;

/**
 * Two-way binding of the switch to item.value; the switch is enabled while item.mSwitchActive.
 * Bits: 0x1 item, 0x2 item.mSwitchActive, 0x4 item.value, 0x8 full rebind.
 */
public class ItemSettingsBreakingPushEnabledBindingImpl extends ItemSettingsBreakingPushEnabledBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private android.databinding.InverseBindingListener switchCompatPushMessageandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the switch's current checked state and writes it into the item; while no item is
        // bound, the toggle is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((boolean) value)
            boolean item_value = switchCompatPushMessage.isChecked();
            // item
            BreakingPushEnabledItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setValue(((boolean) (item_value)));
            }
        }
    };

    public ItemSettingsBreakingPushEnabledBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects its 3 views into an array indexed by
        // binding index, which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsBreakingPushEnabledBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slot 0 for the item and slot 1 for item.mSwitchActive,
        // matching the ids used by updateRegistration and onFieldChange; bindings[1] and
        // bindings[2] become switchCompatPushMessage and switchText.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCompatPushMessage.setTag(null);
        this.switchText.setTag(null);
        // Attaches this binding to the root view, so later lookups from the root return it.
        setRootTag(root);
        // Starts with a full rebind, so the switch gets its listener and the text its description
        // even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone is enough because every mask in
                // executeBindings (0xf, 0xb, 0xd and 0x8) contains it, so all views are rewritten.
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
        // Only the item variable is known here; any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.item == variableId) {
            setItem((BreakingPushEnabledItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BreakingPushEnabledItemPresenter Item) {
        // Moves slot 0 from the old item to the new one, so that later property changes of the new
        // item reach onFieldChange with local id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings reread both mSwitchActive and value, because 0x1
            // is part of both 0xb and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot back to what changed: slot 0 is the item and slot 1 is its
        // mSwitchActive. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BreakingPushEnabledItemPresenter) object, fieldId);
            case 1 :
                return onChangeItemMSwitchActive((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BreakingPushEnabledItemPresenter Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change of value sets only 0x4, so the next pass rewrites the checked state but leaves
        // the enabled state and the listeners alone.
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSwitchActive(android.databinding.ObservableBoolean ItemMSwitchActive, int fieldId) {
        // mSwitchActive reports only as a whole, so any change to it sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared inside the lock, changes that arrive during
            // the view updates set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreakingPushEnabledItemPresenter item = mItem;
        android.databinding.ObservableBoolean itemMSwitchActive = null;
        boolean itemMSwitchActiveGet = false;
        // item.value
        boolean itemValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after only a value change, dirtyFlags is 0x4, and 0x4 & 0xb is 0, so this
            // block is skipped and mSwitchActive is not reread.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read item.mSwitchActive
                    itemMSwitchActive = (item != null) ? item.mSwitchActive : null;
                    // Re-registers slot 1 on the current item's mSwitchActive, or on nothing when
                    // the item or the field is null, so changes to an old item's field no longer
                    // mark this binding dirty.
                    updateRegistration(1, itemMSwitchActive);


                    if (itemMSwitchActive != null) {
                        // read item.mSwitchActive.get()
                        itemMSwitchActiveGet = itemMSwitchActive.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // safeUnbox turns a null Boolean, from a missing item or an unset value, into
                    // false.
                    itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no item or no mSwitchActive, the switch is disabled, because
            // itemMSwitchActiveGet stays false.
            this.switchCompatPushMessage.setEnabled(itemMSwitchActiveGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompatPushMessage, itemValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full rebinds: it installs the inverse listener with no plain
            // checked-change listener, so user toggles flow into item.setValue.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompatPushMessage, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatPushMessageandroidCheckedAttrChanged);
            // The content description is set only when getBuildSdkInt() is at least 4; it is the
            // two strings concatenated with nothing between them.
            if(getBuildSdkInt() >= 4) {
                this.switchText.setContentDescription(this.switchText.getResources().getString(R.string.settings_description_breaking_push) + this.switchText.getResources().getString(R.string.content_description_description));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mSwitchActive
        flag 2 (0x4L): item.value
        flag 3 (0x8L): null
    flag mapping end*/
}
