/*
 * Binds the activity_video_player layout by following the chain presenter,
 * presenter.mContainerViewPresenter, its getProperties() and their videoUrl, then pushing the
 * container presenter and the url into the VideoContainerView. Each link of the chain is observed
 * in its own slot, 0 to 2, and its notifications set bits in mDirtyFlags; setPresenter does the
 * same for slot 0. executeBindings takes the flags, rereads the whole chain, moves the
 * registrations of slots 1 and 2 to the objects it now finds, and then sets the container's
 * presenter and url. A null anywhere in the chain leaves the later links null.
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
 * Hands the container presenter and its video url to the video container. Bits: 0x1 presenter,
 * 0x2 presenter.mContainerViewPresenter, 0x4 its properties, 0x8 properties.videoUrl, 0x10
 * rebind everything.
 */
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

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

	public ActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two views are mapped: index 0 the root FrameLayout, index 1 the container that is passed
		// up to the base class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Observed slots: 0 the presenter, 1 its container presenter, 2 the container's properties.
		super(bindingComponent, root, 3, (de.cyvevia.framework.ui.views.VideoContainerView) bindings[1]);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Clears the tags of both captured views.
		this.videoContainer.setTag(null);
		setRootTag(root);
		// listeners
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the full rebind bit 0x10 is set; every test in executeBindings includes 0x10,
			// so all values are refreshed.
			mDirtyFlags = 0x10L;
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
		if (BR.presenter == variableId) {
			setPresenter((de.cyvevia.framework.presenter.VideoPlayerPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable de.cyvevia.framework.presenter.VideoPlayerPresenter Presenter) {
		// Registers this binding on the new presenter in slot 0; slots 1 and 2 are moved only
		// during executeBindings, once the chain is read.
		updateRegistration(0, Presenter);
		this.mPresenter = Presenter;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangePresenter((de.cyvevia.framework.presenter.VideoPlayerPresenter) object, fieldId);
			case 1:
				return onChangePresenterMContainerViewPresenter((de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter) object, fieldId);
			case 2:
				return onChangePresenterMContainerViewPresenterProperties((de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties) object, fieldId);
		}
		return false;
	}

	private boolean onChangePresenter(de.cyvevia.framework.presenter.VideoPlayerPresenter Presenter, int fieldId) {
		// Only whole changes of the presenter count; any other property id is ignored.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePresenterMContainerViewPresenter(de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter PresenterMContainerViewPresenter, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePresenterMContainerViewPresenterProperties(de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties PresenterMContainerViewPresenterProperties, int fieldId) {
		// On the properties, a whole change sets 0x4 and a videoUrl change sets 0x8; any other
		// property id returns false and causes no rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == BR.videoUrl) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the flags under the lock means changes during the pass schedule
			// a new pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		de.cyvevia.framework.presenter.VideoPlayerPresenter presenter = mPresenter;
		de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenterMContainerViewPresenter = null;
		de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties presenterMContainerViewPresenterProperties = null;
		java.lang.String presenterMContainerViewPresenterPropertiesVideoUrl = null;

		// 0x1f is any bit; a videoUrl notification alone gives 0x8, which passes here so the whole
		// chain is reread, but fails the 0x13 test below, so only the url is set again.
		if ((dirtyFlags & 0x1fL) != 0) {

			if (presenter != null) {
				// read presenter.mContainerViewPresenter
				presenterMContainerViewPresenter = presenter.mContainerViewPresenter;
			}
			// The registration follows the value just read, even null, so a replaced container
			// presenter stops reporting in slot 1 and the new one starts.
			updateRegistration(1, presenterMContainerViewPresenter);

			if (presenterMContainerViewPresenter != null) {
				// read presenter.mContainerViewPresenter.properties
				presenterMContainerViewPresenterProperties = presenterMContainerViewPresenter.getProperties();
			}
			// Same for the properties object in slot 2, so videoUrl changes on the current
			// properties reach onFieldChange.
			updateRegistration(2, presenterMContainerViewPresenterProperties);

			if (presenterMContainerViewPresenterProperties != null) {
				// read presenter.mContainerViewPresenter.properties.videoUrl
				presenterMContainerViewPresenterPropertiesVideoUrl = presenterMContainerViewPresenterProperties.getVideoUrl();
			}
		}
		// The container takes its presenter before its url: loading reads the presenter.
		if ((dirtyFlags & 0x13L) != 0) {
			// Runs only when the presenter (0x1), the container presenter (0x2) or everything
			// (0x10) changed; changes on the properties alone leave it as it is.
			this.videoContainer.setPresenter(presenterMContainerViewPresenter);
		}
		if ((dirtyFlags & 0x1fL) != 0) {
			// Set on every pass; null when any link of the chain is null.
			this.videoContainer.setVideoUrl(presenterMContainerViewPresenterPropertiesVideoUrl);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
