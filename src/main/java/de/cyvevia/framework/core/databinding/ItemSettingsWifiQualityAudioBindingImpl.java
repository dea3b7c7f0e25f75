/*
 * Binds two radio buttons to one boolean on an AudioWifiQualitySettingsItemPresenter: the first
 * button shows item.value and the second shows its negation; a text view gets a content
 * description. Presenter changes set bits in mDirtyFlags and request a rebind, and executeBindings
 * reads and clears those bits before updating the buttons. Checked-state changes travel the other
 * way through two OnCheckedChangeListener objects, which call _internalCallbackOnCheckedChanged
 * with their source id; that method writes into the presenter. Listeners and the description are
 * set only on a pass where the 0x4 bit from invalidateAll is set, first after construction.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter;

public class ItemSettingsWifiQualityAudioBindingImpl extends ItemSettingsWifiQualityAudioBinding implements de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener.Listener {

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
    private final android.support.v7.widget.AppCompatRadioButton mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatRadioButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;

    public ItemSettingsWifiQualityAudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, in the order the casts below expect: root LinearLayout, two radio
        // buttons, then the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsWifiQualityAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback7 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 1);
        // Comes after the callbacks are created, because the first binding pass installs them on
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((AudioWifiQualitySettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AudioWifiQualitySettingsItemPresenter Item) {
        // Re-points the observer from the old presenter to this one, so a value change on a
        // replaced presenter no longer triggers a rebind.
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
                return onChangeItem((AudioWifiQualitySettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 and BR.value sets 0x2; both return true so the base class schedules a
     * rebind, and other property ids return false.
     */
    private boolean onChangeItem(AudioWifiQualitySettingsItemPresenter Item, int fieldId) {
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
            // Taken and cleared under the lock, so a change during this pass lands in a fresh bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioWifiQualitySettingsItemPresenter item = mItem;
        // item.value
        boolean itemValue = false;
        // !item.value
        boolean itemValueJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null item or null value counts as false: first button unchecked, second checked.
            itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);

            itemValueJavaLangBooleanFalse = !itemValue;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValue);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemValueJavaLangBooleanFalse);
        }
        // Both buttons get a callback and no inverse listener, because the callbacks themselves
        // write the value back.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, mCallback7, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback8, (android.databinding.InverseBindingListener)null);
            if(getBuildSdkInt() >= 4) {
                // The two string resources are joined directly with no separator; builds below the
                // SDK check skip the description.
                this.mboundView3.setContentDescription(this.mboundView3.getResources().getString(R.string.settings_description_wifi_quality_audio) + this.mboundView3.getResources().getString(R.string.content_description_description));
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            // Example: with value false, the user checks the first button, so this case calls
            // setValue(true). The buttons sit in a LinearLayout rather than a radio group, so only
            // re-binding item.value unchecks the second button. Case 2 then receives false and
            // writes true again, which leaves the model unchanged.
            case 1: {
                // item
                AudioWifiQualitySettingsItemPresenter item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.setValue(callbackArg_1);
                }
                break;
            }
            case 2: {
                // item
                AudioWifiQualitySettingsItemPresenter item_1 = mItem;
                // item != null
                boolean itemJavaLangObjectNull_1 = false;

                itemJavaLangObjectNull_1 = (item_1) != (null);
                if (itemJavaLangObjectNull_1) {
                    // the second button stands for the opposite value
                    item_1.setValue(!callbackArg_1);
                }
                break;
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
