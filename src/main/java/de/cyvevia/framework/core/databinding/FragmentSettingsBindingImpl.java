/*
 * Binds a SettingsFragmentPresenter to a RecyclerView of settings items and to a ProgressBar's
 * visibility. Three observables are tracked: slot 0 holds the presenter, slot 1 its mSettings list
 * and slot 2 its mIsLoading flag. Each has its own dirty bit. executeBindings uses separate masks,
 * so a loading change updates only the progress bar and a list change updates only the
 * RecyclerView. A presenter change or a full rebind updates both.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;

/**
 * Shows presenter.mSettings in the list and a progress bar while presenter.mIsLoading. Bits: 0x1
 * presenter, 0x2 presenter.mSettings, 0x4 presenter.mIsLoading, 0x8 full rebind.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // content_container is the only view reached by id; it takes slot 3, the last of the 4
        // slots.
        sViewsWithIds.put(R.id.content_container, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 are the root FrameLayout, the RecyclerView and the ProgressBar; slot 3 is
        // the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves one observer slot each for the presenter, mSettings and mIsLoading.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (BR.presenter == variableId) {
            setPresenter((SettingsFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SettingsFragmentPresenter Presenter) {
        // Registering in slot 0 replaces any earlier presenter there, so changes to the old
        // presenter stop arriving.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration slots used in setPresenter and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((SettingsFragmentPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMSettings((de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter>) object, fieldId);
            case 2 :
                return onChangePresenterMIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(SettingsFragmentPresenter Presenter, int fieldId) {
        // Only a whole-object notification (BR._all) counts; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSettings(de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter> PresenterMSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(android.databinding.ObservableBoolean PresenterMIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Setting only 0x4 lets executeBindings skip the list and update just the
                    // progress bar.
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
            // The bits are read and cleared under one lock, so later changes schedule another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        SettingsFragmentPresenter presenter = mPresenter;
        de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter> presenterMSettings = null;
        android.databinding.ObservableBoolean presenterMIsLoading = null;
        boolean presenterMIsLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8. For example, a loading-only change sets 0x4, and 0x4 & 0xb =
            // 0, so the list is neither re-read nor re-registered.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.mSettings
                        presenterMSettings = presenter.mSettings;
                    }
                    // This runs even with null, so slot 1 follows the current list and a replaced
                    // list stops being observed.
                    updateRegistration(1, presenterMSettings);
            }
            // 0xd is 0x1 | 0x4 | 0x8. For example, a list-only change sets 0x2, and 0x2 & 0xd = 0,
            // so the visibility is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.mIsLoading;
                    }
                    // Registering the current ObservableBoolean means each set on it comes back
                    // through onFieldChange as slot 2.
                    updateRegistration(2, presenterMIsLoading);


                    // With no presenter or no flag object, loading stays false.
                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.get()
                        presenterMIsLoadingGet = presenterMIsLoading.get();
                    }
            }
        }
        // The same mask as the read block, so setItems only ever gets a value read in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView1, presenterMSettings);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The boolean is turned into a View visibility value by the library converter.
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsLoadingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mSettings
        flag 2 (0x4L): presenter.mIsLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
