/*
 * Binds an ItemLeaguesPresenter to the item_leagues layout: the string in item.mLeague goes into
 * the TextView, and a click on the root LinearLayout calls item.onItemClicked(). Changes come
 * either from setItem or from observable callbacks routed through onFieldChange. Each one ORs bits
 * into mDirtyFlags and requests a rebind, and executeBindings later takes those bits and updates
 * only the views they cover. Registration slot 0 watches the presenter and slot 1 watches its
 * current mLeague string.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemLeaguesBindingImpl extends ItemLeaguesBinding implements de.cyvevia.smartphone.android.mdrsport.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings fills bindings[] with just the two bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLeaguesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views to map, matching bindings[0] and bindings[1] below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLeaguesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 2 is the count of observable registration slots: 0 for the presenter and 1 for
        // mLeague.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyvevia.smartphone.android.mdrsport.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones field initialiser; 0x4 is the
                // initial-bind bit, and because both masks in executeBindings include it, one pass
                // sets both the text and the click listener.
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
        // 1 is the only variable id accepted; any other id returns false and leaves mItem
        // untouched.
        if (1 == variableId) {
            setItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter Item) {
        // Moves slot 0 to the new presenter, so change notifications from the previous one no
        // longer mark this binding dirty.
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
                return onChangeItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter) object, fieldId);
            case 1 :
                return onChangeItemMLeague((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets the item bit 0x1, which makes the next pass re-read mLeague; any other
     * fieldId returns false.
     */
    private boolean onChangeItem(de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; it sets 0x2 so the next pass re-reads the string and sets the text.
     */
    private boolean onChangeItemMLeague(de.renvivex.mvplib.util.ObservableString ItemMLeague, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being set adds fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter item = mItem;
        java.lang.String itemMLeagueGet = null;
        de.renvivex.mvplib.util.ObservableString itemMLeague = null;

        // 0x7 covers item, mLeague and the initial bit. Example: setItem gives 0x1, so the text is
        // re-read and set, but the listener block, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.mLeague
                itemMLeague = item.mLeague;
            }
            // Re-registered on each pass so slot 1 follows the current item's mLeague; with a null
            // item it is given null.
            updateRegistration(1, itemMLeague);


            if (itemMLeague != null) {
                // read item.mLeague.get()
                itemMLeagueGet = itemMLeague.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the initial bit: the listener reads mItem at click time, so it never
            // needs re-attaching after setItem.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item or a null mLeague, itemMLeagueGet stays null, and that null is what
            // gets set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMLeagueGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter item = mItem;



        // mItem is checked when the click happens; with no presenter the click does nothing, and
        // sourceId and the view argument go unused.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mLeague
        flag 2 (0x4L): null
    flag mapping end*/
}
