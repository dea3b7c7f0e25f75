/*
 * Binds a FrameLayout holding a SwitchCompat and a ProgressBar to an ItemAllLeaguesPresenter, in
 * both directions. item.value drives the switch's checked state, and toggling the switch writes
 * back through item.setValue. item.mSwitchActive decides which of the two views is visible.
 * Changes to the item, to its value property and to mSwitchActive each set a bit in mDirtyFlags,
 * and executeBindings takes and clears those bits and updates only the affected views. The inverse
 * listener is attached only when the initial-binding bit, set by the constructor through
 * invalidateAll, is present.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.renvivex.mvplib.bindings.BindingConversions;

public class ItemAllLeagesGamesBindingImpl extends ItemAllLeagesGamesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to item.value
            boolean temp1 = mboundView1.isChecked();
            // localize variables for thread safety
            de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setValue(((boolean) (temp1)));
            }
        }
    };
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ItemAllLeagesGamesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views mapBindings collects: 0 is the FrameLayout, 1 the
        // SwitchCompat and 2 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAllLeagesGamesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This is 2, not 3, because it counts observable slots: 0 for the item and 1 for
        // item.mSwitchActive. item.value has no slot and is reported through the item's own
        // property events.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after the views are captured, to schedule the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8. Every mask in executeBindings contains it,
                // so the next pass refreshes everything and also installs the switch listeners.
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
        // 1 is the variable id for the item here; any other id returns false.
        if (1 == variableId) {
            setItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter Item) {
        // Switches the slot-0 listener to the new item before storing it, so events from a
        // replaced item stop arriving.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in both 0xd and 0xb, so the next pass re-reads value and mSwitchActive
            // from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter) object, fieldId);
            case 1 :
                return onChangeItemMSwitchActive((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter Item, int fieldId) {
        // Field id 0 means the whole item changed and marks it dirty. Field id 9 marks only
        // item.value (bit 0x4). Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSwitchActive(android.databinding.ObservableBoolean ItemMSwitchActive, int fieldId) {
        // A change to the observed boolean arrives with field id 0 and sets only bit 0x2, which
        // affects visibility but not the checked state.
        if (fieldId == 0) {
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
            // Copies and clears the flags under the lock; changes that arrive during the pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemValue = false;
        boolean ItemMSwitchActiveGet = false;
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter Item = mItem;
        android.databinding.ObservableBoolean ItemMSwitchActive = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd combines item, value and initial binding; a null item yields false, so the
                // switch shows as unchecked.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read item.value
                    ItemValue = ((Item != null) ? Item.getValue() : false);
                }
                // 0xb combines item, mSwitchActive and initial binding. Slot 1 is re-registered on
                // each such pass, even with null, so a replaced or missing field stops being
                // watched.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Item != null) {
                            // read item.mSwitchActive
                            ItemMSwitchActive = Item.mSwitchActive;
                        }
                        updateRegistration(1, ItemMSwitchActive);

                        if (ItemMSwitchActive != null) {
                            // read item.mSwitchActive.get()
                            ItemMSwitchActiveGet = ItemMSwitchActive.get();
                        }
                }
        }
        // Example: flags 0x4 after a value change pass here, because 0x4 & 0xd is nonzero, but
        // skip the visibility update, because 0x4 & 0xb is 0.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, ItemValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // the switch is shown while active, the progress bar otherwise
            this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(ItemMSwitchActiveGet));
            // Both views read the same boolean, one of them negated, so they switch together in a
            // single pass.
            this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(!ItemMSwitchActiveGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial-binding bit, so the null OnCheckedChangeListener and the
            // inverse listener are set once per invalidateAll rather than on each item change.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: item.mSwitchActive
        0x4L: item.value
        0x8L: initial binding
    flag mapping end*/
}
