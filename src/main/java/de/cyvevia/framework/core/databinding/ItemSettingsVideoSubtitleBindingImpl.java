/*
 * Keeps a switch in step with a SubtitleSettingsItemPresenter in both directions and labels a text
 * view. setItem and property changes on the presenter set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and pushes item.value into the switch's
 * checked state. Toggling the switch runs the inverse listener, which writes the new state back
 * with item.setValue. The listener wiring and the text view's content description are applied only
 * on a pass where the 0x4 bit is set, which only invalidateAll sets, first from the constructor.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.SubtitleSettingsItemPresenter;

public class ItemSettingsVideoSubtitleBindingImpl extends ItemSettingsVideoSubtitleBinding {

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
        // Runs when the switch's checked state changes; with no item bound, the toggle is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((boolean) value)
            boolean item_value = mboundView1.isChecked();
            // item
            SubtitleSettingsItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setValue(((boolean) (item_value)));
            }
        }
    };

    public ItemSettingsVideoSubtitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots, one per bound view, in the order the casts below
        // expect: root LinearLayout, switch, text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsVideoSubtitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assigns rather than ORs, leaving only the 0x4 bit, which executeBindings treats
                // as a full refresh including listeners and content description.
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
        if (BR.item == variableId) {
            setItem((SubtitleSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SubtitleSettingsItemPresenter Item) {
        // Moves the change observer from the previous presenter to this one, so value changes on a
        // replaced presenter no longer reach onFieldChange.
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
                return onChangeItem((SubtitleSettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind. BR._all marks the whole item dirty
     * (0x1), BR.value marks only its value (0x2), and any other property is ignored.
     */
    private boolean onChangeItem(SubtitleSettingsItemPresenter Item, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitleSettingsItemPresenter item = mItem;
        // item.value
        boolean itemValue = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null item or a null value unboxes to false, so the switch shows unchecked.
            itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            if(getBuildSdkInt() >= 4) {
                // The two string resources are joined directly with no separator; builds below the
                // SDK check get no description.
                this.mboundView2.setContentDescription(this.mboundView2.getResources().getString(R.string.settings_description_video_subtitles) + this.mboundView2.getResources().getString(R.string.content_description_description));
            }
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
