/*
 * Shows four strings from an AppInfoPresenter in text views: app version, OS version, device and
 * push id. A long dirty-flag mask tracks what changed so only those values are refreshed. The
 * presenter occupies observable slot 0 and each of its four ObservableString fields has its own
 * slot, 1 to 4. A change in a slot sets its bit, a new presenter sets 0x1 and invalidateAll sets
 * 0x20. executeBindings takes and clears the mask, then for each matching mask re-reads the
 * string, re-registers its observable and writes the text view.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.AppInfoPresenter;

public class FragmentAppInfoBindingImpl extends FragmentAppInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views bound only by id, so both lookup tables are
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;

    public FragmentAppInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five entries: index 0 is the root and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots: the presenter plus its four ObservableString fields.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of each of the four masks (0x23, 0x25, 0x29, 0x31), so the next
                // pass sets every text view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this mask decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // presenter is the only variable this layout declares, so any other id returns false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((AppInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable AppInfoPresenter Presenter) {
        // Moves the slot-0 listener to the new presenter, so changes on the old presenter no
        // longer mark this binding dirty.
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
        // Slot numbers match the updateRegistration calls in executeBindings: 1 is push id, 2 OS
        // version, 3 app version and 4 device.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((AppInfoPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMPushId((ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMOsVersion((ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMAppVersion((ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMDevice((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(AppInfoPresenter Presenter, int fieldId) {
        // Only whole-object notifications on the presenter set a bit. Any single-property id
        // returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPushId(ObservableString ObservableString, int fieldId) {
        // Each string slot sets its own bit. For example, a push id update sets 0x2, and only the
        // 0x23 block re-reads and redisplays it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMOsVersion(ObservableString ObservableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAppVersion(ObservableString ObservableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDevice(ObservableString ObservableString, int fieldId) {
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
            // The mask is taken and cleared under the lock, so changes arriving mid-pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null presenter, every string stays null and the text views are set with null.
        AppInfoPresenter presenter = mPresenter;
        java.lang.String presenterMAppVersionGet = null;
        java.lang.String presenterMOsVersionGet = null;
        java.lang.String presenterMDeviceGet = null;
        java.lang.String presenterMPushIdGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMDevice = null;
        de.renvivex.mvplib.util.ObservableString presenterMPushId = null;
        de.renvivex.mvplib.util.ObservableString presenterMAppVersion = null;
        de.renvivex.mvplib.util.ObservableString presenterMOsVersion = null;


        // 0x23 combines the presenter bit 0x1, the push id bit 0x2 and the invalidate bit 0x20. A
        // new presenter sets 0x1, which all four masks contain, so all four strings are re-read.
        if ((dirtyFlags & 0x23L) != 0) {

                if (presenter != null) {
                    // read presenter.mPushId
                    presenterMPushId = presenter.mPushId;
                }
                // Registering the current field value moves the slot listener when the
                // ObservableString object is replaced, and unregisters it when the value is null.
                updateRegistration(1, presenterMPushId);


                if (presenterMPushId != null) {
                    // read presenter.mPushId.get()
                    presenterMPushIdGet = presenterMPushId.get();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (presenter != null) {
                    // read presenter.mOsVersion
                    presenterMOsVersion = presenter.mOsVersion;
                }
                updateRegistration(2, presenterMOsVersion);


                if (presenterMOsVersion != null) {
                    // read presenter.mOsVersion.get()
                    presenterMOsVersionGet = presenterMOsVersion.get();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (presenter != null) {
                    // read presenter.mAppVersion
                    presenterMAppVersion = presenter.mAppVersion;
                }
                updateRegistration(3, presenterMAppVersion);


                if (presenterMAppVersion != null) {
                    // read presenter.mAppVersion.get()
                    presenterMAppVersionGet = presenterMAppVersion.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (presenter != null) {
                    // read presenter.mDevice
                    presenterMDevice = presenter.mDevice;
                }
                updateRegistration(4, presenterMDevice);


                if (presenterMDevice != null) {
                    // read presenter.mDevice.get()
                    presenterMDeviceGet = presenterMDevice.get();
                }
        }
        // The writes reuse the read masks, so each view gets a value computed in this pass. For
        // example, mask 0x29 pairs the app version with mboundView1.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterMAppVersionGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMOsVersionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMDeviceGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterMPushIdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mPushId
        flag 2 (0x4L): presenter.mOsVersion
        flag 3 (0x8L): presenter.mAppVersion
        flag 4 (0x10L): presenter.mDevice
        flag 5 (0x20L): null
    flag mapping end*/
}
