/*
 * Applies the back and close listeners to the two image buttons of the action bar. Each setter
 * stores its listener, sets its own dirty bit and requests a rebind. executeBindings then copies
 * and clears the bits and applies again only the listeners whose own bit, or the full-rebind bit,
 * is set. Every read and write of the dirty bits is synchronized on this.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.webview.BR;

/**
 * Back and close button of the action bar of the web view screens. Bits: 0x1 onBack, 0x2 onClose,
 * 0x4 full rebind.
 */
public class PartActionBarBindingImpl extends PartActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include and no view mapped by its id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public PartActionBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the mapped array: the root at 0, the back button at 1 and the close
        // button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartActionBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it is part of both masks, 0x5 and 0x6, so one pass applies
                // both listeners again.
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
        // Only onBack and onClose are accepted. Any other id returns false and changes nothing.
        if (BR.onBack == variableId) {
            setOnBack((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClose == variableId) {
            setOnClose((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBack(@Nullable android.view.View.OnClickListener OnBack) {
        this.mOnBack = OnBack;
        synchronized(this) {
            // Sets only the back bit, so the next pass touches just the back button unless other
            // bits are already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBack);
        super.requestRebind();
    }
    @Override
    public void setOnClose(@Nullable android.view.View.OnClickListener OnClose) {
        this.mOnClose = OnClose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClose);
        super.requestRebind();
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
            // Copied and cleared under the lock, so a setter called during this pass sets bits for
            // a later pass instead of losing them.
            mDirtyFlags = 0;
        }
        // Each field is read once, so both checks below use the same values even if a setter runs
        // in the meantime.
        android.view.View.OnClickListener onBack = mOnBack;
        android.view.View.OnClickListener onClose = mOnClose;

        // 0x5 is onBack (0x1) or full rebind (0x4). Example: after only setOnClose the flags are
        // 0x2. Since 0x2 & 0x5 is 0, the back button is left alone, while 0x2 & 0x6 is 0x2, so the
        // close listener is applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(onBack);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(onClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBack
        flag 1 (0x2L): onClose
        flag 2 (0x4L): null
    flag mapping end*/
}
