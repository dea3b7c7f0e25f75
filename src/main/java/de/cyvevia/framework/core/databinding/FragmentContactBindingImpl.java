/*
 * Wires a ContactPresenter to three clickable text views in the contact layout. setPresenter and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits under the lock, clears them, and reuses or creates one listener object per row. Each
 * listener is pointed at the current presenter and installed on its view. Nothing on the presenter
 * is observed, so only those two calls cause a rebind, and a null presenter leaves every row
 * without a click listener.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ContactPresenter;

/**
 * Three rows call the presenter when clicked: rate the app, mail the editors, mail the app
 * support. Bits: 0x1 presenter, 0x2 full rebind.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by a binding tag get fixed slots in the bindings array;
        // these two land in slots 4 and 5, the last of the 6 slots mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_support_header, 4);
        sViewsWithIds.put(R.id.app_support_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * These listener objects are kept across rebinds, so a new presenter only changes their target
     * instead of allocating new listeners each time.
     */
    private OnClickListenerImpl mPresenterOnAppRateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnEditorsEmailClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnAppSupportClickedAndroidViewViewOnClickListener;

    public FragmentContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: 0 to 3 come from the layout's binding tags and 4 and 5
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Slot 3 becomes
        // appSupportEmail, and slots 4 and 5 become the header and text views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers from the views once they have been mapped
        // to fields.
        this.appSupportEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even when no presenter is ever set, which leaves all
        // three listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because the 0x3 mask in executeBindings
                // treats the full-rebind bit as covering every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id returns false and changes nothing.
        if (BR.presenter == variableId) {
            setPresenter((ContactPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ContactPresenter Presenter) {
        // The field is written before the bit is set, so the scheduled rebind reads the new
        // presenter. No observer is registered, so later changes inside the presenter never
        // trigger a rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new presenter first, and then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and always returns false because this layout registers no observed
        // fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under one lock, so a bit set after this point
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnAppRateClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnEditorsEmailClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAppSupportClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the presenter bit and the full-rebind bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter all three locals stay null, and the calls below remove the
                // views' click listeners.
                if (presenter != null) {
                    // read presenter::onAppRateClicked
                    presenterOnAppRateClickedAndroidViewViewOnClickListener = (((mPresenterOnAppRateClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnAppRateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnAppRateClickedAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onEditorsEmailClick
                    presenterOnEditorsEmailClickAndroidViewViewOnClickListener = (((mPresenterOnEditorsEmailClickAndroidViewViewOnClickListener == null) ? (mPresenterOnEditorsEmailClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnEditorsEmailClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onAppSupportClicked
                    presenterOnAppSupportClickedAndroidViewViewOnClickListener = (((mPresenterOnAppSupportClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnAppSupportClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnAppSupportClickedAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // appSupportEmail gets the support action, mboundView1 the rate action and mboundView2
            // the editors' mail action.
            this.appSupportEmail.setOnClickListener(presenterOnAppSupportClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterOnAppRateClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterOnEditorsEmailClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ContactPresenter value;
        /**
         * The method returns null for a null presenter and itself otherwise, so the caller can
         * assign the result straight to the view.
         */
        public OnClickListenerImpl setValue(ContactPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged to the presenter.
            this.value.onAppRateClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ContactPresenter value;
        public OnClickListenerImpl1 setValue(ContactPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditorsEmailClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ContactPresenter value;
        public OnClickListenerImpl2 setValue(ContactPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAppSupportClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
