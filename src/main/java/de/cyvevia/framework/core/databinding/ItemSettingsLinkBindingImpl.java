/*
 * Binds a LinkSettingsItemPresenter to a row. The first text view shows item.mTitle, the second
 * shows item.mDescription, and a click on the root view is forwarded to item.onItemClicked. The
 * item and both ObservableString fields are observed in slots 0 to 2; their changes, along with
 * setItem and invalidateAll, mark bits in mDirtyFlags and request a rebind. executeBindings takes
 * the bits and, mask by mask, rebuilds the click listener and re-registers and reads the title or
 * description, then writes only the views whose bits were set. A single OnClickListenerImpl is
 * created lazily, reused, and retargeted to the current item on each pass.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter;

/**
 * A click on the row calls item.onItemClicked. Bits: 0x1 item, 0x2 item.mTitle, 0x4
 * item.mDescription, 0x8 full rebind.
 */
public class ItemSettingsLinkBindingImpl extends ItemSettingsLinkBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mItemOnItemClickedAndroidViewViewOnClickListener;

    public ItemSettingsLinkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the LinearLayout root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives slot 0 to the item, slot 1 to mTitle and slot 2 to
        // mDescription.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A first full pass with no item sets both texts to null and clears the root's click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three masks 0x9, 0xb and 0xd, so every view is written.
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
        if (BR.item == variableId) {
            setItem((LinkSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LinkSettingsItemPresenter Item) {
        // Slot 0 follows the new item, so only the new item's changes mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 appears in 0x9, 0xb and 0xd, so a new item causes its listener, title and
            // description to be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the item, 1 is mTitle and 2 is
        // mDescription; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LinkSettingsItemPresenter) object, fieldId);
            case 1 :
                return onChangeItemMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LinkSettingsItemPresenter Item, int fieldId) {
        // Only whole-object changes of the item are handled; a property id other than BR._all
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTitle(de.renvivex.mvplib.util.ObservableString ItemMTitle, int fieldId) {
        // Any change to the title ObservableString sets 0x2, so only the first text view is
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDescription(de.renvivex.mvplib.util.ObservableString ItemMDescription, int fieldId) {
        // Sets 0x4, so the next pass touches only the second text view.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock keeps any bits set during the view writes for a
            // later pass.
            mDirtyFlags = 0;
        }
        LinkSettingsItemPresenter item = mItem;
        de.renvivex.mvplib.util.ObservableString itemMTitle = null;
        java.lang.String itemMTitleGet = null;
        de.renvivex.mvplib.util.ObservableString itemMDescription = null;
        java.lang.String itemMDescriptionGet = null;
        android.view.View.OnClickListener itemOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a title change gives dirtyFlags 0x2; 0x2 & 0x9 is 0, so the click listener
            // is neither rebuilt nor reset.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null item the listener stays null, and the root loses any earlier
                    // click listener further below.
                    if (item != null) {
                        // read item::onItemClicked
                        itemOnItemClickedAndroidViewViewOnClickListener = (((mItemOnItemClickedAndroidViewViewOnClickListener == null) ? (mItemOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnItemClickedAndroidViewViewOnClickListener).setValue(item));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read item.mTitle
                    itemMTitle = (item != null) ? item.mTitle : null;
                    // Moves slot 1 to the current item's mTitle, or clears it when there is none,
                    // so an old item's title no longer triggers rebinds.
                    updateRegistration(1, itemMTitle);


                    if (itemMTitle != null) {
                        // read item.mTitle.get()
                        itemMTitleGet = itemMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // read item.mDescription
                    itemMDescription = (item != null) ? item.mDescription : null;
                    // Does the same for slot 2 and mDescription.
                    updateRegistration(2, itemMDescription);


                    if (itemMDescription != null) {
                        // read item.mDescription.get()
                        itemMDescriptionGet = itemMDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passing null removes the root's click handler.
            this.mboundView0.setOnClickListener(itemOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null text, from a missing item or title, is passed to the adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMDescriptionGet);
        }
    }
    /**
     * Adapts a presenter method to View.OnClickListener; one instance is kept in
     * mItemOnItemClickedAndroidViewViewOnClickListener and its target is replaced on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LinkSettingsItemPresenter value;
        /**
         * Returns this only for a non-null target and null otherwise, so the caller installs no
         * listener when there is no item; the stored target is overwritten in both cases.
         */
        public OnClickListenerImpl setValue(LinkSettingsItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter; this listener is only installed after
            // value was set to a non-null item.
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mTitle
        flag 2 (0x4L): item.mDescription
        flag 3 (0x8L): null
    flag mapping end*/
}
