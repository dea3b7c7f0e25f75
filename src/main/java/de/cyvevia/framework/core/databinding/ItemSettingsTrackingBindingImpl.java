/*
 * Keeps the tracking switch in two-way sync with its presenter and labels the row's text view for
 * accessibility. Presenter changes arrive through setItem or onFieldChange as bits in mDirtyFlags
 * (0x1 item, 0x2 value, 0x4 full invalidate). executeBindings takes those bits and applies
 * item.value to the switch. The inverse listener, installed only under 0x4, sends user toggles
 * back through item.setValue. The content description is also built only under 0x4, so it is set
 * once per invalidateAll.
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
import android.widget.TextView;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;

public class ItemSettingsTrackingBindingImpl extends ItemSettingsTrackingBinding  {

    /**
     * Both are null because no layouts are included and no views are found by id alone;
     * mapBindings relies on the binding tags.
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
    private final LinearLayout mboundView0;
    @NonNull
    private final SwitchCompat mboundView1;
    /**
     * The label whose content description is set in executeBindings; it is held privately since
     * the parent class exposes no views.
     */
    @NonNull
    private final TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Fires on any change of the checked state; a null mItem means the new state goes nowhere.
        @Override
        public void onChange() {
            // Inverse of item.value
            boolean mboundView1IsChecked = mboundView1.isChecked();
            // item
            TrackingSettingsItemPresenter item = mItem;
            if ((item) != (null)) {
                item.setValue(mboundView1IsChecked);
            }
        }
    };

    public ItemSettingsTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 3 views: index 0 is the root LinearLayout, 1 the switch and 2 the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, which holds the presenter.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting at 0x4 makes the first pass install the listener and the content description,
        // not only the checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone already covers everything
                // executeBindings refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update is still owed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is known here; other ids return false and leave the binding unchanged.
        if (BR.item == variableId) {
            setItem((TrackingSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TrackingSettingsItemPresenter Item) {
        // Stops observing the previous presenter and starts observing this one in slot 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear that item changed; the view update is scheduled, not
        // performed here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TrackingSettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TrackingSettingsItemPresenter Item, int fieldId) {
        // _all is treated as a whole new item (0x1) and value sets 0x2; any other property returns
        // false and triggers no rebind.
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
            // Snapshot and reset happen under one lock, so a change that lands mid-update sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackingSettingsItemPresenter item = mItem;
        java.lang.Boolean itemValue = null;
        boolean itemValueGetValue = false;
        android.content.res.Resources mboundView2Resources = null;
        java.lang.String mboundView2ResourcesGetString1 = null;
        android.content.res.Resources mboundView2Resources2 = null;
        java.lang.String mboundView2ResourcesGetString3 = null;
        java.lang.String mboundView2ResourcesGetString2Description = null;
        java.lang.String mboundView2ResourcesGetString = null;

        // Example: a value change from the presenter leaves flags at 0x2, and 0x2 & 0x7 is
        // non-zero, so the switch is updated, while 0x2 & 0x4 is zero, so listeners and the
        // description are untouched. A null item or null value yields false.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.value
                itemValue = (item != null) ? item.getValue() : null;
                itemValueGetValue = ViewDataBinding.safeUnbox(itemValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The plain checked listener is null; only the inverse listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        // Content descriptions exist on views from API level 4, hence the check.
        if (getBuildSdkInt() >= 4) {
                java.lang.StringBuilder stringBuilder1Switch = null;
                mboundView2Resources = mboundView2.getResources();
                mboundView2ResourcesGetString1 = mboundView2Resources.getString(R.string.settings_description_tracking);
                mboundView2Resources2 = mboundView2.getResources();
                mboundView2ResourcesGetString3 = mboundView2Resources2.getString(R.string.content_description_description);
                // content description: setting description followed by the description suffix
                mboundView2ResourcesGetString2Description = mboundView2ResourcesGetString1 + mboundView2ResourcesGetString3;
                // The StringBuilder copy keeps the text identical to the concatenation.
                stringBuilder1Switch =  new java.lang.StringBuilder(mboundView2ResourcesGetString2Description);
                mboundView2ResourcesGetString = stringBuilder1Switch.toString();
                mboundView2.setContentDescription(mboundView2ResourcesGetString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
