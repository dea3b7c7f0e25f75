/*
 * Keeps the league list screen in step with a ListLeaguesPresenter. setPresenter and the change
 * callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. Three observables are watched
 * in slots 0 to 2: the presenter, its mItemsLeagues list and its mIsLoading flag. Slots 1 and 2
 * are registered again on each pass, since the presenter may hold other instances. Bit 0x8 marks
 * the first pass, which also sets up the item decoration.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.smartphone.android.mdrsport.presenter.ListLeaguesPresenter;

public class FragmentListLeaguesBindingImpl extends FragmentListLeaguesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentListLeaguesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array with the layout's bound views, indexed 0 to 2 as
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentListLeaguesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the observed field count: presenter, presenter.mItemsLeagues and
        // presenter.mIsLoading. It matches the slots 0 to 2 passed to updateRegistration.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass runs
        // every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending bits; 0x8 alone is enough because both
                // masks 0xb and 0xd include it.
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
        // Id 3 is the presenter variable, the same id that setPresenter passes to
        // notifyPropertyChanged; any other id returns false and is ignored.
        if (3 == variableId) {
            setPresenter((ListLeaguesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ListLeaguesPresenter Presenter) {
        // Moves the slot 0 listener from the old presenter to the new one before storing it, so
        // changes of the old presenter no longer mark this binding dirty.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true means a bit
        // was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ListLeaguesPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMItemsLeagues((android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter>) object, fieldId);
            case 2 :
                return onChangePresenterMIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ListLeaguesPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks a change; a change to any other single property of the presenter is
        // ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemsLeagues(android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter> PresenterMItemsLeagues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(android.databinding.ObservableBoolean PresenterMIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.smartphone.android.mdrsport.presenter.ListLeaguesPresenter Presenter = mPresenter;
        android.databinding.ObservableArrayList<de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter> PresenterMItemsLeagues = null;
        android.databinding.ObservableBoolean PresenterMIsLoading = null;
        boolean PresenterMIsLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb means the presenter, the item list or the initial binding changed.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null presenter the list stays null, so slot 1 is unregistered and
                    // setItems gets null.
                    if (Presenter != null) {
                        // read Presenter.mItemsLeagues
                        PresenterMItemsLeagues = Presenter.mItemsLeagues;
                    }
                    updateRegistration(1, PresenterMItemsLeagues);
            }
            // 0xd means the presenter, the loading flag or the initial binding changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mIsLoading
                        PresenterMIsLoading = Presenter.mIsLoading;
                    }
                    updateRegistration(2, PresenterMIsLoading);


                    // A null presenter or flag leaves the value false, which hides the progress
                    // bar with GONE.
                    if (PresenterMIsLoading != null) {
                        // read Presenter.mIsLoading.get()
                        PresenterMIsLoadingGet = PresenterMIsLoading.get();
                    }
            }
        }
        // Runs only on the first pass; later passes never carry bit 0x8 unless invalidateAll is
        // called again.
        if ((dirtyFlags & 0x8L) != 0) {

            de.cyvevia.smartphone.android.mdrsport.bindings.Bindings.setItemDecoration(this.mboundView1, true);
        }
        // Example: a change to the loading flag sets only 0x4, so 0x4 & 0xb is 0 and the list is
        // not handed over again; a new presenter sets 0x1, and both the list and the loading state
        // are refreshed.
        if ((dirtyFlags & 0xbL) != 0) {

            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView1, PresenterMItemsLeagues);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // the progress bar is shown while the leagues load
            this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMIsLoadingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Presenter
        0x2L: Presenter.mItemsLeagues
        0x4L: Presenter.mIsLoading
        0x8L: initial binding
    flag mapping end*/
}
