/*
 * Keeps the three views of fragment_list_dates in step with a ListDatesPresenter. setPresenter, or
 * a change notice from the presenter, its mTitle or its mItemsDate, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes the bits and clears them under the lock. It
 * updates only the views those bits touch: the title text, the divider decoration and the list
 * items. Slots 1 and 2 are registered again whenever the presenter changes, so the listeners
 * follow the presenter's current objects.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.smartphone.android.mdrsport.presenter.ListDatesPresenter;

public class FragmentListDatesBindingImpl extends FragmentListDatesBinding {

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
    private final android.support.v7.widget.RecyclerView mboundView2;

    public FragmentListDatesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views to collect: the root LinearLayout at index 0 and the TextView
        // and RecyclerView at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentListDatesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the observed field count: presenter, presenter.mTitle and
        // presenter.mItemsDate. It matches the slots 0 to 2 passed to updateRegistration.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags have served to locate the views in mapBindings and are cleared here; setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the initial bit 0x8, which is in all three masks 0xb, 0xd and
        // 0x8, so the first pass sets the title, the decoration and the items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the presenter variable's id; any other id returns false, which tells the caller
        // this binding has no such variable.
        if (3 == variableId) {
            setPresenter((ListDatesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ListDatesPresenter Presenter) {
        // Slot 0 watches the presenter object itself, so replacing it moves the listener from the
        // old presenter to the new one.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter property, id 3, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its dirty bit
        // and returns true only for fieldId 0, the id that data binding uses for a change of the
        // whole object.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ListDatesPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMItemsDate((android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.AItemLeaguePresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ListDatesPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTitle(de.renvivex.mvplib.util.ObservableString PresenterMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemsDate(android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.AItemLeaguePresenter> PresenterMItemsDate, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // The locals start as null, so a missing presenter or title leads to null text and null
        // items.
        java.lang.String PresenterMTitleGet = null;
        de.cyvevia.smartphone.android.mdrsport.presenter.ListDatesPresenter Presenter = mPresenter;
        android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.AItemLeaguePresenter> PresenterMItemsDate = null;
        de.renvivex.mvplib.util.ObservableString PresenterMTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is presenter, title or initial. Example: a title change alone gives
            // dirtyFlags 0x2, so 0x2 & 0xb is nonzero and 0x2 & 0xd is zero; only the text is set
            // and the list is left untouched.
            if ((dirtyFlags & 0xbL) != 0) {


                if (Presenter != null) {
                    // read Presenter.mTitle
                    PresenterMTitle = Presenter.mTitle;
                }
                // Registered even when null, so the listener on a previous title is removed once
                // the presenter or its field changes.
                updateRegistration(1, PresenterMTitle);


                if (PresenterMTitle != null) {
                    // read Presenter.mTitle.get()
                    PresenterMTitleGet = PresenterMTitle.get();
                }
            }
            // Mask 0xd is presenter, items or initial, so a change to the item list alone skips
            // re-reading the title.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mItemsDate
                        PresenterMItemsDate = Presenter.mItemsDate;
                    }
                    updateRegistration(2, PresenterMItemsDate);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, PresenterMTitleGet);
        }
        // Only the initial bit 0x8 reaches this, and it is set only by invalidateAll. Each call to
        // setItemDecoration adds one more divider decoration to the list.
        if ((dirtyFlags & 0x8L) != 0) {

            de.cyvevia.smartphone.android.mdrsport.bindings.Bindings.setItemDecoration(this.mboundView2, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null presenter or null mItemsDate passes null here.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView2, PresenterMItemsDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Presenter
        0x2L: Presenter.mTitle
        0x4L: Presenter.mItemsDate
        0x8L: initial binding
    flag mapping end*/
}
