/*
 * Keeps a charts screen's close icon and list in step with a ChartsPresenter. The constructor maps
 * three views out of the root and calls invalidateAll, so the first executeBindings pass sets
 * everything. setPresenter and the observer callbacks behind onFieldChange set bits in mDirtyFlags
 * under this object's lock and request a rebind. executeBindings then takes and clears those bits
 * and updates only the affected views: the presenter's mCharts list goes to the RecyclerView
 * through RecyclerViewBindings.setItems, and the click callback goes on the image. A tap on the
 * image calls onCloseChartsClicked on the current presenter when there is one.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.presenter.ChartsPresenter;

/**
 * Implementing Listener routes taps on the image back into _internalCallbackOnClick.
 */
public class FragmentChartsBindingImpl extends FragmentChartsBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentChartsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per bound view, matching indices 0, 1 and
        // 2 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChartsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the presenter and slot 1 watches its mCharts list,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // Must run last, because the rebind it schedules reads the view fields and mCallback1 set
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4). Because executeBindings tests the 0x7 mask, this still
                // rereads the list as well as installing the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable belongs to this layout, and any other id returns false so
        // the caller can tell it was not applied.
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.ChartsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.ChartsPresenter Presenter) {
        // Moves the slot 0 observer from the old presenter to the new one, so later notifications
        // from it reach onChangePresenter.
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
                return onChangePresenter((de.cyvevia.framework.presenter.ChartsPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMCharts((android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChartItemPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.ChartsPresenter Presenter, int fieldId) {
        // Only a whole-object notification (BR._all) marks the presenter dirty, and any other
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCharts(android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChartItemPresenter> PresenterMCharts, int fieldId) {
        // A BR._all notification from the list sets flag 1 (0x2), so the next pass hands the list
        // to the RecyclerView again.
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
            // Copying and clearing under the lock means bits set while the rest of this method
            // runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the presenter once keeps this pass consistent even if setPresenter runs at the
        // same time.
        de.cyvevia.framework.presenter.ChartsPresenter PresenterJavaLangObjectNull = mPresenter;
        android.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChartItemPresenter> PresenterMCharts = null;

        // 0x7 covers all three flags. For example, a list change alone leaves 0x2, and 0x2 & 0x7
        // is nonzero, so mCharts is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (PresenterJavaLangObjectNull != null) {
                    // read Presenter.mCharts
                    PresenterMCharts = PresenterJavaLangObjectNull.mCharts;
                }
                // Points slot 1 at the current list, or at null when there is no presenter, so a
                // replaced list stops notifying this binding.
                updateRegistration(1, PresenterMCharts);
        }
        // Only the 0x4 flag from invalidateAll installs the listener, so presenter or list changes
        // alone do not set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView2, PresenterMCharts);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Read once so the null check and the call use the same presenter. With no presenter, the
        // tap does nothing.
        ChartsPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onCloseChartsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): Presenter.mCharts
        flag 2 (0x4L): null
    flag mapping end*/
}
