/*
 * Binds the activity_video layout by pushing the presenter's video into the CustomVideoView
 * through CustomVideoViewBindings.setVideo. setPresenter and observed changes of the presenter set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * under the lock, reads presenter.getVideo() and applies it. The constructor ends with
 * invalidateAll, so the first pass runs even before any presenter is set.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import de.cyvevia.framework.videoplayer.BR;

/**
 * Gives the video view the presenter's video. Bits: 0x1 presenter, 0x2 rebind everything.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final FrameLayout mboundView0;
	@NonNull
	private final de.cyvevia.framework.ui.views.CustomVideoView mboundView1;

	public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the layout's two views into an array, the root FrameLayout at index 0 and the video
		// view at index 1; no includes or id lookups are needed.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot, index 0, used for the presenter.
		super(bindingComponent, root, 1);
		this.mboundView0 = (FrameLayout) bindings[0];
		// The tags are cleared once the views are captured in fields.
		this.mboundView0.setTag(null);
		this.mboundView1 = (de.cyvevia.framework.ui.views.CustomVideoView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// listeners
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags instead of OR-ing them: bit 0x2 alone is enough, because
			// executeBindings tests 0x3, which includes it.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the presenter variable is known; any other id returns false so the caller sees it
		// was not applied.
		if (BR.presenter == variableId) {
			setPresenter((de.cyvevia.framework.presenter.VideoPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable de.cyvevia.framework.presenter.VideoPresenter Presenter) {
		// Registers this binding as listener on the new presenter in slot 0 and drops the old
		// registration, so its notifications arrive in onFieldChange.
		updateRegistration(0, Presenter);
		this.mPresenter = Presenter;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Reports the changed presenter property to observers of this binding, then schedules
		// executeBindings.
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangePresenter((de.cyvevia.framework.presenter.VideoPresenter) object, fieldId);
		}
		return false;
	}

	private boolean onChangePresenter(de.cyvevia.framework.presenter.VideoPresenter Presenter, int fieldId) {
		// Only a change of the whole presenter (BR._all) marks it dirty; any other property id
		// returns false and leaves the flags untouched.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags in one locked step means a change during the pass sets
		// fresh bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		de.cyvevia.framework.presenter.VideoPresenter presenter = mPresenter;
		de.cyvevia.framework.logic.models.VideoModel presenterVideo = null;

		// 0x3 covers a presenter change (0x1) and a full rebind (0x2); after invalidateAll the
		// flags are 0x2, 0x2 & 0x3 is nonzero and the video is read.
		if ((dirtyFlags & 0x3L) != 0) {

			if (presenter != null) {
				// read presenter.video
				presenterVideo = presenter.getVideo();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Also runs when the presenter is null, and then hands a null video to the view.
			de.cyvevia.framework.utils.bindings.CustomVideoViewBindings.setVideo(this.mboundView1, presenterVideo);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
