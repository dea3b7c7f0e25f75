/*
 * Binds a spinner of playback speeds to the presenter's Integer value in both directions. Setters
 * and item property callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits and pushes the value into the spinner through CoreSpinnerBindings. The
 * inverse listener reads the spinner's selection back into item.setValue. The entries and the
 * listener are installed only on a full rebind (0x4), right after construction or after
 * invalidateAll.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.VideoPlaybackSpeedSettingsItemPresenter;

/**
 * Spinner of the playback speeds; its selection is two-way bound to item.value (the ordinal of the
 * speed). Bits: 0x1 item, 0x2 item.value, 0x4 full rebind.
 */
public class ItemSettingsVideoPlaybackSpeedBindingImpl extends ItemSettingsVideoPlaybackSpeedBinding {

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
    private final android.widget.Spinner mboundView1;
    // listeners
    private android.databinding.InverseBindingListener mboundView1selectionAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when CoreSpinnerBindings reports a selection change. It reads the selection as an
        // Integer and stores it in the item, unchanged. With no item bound, the selection is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((java.lang.Integer) value)
            java.lang.Integer item_value = de.cyvevia.framework.bindings.CoreSpinnerBindings.getSelection(mboundView1);
            // item
            VideoPlaybackSpeedSettingsItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setValue(((java.lang.Integer) (item_value)));
            }
        }
    };

    public ItemSettingsVideoPlaybackSpeedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects two mapped views: index 0 is the LinearLayout root and index 1 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingsVideoPlaybackSpeedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only local field and observes the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        // Clearing the tags removes the markers used during mapping; setRootTag then ties this
        // binding to the root view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask in executeBindings (0x7 and 0x4), so it alone forces a
                // complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setter or callback until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VideoPlaybackSpeedSettingsItemPresenter) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoPlaybackSpeedSettingsItemPresenter Item) {
        // Re-registers the change listener on the new item first, so its later value changes mark
        // bit 0x2.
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
                return onChangeItem((VideoPlaybackSpeedSettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(VideoPlaybackSpeedSettingsItemPresenter Item, int fieldId) {
        // BR._all marks the item dirty and BR.value marks the value. Other ids return false,
        // meaning no rebind is needed.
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
        synchronized(this) {
            // Swapping the bits out under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlaybackSpeedSettingsItemPresenter item = mItem;
        // item.value
        java.lang.Integer itemValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves itemValue null, which is still passed to setSelection below.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Sets the entries before the selection call below, so on a full rebind the spinner
            // has its items when the selection is applied.
            de.cyvevia.framework.bindings.CoreSpinnerBindings.setItemsId(this.mboundView1, R.array.settings_video_playback_speeds);
            de.cyvevia.framework.bindings.CoreSpinnerBindings.setListener(this.mboundView1, mboundView1selectionAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits reapplies the selection, including when only the item object
            // was replaced.
            de.cyvevia.framework.bindings.CoreSpinnerBindings.setSelection(this.mboundView1, itemValue);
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
