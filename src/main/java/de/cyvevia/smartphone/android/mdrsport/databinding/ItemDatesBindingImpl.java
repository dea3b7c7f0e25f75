/*
 * Binds a clickable LinearLayout row holding a TextView to an ItemDatesPresenter: the text shows
 * item.mDate, and a click on the row calls item.onItemClicked. setItem and the observers on the
 * item and on mDate set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, refreshes the text, and installs the click listener only when the initial-binding bit
 * is set. Clicks come back through _internalCallbackOnClick, which looks up the item at click
 * time.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.smartphone.android.mdrsport.presenter.ItemDatesPresenter;

/**
 * Implements the click callback interface, so the row's listener object routes clicks back into
 * this binding.
 */
public class ItemDatesBindingImpl extends ItemDatesBinding implements de.cyvevia.smartphone.android.mdrsport.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemDatesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views: 0 is the root LinearLayout and 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDatesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are also 2 observable slots: 0 for the item and 1 for item.mDate.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.smartphone.android.mdrsport.generated.callback.OnClickListener(this, 1);
        // The click listener is built before invalidateAll so it exists when the first pass
        // attaches it; its source id 1 is passed back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only three bits are used here, so 0x4 is the initial-binding bit; it also passes
                // the 0x7 mask, so the first pass sets both the text and the listener.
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
        // 1 is the variable id for the item; any other id returns false.
        if (1 == variableId) {
            setItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemDatesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemDatesPresenter Item) {
        // Moves the slot-0 listener to the new item before storing it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemDatesPresenter) object, fieldId);
            case 1 :
                return onChangeItemMDate((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ItemDatesPresenter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDate(de.renvivex.mvplib.util.ObservableString ItemMDate, int fieldId) {
        // Field id 0 signals a change to the observed date; bit 0x2 makes the next pass re-read
        // its text.
        if (fieldId == 0) {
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
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemMDateGet = null;
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemDatesPresenter Item = mItem;
        de.renvivex.mvplib.util.ObservableString ItemMDate = null;

        // 0x7 covers every bit, so any change re-reads the date; with no item, the text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Item != null) {
                    // read item.mDate
                    ItemMDate = Item.mDate;
                }
                // Re-registering slot 1 on each pass moves the listener when the item or its mDate
                // object is replaced, and clears it for null.
                updateRegistration(1, ItemMDate);


                if (ItemMDate != null) {
                    // read item.mDate.get()
                    ItemMDateGet = ItemMDate.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the initial-binding bit; because the callback reads mItem when clicked,
            // changing the item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemMDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemDatesPresenter item = mItem;


        // item.onItemClicked()
        boolean itemJavaLangObjectNull = false;



        // With no item set, the click is ignored; sourceId is not checked because this binding
        // creates only one click callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: item.mDate
        0x4L: initial binding
    flag mapping end*/
}
