package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.smartphone.android.mdrsport.presenter.GoalAlertPresenter;

/**
 * No expression reads the presenter, so a binding pass only clears the dirty bits.
 */
public class FragmentGoalAlertBindingImpl extends FragmentGoalAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentGoalAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of views mapped from the layout: the root, which is listContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentGoalAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.listContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setPresenter((GoalAlertPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GoalAlertPresenter Presenter) {
        // Only stored: no view depends on the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: presenter
        0x2L: null
    flag mapping end*/
}
