/*
 * Binds a MediaSettingsPresenter's mSettings list to a RecyclerView. Two observables are tracked:
 * slot 0 holds the presenter and slot 1 holds the list read from it. A whole-object change in
 * either slot sets its dirty bit and schedules a rebind. The rebind then re-reads mSettings, moves
 * the slot 1 registration onto whatever list it finds, and hands that list to
 * RecyclerViewBindings.setItems. A null presenter yields a null list.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.MediaSettingsPresenter;

/**
 * Shows presenter.mSettings in the list. Bits: 0x1 presenter, 0x2 presenter.mSettings, 0x4 full
 * rebind.
 */
public class FragmentMediaSettingsBindingImpl extends FragmentMediaSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id alone; both views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public FragmentMediaSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root FrameLayout and slot 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMediaSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observer slot for the presenter and one for its list.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.presenter == variableId) {
            setPresenter((MediaSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MediaSettingsPresenter Presenter) {
        // Registering in slot 0 replaces any earlier presenter in that slot, so changes to the old
        // presenter no longer reach onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                // The case numbers match the updateRegistration slots: 0 in setPresenter and 1 in
                // executeBindings.
                return onChangePresenter((MediaSettingsPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMSettings((de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(MediaSettingsPresenter Presenter, int fieldId) {
        // Only a whole-object notification (BR._all) marks the presenter dirty; a change to any
        // other field returns false and causes no rebind.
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
                    // The list bit is set on its own, but the 0x7 mask still re-reads the list
                    // from the presenter.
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
            // The bits are read and cleared under one lock, so changes after this point schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaSettingsPresenter presenter = mPresenter;
        de.renvivex.mvplib.view.MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter> presenterMSettings = null;

        // Mask 0x7 takes every bit. For example, a list change sets 0x2, and 0x2 & 0x7 = 2, so the
        // list is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (presenter != null) {
                    // read presenter.mSettings
                    presenterMSettings = presenter.mSettings;
                }
                // This also runs with null, so slot 1 always follows the presenter's current list
                // and a replaced list stops being observed.
                updateRegistration(1, presenterMSettings);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setItems receives null whenever there is no presenter or no list.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView1, presenterMSettings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mSettings
        flag 2 (0x4L): null
    flag mapping end*/
}
