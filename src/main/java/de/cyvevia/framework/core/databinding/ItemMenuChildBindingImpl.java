/*
 * Binds a ChildMenuItem to a row made of a LinearLayout root, an icon ImageView and a title
 * TextView. Pending work is kept as bits in mDirtyFlags: setItem and the change callbacks set
 * bits, invalidateAll sets the full-rebind bit, and executeBindings takes and clears the mask
 * under the lock, then updates only the views whose masks match. The item, its mSelected
 * ObservableBoolean and its icon ObservableInt are watched in observer slots 0, 1 and 2, and the
 * last two are re-registered each time a rebind reads them. Clicks on the root reach
 * item.onItemClicked through one callback with source id 1.
 */
package de.cyvevia.framework.core.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMenuChildBindingImpl extends ItemMenuChildBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 item.mSelected changed, 0x4 item.icon changed,
     * 0x8 full rebind. It starts as -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once and attached to the root only on a full rebind; it reads mItem when clicked, so
     * swapping items needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ItemMenuChildBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root at index 0, the icon at 1 and the
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 is the number of observer slots (0 to 2) used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMenuChild.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback20 is assigned because the first rebind attaches that listener to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 alone reaches every step because each view mask
                // (0x9, 0xb, 0xd) contains it.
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
        // Only BR.item is accepted; any other id returns false and changes nothing. The cast fails
        // if the value is not a ChildMenuItem.
        if (de.cyvevia.framework.core.BR.item == variableId) {
            setItem((de.cyvevia.framework.model.ChildMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.model.ChildMenuItem Item) {
        // Moves observer slot 0 from the previous item to the new one before storing it; a null
        // item just drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyvevia.framework.core.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.model.ChildMenuItem) object, fieldId);
            case 1 :
                return onChangeItemMSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.model.ChildMenuItem Item, int fieldId) {
        // Only a change reported as BR._all marks the item dirty; single-property notifications
        // return false and leave the views as they are.
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSelected(android.databinding.ObservableBoolean ItemMSelected, int fieldId) {
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableInt ItemIcon, int fieldId) {
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views update sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.model.ChildMenuItem item = mItem;
        android.databinding.ObservableInt itemIcon = null;
        boolean itemMSelected = false;
        java.lang.String itemTextColorString = null;
        java.lang.String itemTitle = null;
        int itemIconGet = 0;
        android.databinding.ObservableBoolean itemMSelected1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 means item or full rebind: title and text colour depend on the item alone. With
            // a null item both are passed on as null.
            if (((dirtyFlags & 0x9L) != 0)) {
                if (item != null) {
                    // read item.textColorString
                    itemTextColorString = item.getTextColorString();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            // 0xb adds the mSelected bit. Slot 1 is re-registered even with null, so a replaced
            // item's ObservableBoolean stops being watched, and a missing field counts as not
            // selected.
            if (((dirtyFlags & 0xbL) != 0)) {

                        // read item.mSelected
                        itemMSelected1 = (item != null) ? item.mSelected : null;
                    updateRegistration(1, itemMSelected1);
                if (itemMSelected1 != null) {
                    // read item.mSelected.get()
                    itemMSelected = itemMSelected1.get();
                }
            }
            // 0xd adds the icon bit; with no item or no icon field the resource id passed on is 0.
            if (((dirtyFlags & 0xdL) != 0)) {

                        // read item.icon
                        itemIcon = (item != null) ? item.icon : null;
                    updateRegistration(2, itemIcon);
                if (itemIcon != null) {
                    // read item.icon.get()
                    itemIconGet = itemIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            de.cyvevia.framework.bindings.GeneralImageViewBindings.setImageViewResource(this.icon, itemIconGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
        // Example: after item.mSelected changes, dirtyFlags is 0x2; 0x2 & 0xb is non-zero, so
        // selection updates, while 0x2 & 0x9 and 0x2 & 0xd are 0, so text and icon are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView0.setSelected(itemMSelected);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setSelected(this.textViewMenuChild, itemMSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMenuChild, itemTitle);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setTextColorString(this.textViewMenuChild, itemTextColorString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        de.cyvevia.framework.model.ChildMenuItem item = mItem;



        // With no item set, the click does nothing. sourceId is not checked because only source 1
        // exists.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
}
