/*
 * Drives a small action bar made of a back view, a title text and a close view from four plain
 * values. No value is observed. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then updates only the views whose bit, or the full-rebind bit
 * 0x10, is set. canGoBack becomes the back view's visibility. The two listeners are attached to
 * the back and close views, and the title goes into the text view.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;

/**
 * Back button (shown while canGoBack), title and close button of the action bar that activities
 * without a real action bar include.
 */
public class LayoutFakeActionBarBindingImpl extends LayoutFakeActionBarBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public LayoutFakeActionBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects four mapped views: index 0 the FrameLayout root, 1 the back image, 2 the title
        // text, 3 the close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFakeActionBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since none of the variables is observed for property changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all four masks (0x11, 0x12, 0x14, 0x18), so it alone refreshes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against all four variables in turn; any other id returns false.
        if (BR.canGoBack == variableId) {
            setCanGoBack((boolean) variable);
        }
        else if (BR.onBackClickListener == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanGoBack(boolean CanGoBack) {
        // Setters use bits 0x1, 0x2, 0x4 and 0x8 in that order, for canGoBack, back listener,
        // title and close listener.
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canGoBack);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so no field change ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so setter calls during binding mark the
            // next pass.
            mDirtyFlags = 0;
        }
        // Reads all four fields into locals every time, though only the dirty ones are applied
        // below.
        boolean canGoBack = mCanGoBack;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;

        // Each mask pairs one variable's bit with 0x10. For example, setTitle sets 0x4, so only
        // the 0x14 check passes and only the text view is updated.
        if ((dirtyFlags & 0x11L) != 0) {

            // BindingConversions turns canGoBack into the visibility value for the back view.
            this.mboundView1.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(canGoBack));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null listener passed here removes any back click handling.
            this.mboundView1.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The title is passed to TextViewBindingAdapter.setText, which handles a null title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener clears the close view's click handling.
            this.mboundView3.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canGoBack
        flag 1 (0x2L): onBackClickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): onCloseClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
