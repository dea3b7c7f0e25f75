/*
 * Binds view_navigation_no_menu. The constructor maps the root coordinator and the content
 * container and keeps a dirty-flag word guarded by synchronized(this). setPresenter only stores
 * the presenter, and executeBindings clears the pending flags without writing to any view, so the
 * presenter is held for getPresenter but drives nothing on screen.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public class ViewNavigationNoMenuBindingImpl extends ViewNavigationNoMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content container takes slot 1, and the root CoordinatorLayout is slot 0 of the
        // 2-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.content_container, 1);
    }
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation; the starting -1 is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewNavigationNoMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNavigationNoMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
            if (BR.presenter == variableId) {
                setPresenter((ANavigationPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only assigns the field: no slot registration, dirty bit or rebind request happens here.
     */
    public void setPresenter(@Nullable ANavigationPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ANavigationPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change; any other property id returns false and asks
     * for no rebind.
     */
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the flags is all a pass does, which lets hasPendingBindings report false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
