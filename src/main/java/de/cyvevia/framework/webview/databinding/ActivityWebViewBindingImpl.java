/*
 * Binds the activity_web_view layout by giving the included action bar binding two fixed click
 * listeners and routing their clicks back into _internalCallbackOnClick. The presenter is read
 * only when a click arrives, not bound into any view, so setPresenter just stores it and requests
 * a rebind. Invalidation and pending checks are passed on to the included binding, and each pass
 * of this binding also executes it.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.webview.BR;
import de.cyvevia.framework.presenter.WebViewActivityPresenter;
import de.cyvevia.framework.webview.R;

/**
 * The included action bar calls presenter.onNavigateBack() and presenter.onClose(). Bits: 0x1
 * presenter, 0x2 full rebind.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements de.cyvevia.framework.webview.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three mapped views: the include sits under the root at index 0 and is stored at index 1
        // with the part_action_bar layout; web_content is found by id and stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"part_action_bar"},
            new int[] {1},
            new int[] {R.layout.part_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final de.cyvevia.framework.webview.databinding.PartActionBarBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityWebViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root LinearLayout, 1 the included action bar binding, 2 the webContent
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing in the presenter is watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.cyvevia.framework.webview.databinding.PartActionBarBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests are handled within this
        // binding's passes.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyvevia.framework.webview.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the cases that _internalCallbackOnClick switches on; both
        // listeners are created once and kept for any later presenter.
        mCallback2 = new de.cyvevia.framework.webview.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full rebind bit is set; setting the listeners depends on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own views refresh on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this binding executes it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((WebViewActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable WebViewActivityPresenter Presenter) {
        // No updateRegistration here, as the presenter is read only when a button is clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is set, yet executeBindings tests only 0x2, so a new presenter does not set
            // the listeners again; they read mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots, so every notification returns false.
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
        // The listeners are set on the first pass (the flags start with all bits set, and
        // invalidateAll leaves 0x2) and on later full rebinds; presenter changes alone skip this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setOnBack(mCallback1);
            this.mboundView01.setOnClose(mCallback2);
        }
        // Runs the included binding's pending bindings in this same pass, after its listeners are
        // set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        WebViewActivityPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // 1 and 2 match the source ids given when the listeners were made; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // With no presenter set, the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onNavigateBack();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
