/*
 * Keeps a web-view fragment layout in sync with a presenter's four ObservableBoolean flags: web
 * view shown, loading, no connection and server error. Setting the presenter, or a change in any
 * observed flag, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Bits 0x1, 0x4, 0x8 and 0x10
 * belong to the four flags, 0x2 to the presenter itself and 0x20 to a full invalidation, so a new
 * presenter or invalidateAll refreshes every view. All access to the flags is guarded by
 * synchronizing on this binding.
 */
package de.cyvevia.framework.webview.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.webview.BR;
import de.cyvevia.framework.webview.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no_internet, 3);
        sViewsWithIds.put(R.id.server_error, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x20
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a five-slot array: slot 0 is the root
        // FrameLayout, 1 the swipe container, 2 the web view, and 3 and 4 the two error views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 handed to the superclass matches the five local field ids 0 to 4 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, so the tags no longer mark these
        // views.
        this.mboundView0.setTag(null);
        this.swipeContainer.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all four views even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every mask in executeBindings includes
                // 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised while a rebind is still waiting
            // to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable belongs to this layout; any other id returns false, so the
        // caller knows the value was not applied.
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.WebViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.WebViewPresenter Presenter) {
        // Slot 1 makes this binding listen to the presenter object itself; passing null drops that
        // listener.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is part of all four masks in executeBindings, so a new presenter causes every
            // flag to be read and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; an unknown slot returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsWebView((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenter((de.cyvevia.framework.presenter.WebViewPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterMHasNoConnectionError((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMIsServerError((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsWebView(android.databinding.ObservableBoolean PresenterMIsWebView, int fieldId) {
        // Only a whole-object change reported as BR._all marks the flag dirty; a notification
        // under any other field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.WebViewPresenter Presenter, int fieldId) {
        // The presenter follows the same rule as the flags: it must report its change as BR._all,
        // and the 0x2 bit then refreshes all four views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLoading(android.databinding.ObservableBoolean PresenterMLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMHasNoConnectionError(android.databinding.ObservableBoolean PresenterMHasNoConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsServerError(android.databinding.ObservableBoolean PresenterMIsServerError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterMIsWebView = false;
        boolean presenterMLoading = false;
        de.cyvevia.framework.presenter.WebViewPresenter Presenter = mPresenter;
        java.lang.Boolean presenterMLoadingBoolean = false;
        boolean presenterMHasNoConnectionError = false;
        boolean presenterMIsServerError = false;
        android.databinding.ObservableBoolean PresenterMIsWebView = null;
        java.lang.Boolean presenterMIsServerErrorBoolean = false;
        java.lang.Boolean presenterMIsWebViewBoolean = false;
        android.databinding.ObservableBoolean PresenterMLoading = null;
        android.databinding.ObservableBoolean PresenterMHasNoConnectionError = null;
        android.databinding.ObservableBoolean PresenterMIsServerError = null;
        java.lang.Boolean presenterMHasNoConnectionErrorBoolean = false;

        // 0x3f covers all six bits; if none is set, every view update below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20 plus the presenter bit 0x2 plus the mIsWebView bit 0x1. For example, a
            // change to mLoading alone leaves dirtyFlags at 0x4, which misses this mask but hits
            // 0x26, so only the swipe container is updated.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (Presenter != null) {
                        // read presenter.mIsWebView
                        PresenterMIsWebView = Presenter.mIsWebView;
                    }
                    // Registering again on each read moves the listener to whatever
                    // ObservableBoolean the presenter now holds; with no presenter the field is
                    // null, the slot is unregistered and the value stays false.
                    updateRegistration(0, PresenterMIsWebView);
                    if (PresenterMIsWebView != null) {
                        // read presenter.mIsWebView.get()
                        presenterMIsWebViewBoolean = PresenterMIsWebView.get();
                    }


                    presenterMIsWebView = presenterMIsWebViewBoolean;
            }
            // 0x26 combines invalidation, the presenter bit and the mLoading bit 0x4.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (Presenter != null) {
                        // read presenter.mLoading
                        PresenterMLoading = Presenter.mLoading;
                    }
                    updateRegistration(2, PresenterMLoading);
                    if (PresenterMLoading != null) {
                        // read presenter.mLoading.get()
                        presenterMLoadingBoolean = PresenterMLoading.get();
                    }


                    presenterMLoading = presenterMLoadingBoolean;
            }
            // 0x2a combines invalidation, the presenter bit and the mHasNoConnectionError bit 0x8.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Presenter != null) {
                        // read presenter.mHasNoConnectionError
                        PresenterMHasNoConnectionError = Presenter.mHasNoConnectionError;
                    }
                    updateRegistration(3, PresenterMHasNoConnectionError);
                    if (PresenterMHasNoConnectionError != null) {
                        // read presenter.mHasNoConnectionError.get()
                        presenterMHasNoConnectionErrorBoolean = PresenterMHasNoConnectionError.get();
                    }


                    presenterMHasNoConnectionError = presenterMHasNoConnectionErrorBoolean;
            }
            // 0x32 combines invalidation, the presenter bit and the mIsServerError bit 0x10.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Presenter != null) {
                        // read presenter.mIsServerError
                        PresenterMIsServerError = Presenter.mIsServerError;
                    }
                    updateRegistration(4, PresenterMIsServerError);
                    if (PresenterMIsServerError != null) {
                        // read presenter.mIsServerError.get()
                        presenterMIsServerErrorBoolean = PresenterMIsServerError.get();
                    }


                    presenterMIsServerError = presenterMIsServerErrorBoolean;
            }
        }
        // The view updates use the same masks as the reads above, so each view is written only
        // when its value has just been read.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.noInternet.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMHasNoConnectionError));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.serverError.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMIsServerError));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A null presenter or field leaves presenterMLoading false, which stops the refresh
            // indicator.
            this.swipeContainer.setRefreshing(presenterMLoading);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.webview.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMIsWebView));
        }
    }
}
