/*
 * Binds a GroupedMenuItem to the item_menu_grouped row: title text and colour, icon, arrow
 * visibility and rotation, selection, content description and a click listener. Dirty bits are 0x1
 * item, 0x2 mSelected, 0x4 mHasChildren, 0x8 mIcon, 0x10 the item's extended property and 0x20
 * full rebind. setItem, onFieldChange and invalidateAll set these bits, and executeBindings takes
 * and clears them, then updates each group of views only when its mask matches. Inside
 * executeBindings, which branch a condition took is recorded in higher bits of the local copy so
 * that later steps build the matching value.
 */
package de.cyvevia.framework.core.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.GroupedMenuItem;

public class ItemMenuGroupedBindingImpl extends ItemMenuGroupedBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Only bits 0x1 to 0x20 are ever stored here; 0x40 and higher are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemMenuGroupedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds four views: the root ConstraintLayout at index 0, the icon at
        // 1, the title at 2 and the arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMenuGroupedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the observer slot count: 0 the item, 1 mSelected, 2 mHasChildren, 3 mIcon.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.arrow.setTag(null);
        this.icon.setTag(null);
        this.itemMenuGrouped.setTag(null);
        this.textViewMenuItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every update step because each mask (0x21, 0x23, 0x25, 0x29,
                // 0x31) contains it.
                mDirtyFlags = 0x20L;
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
        if (de.cyvevia.framework.core.BR.item == variableId) {
            setItem((GroupedMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupedMenuItem Item) {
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
                return onChangeItem((GroupedMenuItem) object, fieldId);
            case 1 :
                return onChangeItemMSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemMHasChildren((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemMIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(GroupedMenuItem Item, int fieldId) {
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A BR.extended notification sets only 0x10, which reaches just the arrow rotation step
        // (mask 0x31).
        if (fieldId == de.cyvevia.framework.core.BR.extended) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
    private boolean onChangeItemMHasChildren(android.databinding.ObservableBoolean ItemMHasChildren, int fieldId) {
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIcon(android.databinding.ObservableInt ItemMIcon, int fieldId) {
        if (fieldId == de.cyvevia.framework.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        boolean itemExtended = false;
        int arrowRotation = 0;
        java.lang.String itemTextColorString = null;
        java.lang.String itemTitle = null;
        boolean itemIsArrowIndicatorVisibleAndroidViewGetContext = false;
        android.databinding.ObservableBoolean itemMSelected = null;
        boolean itemMSelectedGet = false;
        android.databinding.ObservableBoolean itemMHasChildren = null;
        boolean itemMHasChildrenGet = false;
        android.databinding.ObservableInt itemMIcon = null;
        int itemIconGet = 0;
        java.lang.String itemTitleOpenSubmenu = null;
        java.lang.String itemContentDescription = null;
        GroupedMenuItem item = mItem;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means item, extended or full rebind. A null item leaves itemExtended false, so
            // the arrow gets the start rotation rather than the end one.
            if (((dirtyFlags & 0x31L) != 0)) {
                if (item != null) {
                    // read item.extended
                    itemExtended = item.isExtended();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(itemExtended) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.extended ? arrow_rotation_menu_item_arrow_end : arrow_rotation_menu_item_arrow_start
                    arrowRotation = (itemExtended) ? (arrow.getResources().getInteger(R.integer.arrow_rotation_menu_item_arrow_end)) : (arrow.getResources().getInteger(R.integer.arrow_rotation_menu_item_arrow_start));
            }
            // 0x21 means item or full rebind. These reads include whether the arrow shows, which
            // needs the root's Context.
            if (((dirtyFlags & 0x21L) != 0)) {
                if (item != null) {
                    // read item.textColorString
                    itemTextColorString = item.getTextColorString();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isArrowIndicatorVisible(getRoot().getContext())
                    itemIsArrowIndicatorVisibleAndroidViewGetContext = item.isArrowIndicatorVisible(getRoot().getContext());
                }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                        // read item.mSelected
                        itemMSelected = (item != null) ? item.mSelected : null;
                    // Re-registering slot 1 on every read drops a replaced item's
                    // ObservableBoolean; a missing field counts as not selected.
                    updateRegistration(1, itemMSelected);
                if (itemMSelected != null) {
                    // read item.mSelected.get()
                    itemMSelectedGet = itemMSelected.get();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                        // read item.mHasChildren
                        itemMHasChildren = (item != null) ? item.mHasChildren : null;
                    updateRegistration(2, itemMHasChildren);
                if (itemMHasChildren != null) {
                    // read item.mHasChildren.get()
                    itemMHasChildrenGet = itemMHasChildren.get();
                }

                // Records the branch for the content description: 0x80 when the item has children
                // and 0x40 when not, so the 0xc0 step runs after every pass through this one.
                if((dirtyFlags & 0x25L) != 0) {
                    if(itemMHasChildrenGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                        // read item.mIcon
                        itemMIcon = (item != null) ? item.mIcon : null;
                    updateRegistration(3, itemMIcon);
                if (itemMIcon != null) {
                    // read item.mIcon.get()
                    itemIconGet = itemMIcon.get();
                }
            }
        }
        // The title is read again because the 0x21 step may have been skipped. For example, if
        // only mHasChildren changed, dirtyFlags is 0x4 and then 0x84; 0x4 & 0x21 is 0, so
        // itemTitle would otherwise still be null.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Only the has-children case builds the longer text: the title followed by the
                // content_description_open_submenu string.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read item.title + content_description_open_submenu
                    itemTitleOpenSubmenu = (itemTitle) + (itemMenuGrouped.getResources().getString(R.string.content_description_open_submenu));
                }
        }
        // Example: an item titled "News" that has children gets "News" plus the submenu string as
        // its description; without children it gets just "News".
        if ((dirtyFlags & 0x25L) != 0) {

                // read item.mHasChildren.get() ? item.title + content_description_open_submenu : item.title
                itemContentDescription = ((itemMHasChildrenGet) ? (itemTitleOpenSubmenu) : (itemTitle));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setRotation exists only from API 11, so on older builds the arrow is left unrotated.
            if (getBuildSdkInt() >= 11) {
                arrow.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // BindingConversions turns the boolean into a View visibility value.
            this.arrow.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemIsArrowIndicatorVisibleAndroidViewGetContext));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMenuItem, itemTitle);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setTextColorString(this.textViewMenuItem, itemTextColorString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            de.cyvevia.framework.bindings.GeneralImageViewBindings.setImageViewResource(this.icon, itemIconGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.itemMenuGrouped.setContentDescription(itemContentDescription);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind; the callback reads mItem when clicked.
            this.itemMenuGrouped.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.itemMenuGrouped.setSelected(itemMSelectedGet);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setSelected(this.textViewMenuItem, itemMSelectedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        GroupedMenuItem item = mItem;



        // With no item set, the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
}
