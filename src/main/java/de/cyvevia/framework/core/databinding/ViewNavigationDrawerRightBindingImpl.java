/*
 * Binds a right-side navigation drawer layout to an ANavigationPresenter. The presenter's
 * observable fields and bindable properties drive the toolbar title, icon visibility, the bookmark
 * image, the menu list and the drawer, and clicks on the toolbar icons go back to presenter
 * methods. setPresenter and the change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and re-reads and reapplies only the values
 * whose bits are set. Each observable is watched through its own local slot (0 for the presenter,
 * 1 to 7 for its fields), and a pass that reads a field registers that slot again.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * Five clickable views share one entry point: each OnClickListener built in the constructor
 * carries an id from 1 to 5, and _internalCallbackOnClick dispatches on that id.
 */
public class ViewNavigationDrawerRightBindingImpl extends ViewNavigationDrawerRightBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views used only by id get fixed slots after the bound views at 0 to 10: the coordinator at
     * 11 and the content container at 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_coordinator, 11);
        sViewsWithIds.put(R.id.content_container, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    private OnClickListenerImpl mPresenterLayoutClickAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 is the presenter; 0x2 to 0x80 are mIsMenuLock, mToolbarTitle, mIsbookmarked,
     * mTextVisible, mFunctionButtonsVisible, mImageVisible and mMenuItems; 0x100, 0x200 and 0x400
     * are navigateBackEnabled, firstVisibleItemPosition and lastVisibleItemPosition; 0x800 is full
     * invalidation. The starting -1 is replaced by 0x800 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view into a 13-slot array (indices 0 to 12), which the private
     * constructor unpacks.
     */
    public ViewNavigationDrawerRightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewNavigationDrawerRightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots and matches local field ids 0 to 7 in
        // updateRegistration and onFieldChange; bindings[0] is the root DrawerLayout.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[11]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            );
        // Clearing the tags used during mapping frees the views' tags, and setRootTag then links
        // the root view to this binding.
        this.AppBarTitle.setTag(null);
        this.arrowNavigationDrawerRight.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.menuCloseIcon.setTag(null);
        this.menuNavigationDrawerRight.setTag(null);
        this.navigationBar.setTag(null);
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 2);
        // Ids must match the cases in _internalCallbackOnClick: 1 arrowNavigationDrawerRight, 2
        // mboundView3, 3 mboundView4, 4 menuNavigationDrawerRight, 5 menuCloseIcon.
        mCallback1 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        mCallback5 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 5);
        mCallback4 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 4);
        mCallback3 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass; without it no view would get its listeners or values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x800. Every mask in
     * executeBindings includes 0x800, so the next pass reruns every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including a pending full invalidation, means executeBindings still has work to
     * do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.presenter is accepted. Any other id returns false and leaves the binding unchanged,
     * and a value that is not an ANavigationPresenter fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.presenter == variableId) {
                setPresenter((ANavigationPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the new presenter in slot 0 so its property changes reach onChangePresenter,
     * stores it, marks bit 0x1 and asks for a rebind. Bit 0x1 is in every mask except the fixed
     * 0x800 block, so a new presenter refreshes all presenter-derived values but not the fixed
     * listeners and colors.
     */
    public void setPresenter(@Nullable ANavigationPresenter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Routes a change by local slot to its handler. True means a bit was set and a rebind is
     * wanted; false covers slots outside 0 to 7 and unhandled property ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangePresenterMTextVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMFunctionButtonsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterMImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePresenterMMenuItems((de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) marks everything that depends on the presenter, while each
     * of the three bindable properties marks only its own bit. For example, a
     * firstVisibleItemPosition change sets 0x200, so only the 0xe01 read and write blocks run
     * again.
     */
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.navigateBackEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.firstVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.lastVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler from here on reacts only to BR._all, which an observable field reports
     * when its value is set, and marks that field's own bit.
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
    private boolean onChangePresenterMTextVisible(android.databinding.ObservableBoolean PresenterMTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFunctionButtonsVisible(android.databinding.ObservableBoolean PresenterMFunctionButtonsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMImageVisible(android.databinding.ObservableBoolean PresenterMImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> PresenterMMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every needed presenter value into locals, then writes
     * them to views. Each step is gated by a mask of the bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the presenter or a field is null: booleans are false (turned into a
        // visibility value later), the title is null, positions are 0 and listeners are null.
        int presenterFirstVisibleItemPosition = 0;
        java.lang.String presenterMToolbarTitleGet = null;
        android.databinding.ObservableBoolean presenterMIsbookmarked = null;
        boolean presenterMIsMenuLockGet = false;
        android.databinding.ObservableBoolean presenterMTextVisible = null;
        int presenterLastVisibleItemPosition = 0;
        android.databinding.ObservableBoolean presenterMFunctionButtonsVisible = null;
        boolean presenterNavigateBackEnabled = false;
        de.renvivex.mvplib.util.ObservableString presenterMToolbarTitle = null;
        boolean presenterMTextVisibleGet = false;
        android.databinding.ObservableBoolean presenterMIsMenuLock = null;
        de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.model.AMenuItem> presenterMMenuItems = null;
        de.cyvevia.framework.presenter.ANavigationPresenter presenter = mPresenter;
        android.graphics.drawable.Drawable presenterIsbookmarkedViewMboundView3AndroidDrawableIcCirclewhitebookmarkViewMboundView3AndroidDrawableIcCirclewhitetobookmark = null;
        boolean presenterMImageVisibleGet = false;
        boolean presenterIsbookmarkedGet = false;
        de.cyvevia.framework.interfaces.IOnMenuInteractionListener presenterMenuInteractionListener = null;
        OnClickListenerImpl presenterLayoutClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean presenterMImageVisible = null;
        boolean presenterMFunctionButtonsVisibleGet = false;

        // 0xfff covers bits 0x1 through 0x800; if none is set, the read phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Reruns on full invalidation, a new presenter, or a navigateBackEnabled change (0x800
            // | 0x100 | 0x1).
            if ((dirtyFlags & 0x901L) != 0) {
                    if (presenter != null) {
                        // read presenter.navigateBackEnabled
                        presenterNavigateBackEnabled = presenter.isNavigateBackEnabled();
                    }
            }
            // Each observable field follows one pattern: take the current instance from the
            // presenter, register its slot again so later set() calls are heard even if the
            // instance was replaced, then read its value. With no presenter, null is registered
            // and the default stays.
            if ((dirtyFlags & 0x803L) != 0) {
                    if (presenter != null) {
                        // read presenter.mIsMenuLock
                        presenterMIsMenuLock = presenter.mIsMenuLock;
                    }
                    updateRegistration(1, presenterMIsMenuLock);

                    if (presenterMIsMenuLock != null) {
                        // read presenter.mIsMenuLock.get()
                        presenterMIsMenuLockGet = presenterMIsMenuLock.get();
                    }
            }
            // Example: if only mToolbarTitle changes, bit 0x4 is set, so only this read and the
            // setText under the same 0x805 mask run.
            if ((dirtyFlags & 0x805L) != 0) {
                    if (presenter != null) {
                        // read presenter.mToolbarTitle
                        presenterMToolbarTitle = presenter.mToolbarTitle;
                    }
                    updateRegistration(2, presenterMToolbarTitle);

                    if (presenterMToolbarTitle != null) {
                        // read presenter.mToolbarTitle.get()
                        presenterMToolbarTitleGet = presenterMToolbarTitle.get();
                    }
            }
            // Picks the image for mboundView3: true gives ic_circlewhitebookmark, and false, also
            // when the presenter or field is null, gives ic_circlewhitetobookmark.
            if ((dirtyFlags & 0x809L) != 0) {
                    if (presenter != null) {
                        // read presenter.mIsbookmarked
                        presenterMIsbookmarked = presenter.mIsbookmarked;
                    }
                    updateRegistration(3, presenterMIsbookmarked);

                    if (presenterMIsbookmarked != null) {
                        // read presenter.mIsbookmarked.get()
                        presenterIsbookmarkedGet = presenterMIsbookmarked.get();
                    }
                if((dirtyFlags & 0x809L) != 0) {
                    if(presenterIsbookmarkedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read presenter.mIsbookmarked.get() ? @drawable/ic_circlewhitebookmark : @drawable/ic_circlewhitetobookmark
                    presenterIsbookmarkedViewMboundView3AndroidDrawableIcCirclewhitebookmarkViewMboundView3AndroidDrawableIcCirclewhitetobookmark = presenterIsbookmarkedGet ? getDrawableFromResource(mboundView3, R.drawable.ic_circlewhitebookmark) : getDrawableFromResource(mboundView3, R.drawable.ic_circlewhitetobookmark);
            }
            // Both positions are read together under 0xe01, so a change to either one reapplies
            // the pair; with no presenter both are 0.
            if ((dirtyFlags & 0xe01L) != 0) {
                    if (presenter != null) {
                        // read presenter.lastVisibleItemPosition
                        presenterLastVisibleItemPosition = presenter.getLastVisibleItemPosition();
                        // read presenter.firstVisibleItemPosition
                        presenterFirstVisibleItemPosition = presenter.getFirstVisibleItemPosition();
                    }
            }
            // Mask 0x811 ties the title's visibility to mTextVisible alone, separately from the
            // title text under 0x805.
            if ((dirtyFlags & 0x811L) != 0) {
                    if (presenter != null) {
                        // read presenter.mTextVisible
                        presenterMTextVisible = presenter.mTextVisible;
                    }
                    updateRegistration(4, presenterMTextVisible);

                    if (presenterMTextVisible != null) {
                        // read presenter.mTextVisible.get()
                        presenterMTextVisibleGet = presenterMTextVisible.get();
                    }
            }
            // One OnClickListenerImpl is reused across passes. setValue returns null for a null
            // presenter, so mboundView8 then gets no layout click listener.
            if ((dirtyFlags & 0x801L) != 0) {
                    if (presenter != null) {
                        // read presenter.menuInteractionListener
                        presenterMenuInteractionListener = presenter.getMenuInteractionListener();
                        // read presenter::layoutClick
                        presenterLayoutClickAndroidViewViewOnClickListener = (((mPresenterLayoutClickAndroidViewViewOnClickListener == null) ? (mPresenterLayoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLayoutClickAndroidViewViewOnClickListener).setValue(presenter));
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (presenter != null) {
                        // read presenter.mFunctionButtonsVisible
                        presenterMFunctionButtonsVisible = presenter.mFunctionButtonsVisible;
                    }
                    updateRegistration(5, presenterMFunctionButtonsVisible);

                    if (presenterMFunctionButtonsVisible != null) {
                        // read presenter.mFunctionButtonsVisible.get()
                        presenterMFunctionButtonsVisibleGet = presenterMFunctionButtonsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    if (presenter != null) {
                        // read presenter.mImageVisible
                        presenterMImageVisible = presenter.mImageVisible;
                    }
                    updateRegistration(6, presenterMImageVisible);

                    if (presenterMImageVisible != null) {
                        // read presenter.mImageVisible.get()
                        presenterMImageVisibleGet = presenterMImageVisible.get();
                    }
            }
            // Only registers the list here; the list object itself, not values copied out of it,
            // is handed to the RecyclerView in the write phase.
            if ((dirtyFlags & 0x881L) != 0) {
                    if (presenter != null) {
                        // read presenter.mMenuItems
                        presenterMMenuItems = presenter.mMenuItems;
                    }
                    updateRegistration(7, presenterMMenuItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x805L) != 0) {
            // The write phase repeats the read masks, so a view is touched only when a bit its
            // value comes from is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.AppBarTitle, presenterMToolbarTitleGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.AppBarTitle.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMTextVisibleGet));
        }
        // Fixed setup that runs only on full invalidation: the click callbacks, the header
        // gradient colors, the close icon brought to the front, item decoration from a boolean
        // resource and the drawer scrim color. None of these read the presenter.
        if ((dirtyFlags & 0x800L) != 0) {
                this.arrowNavigationDrawerRight.setOnClickListener(mCallback1);
            de.cyvevia.framework.bindings.GeneralViewBindings.setHeader(this.mboundView1, getColorFromResource(this.mboundView1, R.color.main_header_gradient_start),getColorFromResource(this.mboundView1, R.color.main_header_gradient_end));
                this.mboundView3.setOnClickListener(mCallback2);
                this.mboundView4.setOnClickListener(mCallback3);
                this.menuCloseIcon.setOnClickListener(mCallback5);
            de.cyvevia.framework.bindings.GeneralViewBindings.setBringToFront(this.menuCloseIcon, true);
                this.menuNavigationDrawerRight.setOnClickListener(mCallback4);
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setItemDecoration(this.navigationBar, navigationBar.getResources().getBoolean(R.bool.navigation_recycle_view_decoration));
            de.cyvevia.framework.bindings.CoreMenuBindings.setScrimColor(this.navigationDrawer, getColorFromResource(navigationDrawer, R.color.scrimColor));
        }
        // The arrow shows or hides with navigateBackEnabled; it is false with no presenter.
        if ((dirtyFlags & 0x901L) != 0) {
            this.arrowNavigationDrawerRight.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterNavigateBackEnabled));
        }
        // Both mboundView3 and mboundView4 follow the single mFunctionButtonsVisible value.
        if ((dirtyFlags & 0x821L) != 0) {
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFunctionButtonsVisibleGet));
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFunctionButtonsVisibleGet));
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, presenterIsbookmarkedViewMboundView3AndroidDrawableIcCirclewhitebookmarkViewMboundView3AndroidDrawableIcCirclewhitetobookmark);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.mboundView5.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMImageVisibleGet));
        }
        // Under the same mask, the presenter's menu interaction listener is also handed to the
        // drawer, or null with no presenter.
        if ((dirtyFlags & 0x801L) != 0) {
            this.mboundView8.setOnClickListener(presenterLayoutClickAndroidViewViewOnClickListener);
            de.cyvevia.framework.bindings.CoreMenuBindings.bindNavigationDrawerListener(navigationDrawer, presenterMenuInteractionListener);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.navigationBar, presenterMMenuItems);
        }
        // Applies first and last positions as one call, which is why they share the 0xe01 mask.
        if ((dirtyFlags & 0xe01L) != 0) {
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setVisibleItemPositions(this.navigationBar, presenterFirstVisibleItemPosition, presenterLastVisibleItemPosition);
        }
        // The mIsMenuLock value is passed with the drawer to bindLinearLayout.
        if ((dirtyFlags & 0x803L) != 0) {
            de.cyvevia.framework.bindings.CoreMenuBindings.bindLinearLayout(navigationDrawer, presenterMIsMenuLockGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        de.cyvevia.framework.presenter.ANavigationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local and checked for null in every case, so a click
        // with no presenter set does nothing. An id outside 1 to 5 matches no case.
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
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that receives layoutClick; setValue replaces it on each pass that runs the
         * 0x801 block.
         */
        private de.cyvevia.framework.presenter.ANavigationPresenter value;
        /**
         * Returns itself only for a non-null presenter, which lets the caller install null rather
         * than a listener with no target.
         */
        public OnClickListenerImpl setValue(de.cyvevia.framework.presenter.ANavigationPresenter value) {
            this.value = value;
            return value == null ? null: this;
        }
        /**
         * Forwards the clicked view to layoutClick on the stored presenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.layoutClick(arg0);
        }
    }

}
