/*
 * Concrete binding that pushes presenter state into the navigation bar views and routes its two
 * image clicks back to the presenter. Setters and observer callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock
 * and updates just the views whose mask matches. The presenter and its title observable are
 * watched through local field slots 0 and 1, and the click listeners carry source ids 1 and 2 into
 * _internalCallbackOnClick.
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
 * Action bar with back button (shown while navigateBackEnabled), title and menu button above the
 * content. Bits: 0x1 presenter, 0x2 presenter.mToolbarTitle, 0x4 presenter.navigateBackEnabled, 0x8
 * full rebind.
 */
public class ViewNavigationActivityMenuBindingImpl extends ViewNavigationActivityMenuBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content_container is listed: its id gives it array slot 5, while slots 0 to 4 hold
        // the views that carry bindings.
        sViewsWithIds.put(R.id.content_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewNavigationActivityMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, cover the root, the four bound views and the content
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewNavigationActivityMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the presenter, slot 1 for its mToolbarTitle
        // observable.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The tag only served to find the view during mapBindings, so it is cleared once the view
        // is held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback21 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        mCallback22 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass so the header, click listeners, title and visibility are
        // all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are dropped, since 0x8 alone makes every
                // block of executeBindings run.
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
        // Moves the slot 0 observer to the new presenter, so notifications from the previous
        // presenter no longer reach this binding.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 alone reruns both the title and the visibility blocks, because it is part of
            // both masks 0xb and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ANavigationPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMToolbarTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        // A notification for all properties marks the whole presenter dirty; a navigateBackEnabled
        // change only dirties the visibility, and any other property is ignored by returning
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.navigateBackEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMToolbarTitle(de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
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
            // Bits are copied and cleared in one locked step, so a change that arrives while views
            // are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ANavigationPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMToolbarTitle = null;
        java.lang.String presenterMToolbarTitleGet = null;
        boolean presenterNavigateBackEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is presenter, title or full rebind. Example: a title change sets only 0x2,
            // so 0x2 & 0xb is nonzero and the text is reread, while 0x2 & 0xd is zero and the
            // visibility is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.mToolbarTitle
                        presenterMToolbarTitle = presenter.mToolbarTitle;
                    }
                    // Re-registers slot 1 on the title observable of the current presenter, or
                    // drops it when there is none, so title changes keep arriving after the
                    // presenter is swapped.
                    updateRegistration(1, presenterMToolbarTitle);


                    if (presenterMToolbarTitle != null) {
                        // read presenter.mToolbarTitle.get()
                        presenterMToolbarTitleGet = presenterMToolbarTitle.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.navigateBackEnabled
                        presenterNavigateBackEnabled = presenter.isNavigateBackEnabled();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind: the header gradient and click listeners do not depend on
            // the presenter, so they are set once.
            de.cyvevia.framework.bindings.GeneralViewBindings.setHeader(this.mboundView1, getColorFromResource(mboundView1, R.color.main_header_gradient_start), getColorFromResource(mboundView1, R.color.main_header_gradient_end));
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterNavigateBackEnabled));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when there is no presenter or no title observable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMToolbarTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ANavigationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Source 1 comes from mboundView2 and calls navigateBack, source 2 from mboundView4 and
        // calls openMenu; a click before a presenter is set does nothing.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.navigateBack();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openMenu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mToolbarTitle
        flag 2 (0x4L): presenter.navigateBackEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
