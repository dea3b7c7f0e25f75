/*
 * Keeps two radio buttons in step with one boolean on the presenter and writes the user's clicks
 * back to it. setItem and the presenter's change notifications set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and pushes the value to the buttons.
 * Checked-change events from either button come back through _internalCallbackOnCheckedChanged,
 * which stores the state directly for the first button and inverted for the second. The click
 * listeners and the description's content description are applied only on a full rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter;

/**
 * Two radio buttons show one boolean: the first (high quality) is checked when item.value is true,
 * the second when it is false.
 */
public class ItemSettingsMobileQualityVideoBindingImpl extends ItemSettingsMobileQualityVideoBinding implements de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no extra views with ids, so
     * mapBindings collects only the tagged bound views.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatRadioButton mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatRadioButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;
    /**
     * Forwards checked changes of the second button with source id 2; mCallback18 does the same
     * for the first button with id 1.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;

    public ItemSettingsMobileQualityVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array: index 0 is the layout, 1 and 2
        // are the buttons, 3 is the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsMobileQualityVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; slot 0 observes the item presenter.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback18 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback19 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 2);
        // Sets only the full-rebind bit, so the first pass also installs the listeners and the
        // content description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 alone matches both masks in executeBindings,
                // because 0x4 lies inside 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists in this layout; any other id returns false, so the caller
        // can tell it was not applied.
        if (BR.item == variableId) {
            setItem((VideoMobileQualitySettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoMobileQualitySettingsItemPresenter Item) {
        // Moves the change listener in slot 0 from the previous item to the new one, so the new
        // item's notifications reach onFieldChange with id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies in 0x7, so the next pass refreshes both buttons but leaves the listeners as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((VideoMobileQualitySettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole item and BR.value marks just the value. Returning true makes the
     * base class schedule a rebind; false ignores the notification.
     */
    private boolean onChangeItem(VideoMobileQualitySettingsItemPresenter Item, int fieldId) {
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
        // Takes and clears the bits under the lock, so changes arriving while the views are
        // updated set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoMobileQualitySettingsItemPresenter item = mItem;
        // item.value
        boolean itemValue = false;
        // !item.value
        boolean itemValueJavaLangBooleanFalse = false;

        // Any of the three bits triggers a read. Example: a value-only change leaves 0x2; 0x2 &
        // 0x7 = 2, so the buttons are updated.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no item or no value the first
            // button is unchecked and the second checked.
            itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);

            itemValueJavaLangBooleanFalse = !itemValue;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValue);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemValueJavaLangBooleanFalse);
        }
        // Full rebind only. With a value-only change (0x2), 0x2 & 0x4 = 0, so this block is
        // skipped. It installs both callbacks without an inverse listener, so clicks reach the
        // presenter only through _internalCallbackOnCheckedChanged.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, mCallback18, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback19, (android.databinding.InverseBindingListener)null);
            // Runs only when the build SDK level is at least 4; the content description
            // concatenates the two string resources directly.
            if(getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(this.mboundView3.getResources().getString(R.string.settings_description_mobile_quality_video) + this.mboundView3.getResources().getString(R.string.content_description_description));
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id given to each callback in the constructor: 1 for the first button, 2
        // for the second.
        switch(sourceId) {
            case 1: {
                // item
                VideoMobileQualitySettingsItemPresenter item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                // Without an item the click is dropped and nothing is stored.
                if (itemJavaLangObjectNull) {
                    item.setValue(callbackArg_1);
                }
                break;
            }
            case 2: {
                // item
                VideoMobileQualitySettingsItemPresenter item_1 = mItem;
                // item != null
                boolean itemJavaLangObjectNull_1 = false;

                itemJavaLangObjectNull_1 = (item_1) != (null);
                if (itemJavaLangObjectNull_1) {
                    // Inverted because the second button stands for false: checking it stores
                    // false, and unchecking it stores true.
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
