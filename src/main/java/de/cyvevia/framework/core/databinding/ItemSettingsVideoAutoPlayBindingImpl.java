/*
 * Two-way binds a switch to the presenter's boolean value and fills the switch's text and a
 * message view from the presenter, both obtained with the root view's context. setItem and
 * presenter notifications set dirty bits and request a rebind. executeBindings takes the bits and
 * updates only what they cover. In the other direction, an inverse binding listener on the switch
 * reads its checked state and writes it to the presenter.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.model.VideoAutoPlaySettingsItemPresenter;

/**
 * Switch with item.getTitle(context), two-way bound to item.value, and item.getMessage(context)
 * below it. Bits: 0x1 item, 0x2 item.value, 0x4 full rebind.
 */
public class ItemSettingsVideoAutoPlayBindingImpl extends ItemSettingsVideoAutoPlayBinding {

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
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Called when the switch's checked state changes; copies the new state into item.value, or
        // does nothing when no item is set.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((boolean) value)
            boolean item_value = mboundView1.isChecked();
            // item
            VideoAutoPlaySettingsItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setValue(((boolean) (item_value)));
            }
        }
    };

    public ItemSettingsVideoAutoPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root layout at index 0, the switch at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsVideoAutoPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 alone matches all three masks in executeBindings (0x7,
                // 0x5 and 0x4). It is the only bit that installs the inverse listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists here; any other id returns false.
        if (BR.item == variableId) {
            setItem((VideoAutoPlaySettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoAutoPlaySettingsItemPresenter Item) {
        // Moves the change listener in slot 0 from the previous item to the new one.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((VideoAutoPlaySettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole item and BR.value marks only the checked state. Returning true makes
     * the base class request a rebind.
     */
    private boolean onChangeItem(VideoAutoPlaySettingsItemPresenter Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.value) {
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
        // Takes and clears the bits under the lock, so later changes land in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoAutoPlaySettingsItemPresenter item = mItem;
        java.lang.String itemGetTitleAndroidViewGetContext = null;
        java.lang.String itemGetMessageAndroidViewGetContext = null;
        // item.value
        boolean itemValue = false;

        // Example: a value change gives 0x2, which matches 0x7 but not 0x5 (0x2 & 0x5 = 0). Only
        // the checked state is re-read and set, and the title and message keep their text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // Without an item both strings stay null, and the views are given null text.
                    if (item != null) {
                        // read item.getTitle(getRoot().getContext())
                        itemGetTitleAndroidViewGetContext = item.getTitle(getRoot().getContext());
                        // read item.getMessage(getRoot().getContext())
                        itemGetMessageAndroidViewGetContext = item.getMessage(getRoot().getContext());
                    }
            }
            // safeUnbox maps a null Boolean to false, so with no item or no value the switch is
            // unchecked.
            itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title is set as the switch's own text, and the message goes to the separate
            // TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetTitleAndroidViewGetContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetMessageAndroidViewGetContext);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValue);
        }
        // Full rebind only: registers the inverse listener and no plain checked-change listener.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.value
        flag 2 (0x4L): null
    flag mapping end*/
}
