/*
 * Keeps the menu activity's views in sync with an ANavigationPresenter and two click listeners by
 * using a long bit mask of dirty flags. Setters and observable-change callbacks set flags under
 * the object lock and request a rebind. executeBindings later takes and clears the mask, reads
 * only the presenter values whose flags are set, and pushes them into the included fake action bar
 * binding and the navigationBar RecyclerView. Three observable slots are tracked: slot 0 for the
 * presenter, slot 1 for its toolbar title and slot 2 for its menu list. Bit 0x100, set by
 * invalidateAll, is part of every mask and forces a full refresh.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public class ActivityMenuBindingImpl extends ActivityMenuBinding  {

    /**
     * Five bound entries exist. Entry 1, the menu container, holds the layout_fake_action_bar
     * include, whose child binding is stored at entry 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fake_action_bar"},
            new int[] {3},
            new int[] {de.cyvevia.framework.core.R.layout.layout_fake_action_bar});
        // content_container carries no expressions but has an id, so it is mapped by id to entry 4
        // and becomes contentContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyvevia.framework.core.R.id.content_container, 4);
    }
    // views
    @Nullable
    private final de.cyvevia.framework.core.databinding.LayoutFakeActionBarBinding mboundView1;

    public ActivityMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-element array: 0 is the coordinator root,
        // 1 menuContainer, 2 navigationBar, 3 the included binding and 4 contentContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that the updateRegistration calls use, numbered 0 to
        // 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            );
        this.mboundView1 = (de.cyvevia.framework.core.databinding.LayoutFakeActionBarBinding) bindings[3];
        // Registering the include as contained ties the child binding's lifecycle to this one.
        setContainedBinding(this.mboundView1);
        // Tags used during inflation to locate the bound views are cleared once the views are
        // captured.
        this.menuContainer.setTag(null);
        this.navigationBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x100. Every mask in
                // executeBindings contains that bit, so every branch runs, and the child binding
                // is invalidated as well so its own values refresh.
                mDirtyFlags = 0x100L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this mask or the included binding's mask is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, which tells callers the
        // value was ignored. Each cast assumes the matching type, and a wrongly typed value throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ANavigationPresenter) variable);
        }
        else if (BR.onBackClickListener == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ANavigationPresenter Presenter) {
        // updateRegistration(0, ...) moves the change listener from any previous presenter to the
        // new one, so later changes on the old presenter no longer set flags here.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 appears in every presenter-derived mask (0x121, 0x103, 0x1c1, 0x105), so a
            // new presenter refreshes the back state, title, positions and menu items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        // Listeners are plain values rather than observables, so no registration is needed and
        // only bit 0x8 is set. The close listener uses 0x10 in the same way.
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBackClickListener);
        super.requestRebind();
    }
    public void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true tells the
        // base class to schedule a rebind, and false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ANavigationPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMToolbarTitle((ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMMenuItems((de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        // BR._all marks a whole-object change, while individual properties get their own bits. For
        // example, firstVisibleItemPosition sets 0x40, which only mask 0x1c1 contains, so only the
        // visible positions are reapplied. Any other property id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.navigateBackEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.firstVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.lastVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMToolbarTitle(ObservableString ObservableString, int fieldId) {
        // The title and menu-list slots react only to whole-object change notifications.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> MVPObservableArrayList, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses consistent values. When the
        // presenter is null, the defaults null, false and 0 are what reach the views.
        ANavigationPresenter presenter = mPresenter;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        java.lang.String presenterMToolbarTitleGet = null;
        de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> presenterMMenuItems = null;
        boolean presenterNavigateBackEnabled = false;
        de.renvivex.mvplib.util.ObservableString presenterMToolbarTitle = null;
        int presenterLastVisibleItemPosition = 0;
        int presenterFirstVisibleItemPosition = 0;


        // 0x1e7 is the union of all presenter-derived bits plus 0x100. If only listener bits 0x8
        // or 0x10 are set, every presenter read is skipped.
        if ((dirtyFlags & 0x1e7L) != 0) {


            // Example: a navigateBackEnabled change sets 0x20, and 0x20 & 0x121 is nonzero, so
            // only this read and the setCanGoBack call below run.
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (presenter != null) {
                        // read presenter.navigateBackEnabled
                        presenterNavigateBackEnabled = presenter.isNavigateBackEnabled();
                    }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mToolbarTitle
                        presenterMToolbarTitle = presenter.mToolbarTitle;
                    }
                    // Slot 1 is re-pointed to the presenter's current title object, or
                    // unregistered when it is null, so a replaced ObservableString is followed.
                    updateRegistration(1, presenterMToolbarTitle);


                    if (presenterMToolbarTitle != null) {
                        // read presenter.mToolbarTitle.get()
                        presenterMToolbarTitleGet = presenterMToolbarTitle.get();
                    }
            }
            // Both positions are read together because setVisibleItemPositions takes them in one
            // call, so a change to either bit 0x40 or 0x80 reapplies both.
            if (((dirtyFlags & 0x1c1L) != 0)) {

                    if (presenter != null) {
                        // read presenter.lastVisibleItemPosition
                        presenterLastVisibleItemPosition = presenter.getLastVisibleItemPosition();
                        // read presenter.firstVisibleItemPosition
                        presenterFirstVisibleItemPosition = presenter.getFirstVisibleItemPosition();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mMenuItems
                        presenterMMenuItems = presenter.mMenuItems;
                    }
                    // Slot 2 follows the current menu list, so a change to it sets bit 0x4 and
                    // triggers a new setItems call.
                    updateRegistration(2, presenterMMenuItems);
            }
        }
        // Views are written only after all reads, each under the same mask as its read. A view
        // therefore never receives a value that was not recomputed in this pass.
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView1.setCanGoBack(presenterNavigateBackEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView1.setOnBackClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView1.setOnCloseClickListener(onCloseClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView1.setTitle(presenterMToolbarTitleGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.navigationBar, presenterMMenuItems);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setVisibleItemPositions(this.navigationBar, presenterFirstVisibleItemPosition, presenterLastVisibleItemPosition);
        }
        // The included binding applies the values just set on it now instead of waiting for its
        // own scheduled pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mToolbarTitle
        flag 2 (0x4L): presenter.mMenuItems
        flag 3 (0x8L): onBackClickListener
        flag 4 (0x10L): onCloseClickListener
        flag 5 (0x20L): presenter.navigateBackEnabled
        flag 6 (0x40L): presenter.firstVisibleItemPosition
        flag 7 (0x80L): presenter.lastVisibleItemPosition
        flag 8 (0x100L): null
    flag mapping end*/
}
