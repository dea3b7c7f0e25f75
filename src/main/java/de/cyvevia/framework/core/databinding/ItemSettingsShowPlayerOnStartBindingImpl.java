/*
 * Keeps the show-player-on-start switch in two-way sync with its presenter. executeBindings pushes
 * item.value into the switch, and an inverse listener writes the user's toggle back through
 * item.setValue. setItem, presenter property events arriving via onFieldChange, and invalidateAll
 * each set a bit in mDirtyFlags (0x1 item, 0x2 value, 0x4 full invalidate) and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only what they cover. The
 * listeners and the label's content description depend on 0x4 alone, so they are set once per
 * invalidateAll rather than on every value change.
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
import de.cyvevia.framework.presenter.model.ShowPlayerOnStartSettingsItemPresenter;

public class ItemSettingsShowPlayerOnStartBindingImpl extends ItemSettingsShowPlayerOnStartBinding  {

    /**
     * Both stay null because the layout includes no other layouts and has no id-only views, so
     * mapBindings finds every view by its binding tag.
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
    // Inverse Binding Event Handlers
    private InverseBindingListener switchCompatShowPlayerOnStartandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires on any change of the switch's checked state. If no item is bound, the new state is
        // dropped instead of throwing.
        @Override
        public void onChange() {
            // Inverse of item.value
            boolean switchCompatShowPlayerOnStartIsChecked = switchCompatShowPlayerOnStart.isChecked();
            // item
            ShowPlayerOnStartSettingsItemPresenter item = mItem;
            if ((item) != (null)) {
                item.setValue(switchCompatShowPlayerOnStartIsChecked);
            }
        }
    };

    public ItemSettingsShowPlayerOnStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the root LinearLayout, 1 the switch
        // and 2 the label, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsShowPlayerOnStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which setItem and onFieldChange use for
        // the presenter.
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCompatShowPlayerOnStart.setTag(null);
        this.switchText.setTag(null);
        setRootTag(root);
        // Starting with the full-invalidate bit makes the first executeBindings attach the
        // listener and set the content description as well as the checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already makes executeBindings refresh
                // everything it handles.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a new item, a presenter property event or an invalidate is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id leaves the binding untouched and returns false,
        // telling the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((ShowPlayerOnStartSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShowPlayerOnStartSettingsItemPresenter Item) {
        // Moves the slot 0 registration from the previous presenter to this one, so only the new
        // item's property events reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself learn that its item changed, and the view update is
        // scheduled rather than run here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ShowPlayerOnStartSettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ShowPlayerOnStartSettingsItemPresenter Item, int fieldId) {
        // BR._all means every property may have changed, so it is treated like a new item (0x1).
        // BR.value sets 0x2, and any other property returns false and causes no rebind.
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
            // Copying and clearing under the lock means a change that arrives during the update
            // sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowPlayerOnStartSettingsItemPresenter item = mItem;
        java.lang.Boolean itemValue = null;
        boolean itemValueGetValue = false;
        android.content.res.Resources switchTextResources = null;
        java.lang.String switchTextResourcesGetString1 = null;
        android.content.res.Resources switchTextResources2 = null;
        java.lang.String switchTextResourcesGetString3 = null;
        java.lang.String switchTextResourcesGetString2Description = null;
        java.lang.String switchTextResourcesGetString = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x7 is non-zero, so the value is
        // reread and applied, while 0x1 & 0x4 is zero, so the listeners are left alone. A null
        // item or null value unboxes to false, which unchecks the switch.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.value
                itemValue = (item != null) ? item.getValue() : null;
                itemValueGetValue = ViewDataBinding.safeUnbox(itemValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchCompatShowPlayerOnStart, itemValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The plain checked listener is passed as null; only the inverse listener is
            // installed, and it carries toggles back to the presenter.
            CompoundButtonBindingAdapter.setListeners(this.switchCompatShowPlayerOnStart, (CompoundButton.OnCheckedChangeListener)null, switchCompatShowPlayerOnStartandroidCheckedAttrChanged);
        // Views gained content descriptions at API level 4, hence the guard.
        if (getBuildSdkInt() >= 4) {
                java.lang.StringBuilder stringBuilder1Switch = null;
                switchTextResources = switchText.getResources();
                switchTextResourcesGetString1 = switchTextResources.getString(R.string.settings_description_show_player_on_start);
                switchTextResources2 = switchText.getResources();
                switchTextResourcesGetString3 = switchTextResources2.getString(R.string.content_description_description);
                // content description: setting description followed by the description suffix
                switchTextResourcesGetString2Description = switchTextResourcesGetString1 + switchTextResourcesGetString3;
                // Passing through the StringBuilder leaves the text unchanged, so the label gets
                // exactly the concatenation above.
                stringBuilder1Switch =  new java.lang.StringBuilder(switchTextResourcesGetString2Description);
                switchTextResourcesGetString = stringBuilder1Switch.toString();
                switchText.setContentDescription(switchTextResourcesGetString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
