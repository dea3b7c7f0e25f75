/*
 * Binds the test-enable switch to its presenter in both directions. executeBindings sets the
 * switch from item.value, and an inverse listener hands the user's toggle to item.setValue.
 * setItem and presenter property events record what changed as bits in mDirtyFlags (0x1 item, 0x2
 * value, 0x4 full invalidate), and executeBindings consumes and clears them. The listener is
 * attached only when 0x4 is present, which happens once per invalidateAll.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.model.TestEnableSettingItemPresenter;

public class ItemSettingsTestEnableBindingImpl extends ItemSettingsTestEnableBinding  {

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
    private final LinearLayout mboundView0;
    /**
     * Kept private here because the parent class exposes no view fields.
     */
    @NonNull
    private final SwitchCompat mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Fires on any change of the checked state; with no item bound, the new state is dropped.
        @Override
        public void onChange() {
            // Inverse of item.value
            boolean mboundView1IsChecked = mboundView1.isChecked();
            // item
            TestEnableSettingItemPresenter item = mItem;
            if ((item) != (null)) {
                item.setValue(mboundView1IsChecked);
            }
        }
    };

    public ItemSettingsTestEnableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root LinearLayout and index 1 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingsTestEnableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setItem fills with the presenter.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting 0x4 here makes the first pass install the inverse listener as well as the
        // checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone already refreshes everything
                // executeBindings handles.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.item returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((TestEnableSettingItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TestEnableSettingItemPresenter Item) {
        // Re-targets slot 0 so only the new presenter's property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Anything outside slot 0 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TestEnableSettingItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TestEnableSettingItemPresenter Item, int fieldId) {
        // _all marks the whole item dirty (0x1) and value marks 0x2; other properties return false
        // and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a concurrent change from being
            // wiped after it was read.
            mDirtyFlags = 0;
        }
        TestEnableSettingItemPresenter item = mItem;
        java.lang.Boolean itemValue = null;
        boolean itemValueGetValue = false;

        // Any of 0x1, 0x2 or 0x4 rereads the value; a null item or null value becomes false
        // through safeUnbox.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.value
                itemValue = (item != null) ? item.getValue() : null;
                itemValueGetValue = ViewDataBinding.safeUnbox(itemValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is installed; the ordinary checked listener is passed as
            // null.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
