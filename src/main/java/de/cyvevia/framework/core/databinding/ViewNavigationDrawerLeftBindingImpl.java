/*
 * Binds an ANavigationPresenter to a left-side navigation drawer layout. The constructor places
 * the mapped views in fields, creates five click callbacks and calls invalidateAll. Later,
 * setPresenter and the observable-change handlers set bits in mDirtyFlags. executeBindings takes
 * and clears those bits, reads only the presenter values whose bits are set, and pushes them into
 * the views. Clicks on the five tappable views come back through _internalCallbackOnClick, which
 * calls a presenter method chosen by source id. mDirtyFlags is the shared state, and every read or
 * write of it happens under synchronized(this) so that no bits are lost between threads.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * Implements the abstract left-drawer binding and is also the listener behind each of its
 * OnClickListener callbacks, each of which carries a numeric source id.
 */
public class ViewNavigationDrawerLeftBindingImpl extends ViewNavigationDrawerLeftBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    /**
     * A null value means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array for views found by id. The constructor
        // reads slots 10 and 11 back as navigationCoordinator and contentContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_coordinator, 10);
        sViewsWithIds.put(R.id.content_container, 11);
    }

    /**
     * The number in a field name is not its source id: mCallback11 is built with id 1 and so on up
     * to mCallback15 with id 5, and that id is what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView1 to mboundView5 are views reachable only through this class. The digit is their
     * slot in the bindings array, so mboundView3 is bindings[3], the icon whose drawable follows
     * mIsbookmarked.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * mapBindings walks the view tree under root and fills an array of 12 slots, indices 0 to 11.
     * The private constructor then casts each slot to its view type.
     */
    public ViewNavigationDrawerLeftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewNavigationDrawerLeftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, ids 0 to 6, used by updateRegistration
        // and onFieldChange. Slot 0 of the bindings array is the root DrawerLayout.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[10]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            );
        // Clears the tag each bound view carried in the inflated layout now that the view is held
        // in a field.
        this.AppBarTitle.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.menuCloseIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.navigationBar.setTag(null);
        this.navigationDrawer.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from that
        // root later.
        setRootTag(root);
        // listeners
        mCallback15 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 5);
        // The second constructor argument is the source id handed back to _internalCallbackOnClick
        // when the view is clicked.
        mCallback13 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 3);
        mCallback14 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 4);
        mCallback11 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        mCallback12 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass, so every view gets its
        // initial value, including the one-time listeners and resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all flag, and every mask tested in executeBindings
                // contains it. So overwriting the bits with this single flag still makes every
                // block run.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings for later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pass as pending while any bit is still set, including the all-ones
            // starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known here. Any other id returns false so the caller can
        // tell the value was not applied. A non-presenter object for BR.presenter fails the cast.
        if (BR.presenter == variableId) {
            setPresenter((ANavigationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ANavigationPresenter Presenter) {
        // Registration slot 0 moves the change listener from the old presenter to the new one, so
        // the presenter's later property notifications reach onChangePresenter. A null presenter
        // only removes the listener.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1 is part of every presenter-derived mask, so the next pass rereads all
            // presenter values.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter variable changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the presenter, and 1 to 6 are
        // its observable fields. A true result means a flag was set and a rebind is needed. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ANavigationPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMIsMenuLock((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterMToolbarTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMIsbookmarked((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMFunctionButtonsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterMMenuItems((de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-presenter change (BR._all) sets 0x1, which refreshes everything. Each of the three
     * getter properties sets only its own bit. For example, firstVisibleItemPosition sets 0x100,
     * and only the 0x701 block then reruns. Any other property id is ignored and returns false.
     */
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.navigateBackEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.firstVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.lastVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable-field handler reacts only to BR._all, the id an ObservableBoolean reports
     * when its value is set. It sets one bit: 0x2 for slot 1, doubling up to 0x40 for slot 6.
     */
    private boolean onChangePresenterMIsMenuLock(android.databinding.ObservableBoolean PresenterMIsMenuLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMToolbarTitle(de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsbookmarked(android.databinding.ObservableBoolean PresenterMIsbookmarked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFunctionButtonsVisible(android.databinding.ObservableBoolean PresenterMFunctionButtonsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMImageVisible(android.databinding.ObservableBoolean PresenterMImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> PresenterMMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change arriving during this pass sets
        // fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the presenter or one of its observable
        // fields is null: null, false or 0.
        android.databinding.ObservableBoolean PresenterMIsMenuLock = null;
        boolean presenterMIsMenuLockGet = false;
        de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle = null;
        java.lang.String presenterMToolbarTitleGet = null;
        boolean PresenterNavigateBackEnabled = false;
        int PresenterLastVisibleItemPosition = 0;
        de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> presenterMMenuItems = null;
        android.graphics.drawable.Drawable presenterIsbookmarkedBoo2 = null;
        boolean presenterIsbookmarkedBoolean = false;
        boolean presenterMImageVisibleBooleanFalse = false;
        de.cyvevia.framework.interfaces.IOnMenuInteractionListener presenterGetMenuInteractionListener = null;
        int presenterFirstVisibleItemPosition = 0;
        android.databinding.ObservableBoolean PresenterMFunctionButtonsVisible = null;
        boolean presenterMFunctionButtonsVisibleBoolean = false;
        android.databinding.ObservableBoolean PresenterMImageVisible = null;
        boolean presenterMImageVisibleBoolean = false;
        android.databinding.ObservableBoolean PresenterMIsbookmarked = null;
        ANavigationPresenter presenter = mPresenter;

        // 0x7ff covers flags 0 to 10. If none of them is set, no presenter value needs to be read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is invalidate-all plus presenter plus the value's own bit. For
            // example, 0x481 is 0x400, 0x1 and 0x80, so isNavigateBackEnabled runs only when one
            // of those changed.
            if (((dirtyFlags & 0x481L) != 0)) {

                    if (presenter != null) {
                        // read presenter.navigateBackEnabled
                        PresenterNavigateBackEnabled = presenter.isNavigateBackEnabled();
                    }
            }
            if (((dirtyFlags & 0x403L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mIsMenuLock
                        PresenterMIsMenuLock = presenter.mIsMenuLock;
                    }
                    // Re-registering slot 1 on each pass moves the listener to whatever
                    // ObservableBoolean the presenter now holds, so a replaced mIsMenuLock object
                    // is still watched. A null field only unregisters.
                    updateRegistration(1, PresenterMIsMenuLock);


                    if (PresenterMIsMenuLock != null) {
                        // read presenter.mIsMenuLock.get()
                        presenterMIsMenuLockGet = PresenterMIsMenuLock.get();
                    }
            }
            if (((dirtyFlags & 0x405L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mToolbarTitle
                        PresenterMToolbarTitle = presenter.mToolbarTitle;
                    }
                    // Slot 2 follows the current mToolbarTitle object. A null presenter or field
                    // leaves the title text null.
                    updateRegistration(2, PresenterMToolbarTitle);


                    if (PresenterMToolbarTitle != null) {
                        // read presenter.mToolbarTitle.get()
                        presenterMToolbarTitleGet = PresenterMToolbarTitle.get();
                    }
            }
            if (((dirtyFlags & 0x409L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mIsbookmarked
                        PresenterMIsbookmarked = presenter.mIsbookmarked;
                    }
                    // Slot 3 watches mIsbookmarked. A null field counts as false, which selects
                    // ic_circlewhitetobookmark further down.
                    updateRegistration(3, PresenterMIsbookmarked);


                    if (PresenterMIsbookmarked != null) {
                        // read presenter.mIsbookmarked.get()
                        presenterIsbookmarkedBoolean = PresenterMIsbookmarked.get();
                    }
                if((dirtyFlags & 0x409L) != 0) {
                    if(presenterIsbookmarkedBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read presenter.mIsbookmarked.get() ? @drawable/ic_circlewhitebookmark : @drawable/ic_circlewhitetobookmark
                    presenterIsbookmarkedBoo2 = getDrawableFromResource(mboundView3, presenterIsbookmarkedBoolean ? R.drawable.ic_circlewhitebookmark : R.drawable.ic_circlewhitetobookmark);
            }
            // The list is not read here. It is registered in slot 6 and later handed whole to
            // setItems, so a BR._all change reported by the list sets 0x40 and reruns setItems.
            if (((dirtyFlags & 0x441L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mMenuItems
                        presenterMMenuItems = presenter.mMenuItems;
                    }
                    updateRegistration(6, presenterMMenuItems);
            }
            // 0x701 contains both the first and last position bits. A change to either one rereads
            // both getters, so setVisibleItemPositions always gets a matching pair.
            if (((dirtyFlags & 0x701L) != 0)) {

                    if (presenter != null) {
                        // read presenter.lastVisibleItemPosition
                        PresenterLastVisibleItemPosition = presenter.getLastVisibleItemPosition();
                        // read presenter.firstVisibleItemPosition
                        presenterFirstVisibleItemPosition = presenter.getFirstVisibleItemPosition();
                    }
            }
            // 0x401 has no bit of its own. The menu interaction listener is reread only on full
            // invalidation or a presenter change.
            if (((dirtyFlags & 0x401L) != 0)) {

                    if (presenter != null) {
                        // read presenter.MenuInteractionListener
                        presenterGetMenuInteractionListener = presenter.getMenuInteractionListener();
                    }
            }
            if (((dirtyFlags & 0x411L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mFunctionButtonsVisible
                        PresenterMFunctionButtonsVisible = presenter.mFunctionButtonsVisible;
                    }
                    // One value read under slot 4 drives the visibility of both mboundView3 and
                    // mboundView4.
                    updateRegistration(4, PresenterMFunctionButtonsVisible);


                    if (PresenterMFunctionButtonsVisible != null) {
                        // read presenter.mFunctionButtonsVisible.get()
                        presenterMFunctionButtonsVisibleBoolean = PresenterMFunctionButtonsVisible.get();
                    }
            }
            if (((dirtyFlags & 0x421L) != 0)) {

                    if (presenter != null) {
                        // read presenter.mImageVisible
                        PresenterMImageVisible = presenter.mImageVisible;
                    }
                    // Slot 5 feeds two views: the value itself and its negation are both kept for
                    // the apply phase.
                    updateRegistration(5, PresenterMImageVisible);


                    if (PresenterMImageVisible != null) {
                        // read presenter.mImageVisible.get()
                        presenterMImageVisibleBoolean = PresenterMImageVisible.get();
                    }


                    // read !(presenter.mImageVisible.get())
                    presenterMImageVisibleBooleanFalse = !(presenterMImageVisibleBoolean);
            }
        }
        // Apply phase: each block uses the same mask as its read block, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.AppBarTitle, presenterMToolbarTitleGet);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // AppBarTitle gets the negated mImageVisible while mboundView5 gets the value itself,
            // so the two views always receive opposite booleans.
            this.AppBarTitle.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMImageVisibleBooleanFalse));
            this.mboundView5.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMImageVisibleBoolean));
        }
        // Runs only with flag 0x400, that is after construction or a later invalidateAll. Header
        // colours, click listeners, the item decoration and the scrim colour are set here, never
        // by setPresenter alone.
        if ((dirtyFlags & 0x400L) != 0) {

            de.cyvevia.framework.bindings.GeneralViewBindings.setHeader(this.mboundView1, getColorFromResource(mboundView1, R.color.main_header_gradient_start), getColorFromResource(mboundView1, R.color.main_header_gradient_end));
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.menuCloseIcon.setOnClickListener(mCallback15);
            de.cyvevia.framework.bindings.GeneralViewBindings.setBringToFront(this.menuCloseIcon, true);
            this.menuIcon.setOnClickListener(mCallback14);
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setItemDecoration(this.navigationBar, this.navigationBar.getResources().getBoolean(R.bool.navigation_recycle_view_decoration));
            de.cyvevia.framework.bindings.CoreMenuBindings.setScrimColor(this.navigationDrawer, getColorFromResource(navigationDrawer, R.color.scrimColor));
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // mboundView2 is the view whose click calls navigateBack (source id 1). Its visibility
            // follows isNavigateBackEnabled, and is false without a presenter.
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterNavigateBackEnabled));
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFunctionButtonsVisibleBoolean));
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFunctionButtonsVisibleBoolean));
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // The drawable chosen in the read phase is ic_circlewhitebookmark when mIsbookmarked
            // is true, and otherwise ic_circlewhitetobookmark.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, presenterIsbookmarkedBoo2);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // A null presenter or null mMenuItems passes null to setItems.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.navigationBar, presenterMMenuItems);
        }
        if ((dirtyFlags & 0x701L) != 0) {

            // Both positions are 0 when there is no presenter.
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setVisibleItemPositions(this.navigationBar, presenterFirstVisibleItemPosition, PresenterLastVisibleItemPosition);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // A null listener is passed through when the presenter is null.
            de.cyvevia.framework.bindings.CoreMenuBindings.bindNavigationDrawerListener(this.navigationDrawer, presenterGetMenuInteractionListener);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // The lock value is false when the presenter or mIsMenuLock is null.
            de.cyvevia.framework.bindings.CoreMenuBindings.bindLinearLayout(this.navigationDrawer, presenterMIsMenuLockGet);
        }
    }
    /**
     * Receives every click: id 1 is mboundView2 and calls navigateBack, 2 is mboundView3 and calls
     * onBookmarkedClicked, 3 is mboundView4 and calls onShareClicked, 4 is menuIcon and calls
     * openMenu, and 5 is menuCloseIcon and calls onCloseIconClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ANavigationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped. An id outside 1 to 5 also does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigateBack();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBookmarkedClicked();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onShareClicked();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openMenu();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCloseIconClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mIsMenuLock
        flag 2 (0x4L): presenter.mToolbarTitle
        flag 3 (0x8L): presenter.mIsbookmarked
        flag 4 (0x10L): presenter.mFunctionButtonsVisible
        flag 5 (0x20L): presenter.mImageVisible
        flag 6 (0x40L): presenter.mMenuItems
        flag 7 (0x80L): presenter.navigateBackEnabled
        flag 8 (0x100L): presenter.firstVisibleItemPosition
        flag 9 (0x200L): presenter.lastVisibleItemPosition
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): presenter.mIsbookmarked.get() is false (@drawable/ic_circlewhitetobookmark)
        flag 12 (0x1000L): presenter.mIsbookmarked.get() is true (@drawable/ic_circlewhitebookmark)
    flag mapping end*/
}
