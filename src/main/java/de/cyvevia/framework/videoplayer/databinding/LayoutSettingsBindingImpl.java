/*
 * Binds a video player settings panel to a presenter and its properties object, and routes the
 * panel's touches back to the presenter. Changes reported on either observed object set bits in
 * one shared dirty mask; executeBindings later takes and clears that mask under the lock, reads
 * only the values whose bits are set, and pushes them into the views. The constructor must map the
 * views, create the callback objects and call invalidateAll, in that order, before the first
 * binding pass. Click, checked and speed callbacks carry a numeric id that selects which presenter
 * action runs.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.framework.videoplayer.generated.callback.IOnVideoPlaySpeedChangedListener;
import de.cyvevia.framework.videoplayer.generated.callback.OnCheckedChangeListener;
import de.cyvevia.framework.videoplayer.generated.callback.OnClickListener;

/**
 * Implements the three callback listener interfaces so that every callback object created in the
 * constructor reports back here with its id.
 */
public class LayoutSettingsBindingImpl extends LayoutSettingsBinding implements de.cyvevia.framework.videoplayer.generated.callback.OnClickListener.Listener, de.cyvevia.framework.videoplayer.generated.callback.IOnVideoPlaySpeedChangedListener.Listener, de.cyvevia.framework.videoplayer.generated.callback.OnCheckedChangeListener.Listener {

	/**
	 * Null because the layout includes no other layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps views that have an id but no binding expression to their slots in the bindings array
	 * (16 to 18), so mapBindings can still locate them.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 16, 17 and 18 are the two checkbox margin spaces and the bottom title space, which
		// the superclass receives directly from these indices.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.check_box_margin_start_space, 16);
		sViewsWithIds.put(R.id.check_box_margin_end_space, 17);
		sViewsWithIds.put(R.id.title_bottom_space, 18);
	}

	/**
	 * Root container. Its visibility, clickability and show or hide animation follow showSettings.
	 */
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Inner container whose top margin becomes the status bar height in full screen.
	 */
	@NonNull
	private final ConstraintLayout mboundView1;
	/**
	 * Image whose click (callback 9) closes the settings panel.
	 */
	@NonNull
	private final ImageView mboundView15;
	// callbacks
	@Nullable
	private final View.OnClickListener mCallback15;
	@Nullable
	private final View.OnClickListener mCallback16;
	@Nullable
	private final View.OnClickListener mCallback13;
	@Nullable
	private final de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener mCallback14;
	@Nullable
	private final View.OnClickListener mCallback11;
	@Nullable
	private final View.OnClickListener mCallback19;
	@Nullable
	private final CompoundButton.OnCheckedChangeListener mCallback12;
	@Nullable
	private final View.OnClickListener mCallback17;
	@Nullable
	private final View.OnClickListener mCallback18;

	public LayoutSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a 19-slot array (indices 0 to 18) with the layout's views, using the
		// id table for the slots that carry no binding expression.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private LayoutSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The value 2 tells the superclass how many observed objects to track: the presenter at
		// local field id 0 and its properties at id 1. Each cast must match the view type at that
		// array index.
		super(bindingComponent, root, 2, (RadioGroup) bindings[9], (Space) bindings[17], (Space) bindings[16], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioButton) bindings[13], (AppCompatCheckBox) bindings[4], (View) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[14], (TextView) bindings[3], (Space) bindings[18], (Space) bindings[2]);
		// Clearing each tag removes the marker that mapBindings relied on to find the view, so the
		// tag is free for other uses.
		this.buttonGroup.setTag(null);
		this.groupItem1.setTag(null);
		this.groupItem2.setTag(null);
		this.groupItem3.setTag(null);
		this.groupItem4.setTag(null);
		this.loopCheckBox.setTag(null);
		this.loopDivider.setTag(null);
		this.loopValueLabel.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView15 = (ImageView) bindings[15];
		this.mboundView15.setTag(null);
		this.playBackSpeedHeader.setTag(null);
		this.playBackSpeedValueLabel.setTag(null);
		this.settingsBottomDivider.setTag(null);
		this.settingsTitle.setTag(null);
		this.titleTopSpace.setTag(null);
		// Stores this binding as the root view's tag so the binding can later be looked up from
		// the view.
		setRootTag(root);
		// listeners
		this.mCallback15 = new OnClickListener(this, 5);
		this.mCallback16 = new OnClickListener(this, 6);
		this.mCallback13 = new OnClickListener(this, 3);
		this.mCallback14 = new IOnVideoPlaySpeedChangedListener(this, 4);
		this.mCallback11 = new OnClickListener(this, 1);
		this.mCallback19 = new OnClickListener(this, 9);
		this.mCallback12 = new OnCheckedChangeListener(this, 2);
		this.mCallback17 = new OnClickListener(this, 7);
		this.mCallback18 = new OnClickListener(this, 8);
		// Replaces the all-ones initial mask with only the full-refresh bit 0x200. That bit is
		// part of every mask in executeBindings, so the first pass computes all values and also
		// attaches the listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x200 is the full-refresh bit. It is never set by a property change, so only this
			// method triggers listener attachment and the gravity setup.
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit means a view is stale, including bits set in the constructor that no
			// pass has cleared yet.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The only variable this layout accepts is the presenter. Any other id returns false so
		// the caller knows the variable was not applied.
		if (BR.presenter == variableId) {
			setPresenter((de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter) {
		// Registers this binding as an observer of the new presenter at local field id 0 and drops
		// the observer on the previous one. A null presenter only unregisters.
		updateRegistration(0, Presenter);
		this.mPresenter = Presenter;
		synchronized (this) {
			// Bit 0x1 marks the presenter itself as replaced, which every dependent mask includes,
			// so the next pass recomputes all presenter-derived values.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field ids come from the updateRegistration calls: id 0 is the presenter, id 1 is
		// its properties object. An id not listed returns false, so no rebind is requested.
		switch (localFieldId) {
			case 0:
				return onChangePresenter((de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter) object, fieldId);
			case 1:
				return onChangePresenterProperties((de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties) object, fieldId);
		}
		return false;
	}

	private boolean onChangePresenter(de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter, int fieldId) {
		// BR._all means the whole object changed, so it sets the same 0x1 bit as replacing the
		// presenter. Only settingsTitleTopSpace has its own bit (0x4).
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == BR.settingsTitleTopSpace) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bits: 0x2 whole object, 0x8 showSettings, 0x10 inFullScreen, 0x20 videoLoopEnabled, 0x40
	 * isLive, 0x80 expandSpeedOptions, 0x100 playBackSpeed. Any other field returns false and
	 * causes no rebind.
	 */
	private boolean onChangePresenterProperties(de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties PresenterProperties, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == BR.showSettings) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == BR.inFullScreen) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == BR.videoLoopEnabled) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == BR.isLive) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == BR.expandSpeedOptions) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == BR.playBackSpeed) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and zeroing the mask under the lock means a change that arrives during this
			// pass sets fresh bits and is handled by a later pass, not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter presenter = mPresenter;
		boolean presenterPropertiesShowSettings = false;
		java.lang.String presenterSpeedLabel = null;
		de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties presenterProperties = null;
		float presenterStatusBarHeight = 0f;
		boolean presenterPropertiesExpandSpeedOptions = false;
		de.cyvevia.framework.enums.VideoPlaybackSpeed presenterPropertiesPlayBackSpeed = null;
		int presenterPropertiesPlayBackSpeedOrdinal = 0;
		boolean presenterPropertiesIsLive = false;
		boolean presenterPropertiesInFullScreen = false;
		boolean presenterPropertiesVideoLoopEnabled = false;
		int presenterPropertiesShowSettingsVisibility = 0;
		java.lang.String presenterPropertiesVideoLoopEnabledLabel = null;
		boolean notPresenterPropertiesShowSettings = false;
		boolean notPresenterPropertiesIsLive = false;
		boolean speedOptionsVisible = false;
		float presenterSettingsTitleTopSpace = 0.0f;

		// 0x3ff covers the ten bits from 0x1 to 0x200, so the reads are skipped when nothing
		// observable changed.
		if ((dirtyFlags & 0x3ffL) != 0) {

			// 0x3fb is every bit except 0x4. Only the title top space depends on that bit, so a
			// change to it alone skips this whole properties block.
			if ((dirtyFlags & 0x3fbL) != 0) {
				if (presenter != null) {
					// read presenter.properties
					presenterProperties = presenter.getProperties();
				}
				// Re-registering on each pass moves observation to the current properties object
				// when the presenter returns a different one. A null properties object only
				// unregisters.
				updateRegistration(1, presenterProperties);

				// 0x2c3 combines the full-refresh, isLive, expandSpeedOptions, properties and
				// presenter bits, because the speed options visibility depends on both isLive and
				// expandSpeedOptions.
				if ((dirtyFlags & 0x2c3L) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.isLive
						presenterPropertiesIsLive = presenterProperties.getIsLive();
					}
					// read !presenter.properties.isLive
					notPresenterPropertiesIsLive = !presenterPropertiesIsLive;
					// Bits at 0x400 and above exist only in this local copy and record which
					// branch of a condition applies. 0x2000 (not live) triggers the lazy
					// expandSpeedOptions read further down.
					if (notPresenterPropertiesIsLive) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0x20bL) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.showSettings
						presenterPropertiesShowSettings = presenterProperties.getShowSettings();
					}
					if (presenterPropertiesShowSettings) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
					// read presenter.properties.showSettings ? View.VISIBLE : View.INVISIBLE
					presenterPropertiesShowSettingsVisibility = presenterPropertiesShowSettings ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
					// read !presenter.properties.showSettings
					notPresenterPropertiesShowSettings = !presenterPropertiesShowSettings;
				}
				if ((dirtyFlags & 0x223L) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.videoLoopEnabled
						presenterPropertiesVideoLoopEnabled = presenterProperties.getVideoLoopEnabled();
					}
					if (presenterPropertiesVideoLoopEnabled) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
					// read presenter.properties.videoLoopEnabled ? @string/setting_on : @string/setting_off
					presenterPropertiesVideoLoopEnabledLabel = presenterPropertiesVideoLoopEnabled ? loopValueLabel.getResources().getString(R.string.setting_on) : loopValueLabel.getResources().getString(R.string.setting_off);
				}
				if ((dirtyFlags & 0x283L) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.expandSpeedOptions
						presenterPropertiesExpandSpeedOptions = presenterProperties.getExpandSpeedOptions();
					}
				}
				if ((dirtyFlags & 0x213L) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.inFullScreen
						presenterPropertiesInFullScreen = presenterProperties.getInFullScreen();
					}
					if (presenterPropertiesInFullScreen) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
					// Outside full screen the height stays 0f, so the inner container's top margin
					// is reset to zero.
					if (presenterPropertiesInFullScreen) {
						// read ResourceHelper.getStatusBarHeight(getRoot().getContext())
						presenterStatusBarHeight = de.cyvevia.framework.utils.ResourceHelper.getStatusBarHeight(getRoot().getContext());
					}
				}
				if ((dirtyFlags & 0x303L) != 0) {
					if (presenterProperties != null) {
						// read presenter.properties.playBackSpeed
						presenterPropertiesPlayBackSpeed = presenterProperties.getPlayBackSpeed();
					}
					// The label is requested even when playBackSpeed is null, as long as the
					// presenter exists. How a null speed is handled is up to getSpeedLabel.
					if (presenter != null) {
						// read presenter.getSpeedLabel(context, presenter.properties.playBackSpeed)
						presenterSpeedLabel = presenter.getSpeedLabel(getRoot().getContext(), presenterPropertiesPlayBackSpeed);
					}
					// With no speed the ordinal stays 0, so the first radio button is selected.
					// The button order in the group must match the enum's declaration order.
					if (presenterPropertiesPlayBackSpeed != null) {
						presenterPropertiesPlayBackSpeedOrdinal = presenterPropertiesPlayBackSpeed.ordinal();
					}
				}
			}
			// 0x205 is the full-refresh, title top space and presenter bits. This value belongs to
			// the presenter itself, so it does not need the properties object.
			if ((dirtyFlags & 0x205L) != 0) {

					if (presenter != null) {
						// read presenter.settingsTitleTopSpace
						presenterSettingsTitleTopSpace = presenter.getSettingsTitleTopSpace();
					}
			}
		}

		if ((dirtyFlags & 0x200L) != 0) {
			// read @integer/settings_title_gravity
			if (settingsTitle.getResources().getInteger(R.integer.settings_title_gravity) == 0) {
				dirtyFlags |= 0x20000L;
			} else {
				dirtyFlags |= 0x10000L;
			}
		}
		// Example: only isLive changes to false, so the mask is 0x40. The 0x283 block is skipped,
		// but 0x2c3 matches, sets 0x2000, and this block reads expandSpeedOptions so that
		// speedOptionsVisible is not computed from a stale false.
		if ((dirtyFlags & 0x2000L) != 0) {
				if (presenterProperties != null) {
					// read presenter.properties.expandSpeedOptions
					presenterPropertiesExpandSpeedOptions = presenterProperties.getExpandSpeedOptions();
				}
		}
		if (((dirtyFlags & 0x2c3L) != 0)) {
				// read !presenter.properties.isLive ? presenter.properties.expandSpeedOptions : false
				speedOptionsVisible = notPresenterPropertiesIsLive ? presenterPropertiesExpandSpeedOptions : false;
		}
		if ((dirtyFlags & 0x200L) != 0) {
			// Listeners are attached only on a full refresh. They dispatch through the callback
			// ids, so they never need to be rebound when the presenter changes.
			de.cyvevia.framework.bindings.VideoViewBindings.onSelectionChanged(this.buttonGroup, mCallback14);
			this.groupItem1.setOnClickListener(mCallback15);
			this.groupItem2.setOnClickListener(mCallback16);
			this.groupItem3.setOnClickListener(mCallback17);
			this.groupItem4.setOnClickListener(mCallback18);
			this.loopCheckBox.setOnClickListener(mCallback11);
			this.loopCheckBox.setOnCheckedChangeListener(mCallback12);
			this.mboundView15.setOnClickListener(mCallback19);
			this.playBackSpeedHeader.setOnClickListener(mCallback13);
			// a settings_title_gravity of 0 centers the title, otherwise it is aligned to the start
			de.cyvevia.framework.bindings.VideoViewBindings.setGravity(this.settingsTitle, settingsTitle.getResources().getInteger(R.integer.settings_title_gravity) == 0 ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.START);
		}
		if ((dirtyFlags & 0x303L) != 0) {
			// Selects the radio button at the speed's ordinal position, so the group reflects
			// speed changes that come from the presenter.
			de.cyvevia.framework.bindings.VideoViewBindings.setSelectedIndex(this.buttonGroup, presenterPropertiesPlayBackSpeedOrdinal);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.playBackSpeedValueLabel, presenterSpeedLabel);
		}
		if (((dirtyFlags & 0x2c3L) != 0)) {
				this.buttonGroup.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(speedOptionsVisible));
		}
		if (((dirtyFlags & 0x223L) != 0)) {
				// Setting the checked state here can fire the checked-change callback, which
				// forwards the same value to enableVideoLoop.
				android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loopCheckBox, presenterPropertiesVideoLoopEnabled);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.loopValueLabel, presenterPropertiesVideoLoopEnabledLabel);
		}
		if (((dirtyFlags & 0x243L) != 0)) {
				// Every loop and speed control, and the bottom divider, is shown only for non-live
				// content.
				this.loopCheckBox.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
				this.loopDivider.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
				this.loopValueLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
				this.playBackSpeedHeader.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
				this.playBackSpeedValueLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
				this.settingsBottomDivider.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(notPresenterPropertiesIsLive));
		}
		if (((dirtyFlags & 0x20bL) != 0)) {
				this.mboundView0.setClickable(presenterPropertiesShowSettings);
				this.mboundView0.setVisibility(presenterPropertiesShowSettingsVisibility);
				// Passes the show flag and its negation, so the helper has both the show and the
				// hide condition for the root container.
				de.cyvevia.framework.bindings.VideoViewBindings.animateOnDemand(this.mboundView0, presenterPropertiesShowSettings, notPresenterPropertiesShowSettings);
		}
		if ((dirtyFlags & 0x213L) != 0) {
				de.cyvevia.framework.bindings.VideoViewBindings.setMarginTop(this.mboundView1, presenterStatusBarHeight);
		}
		if ((dirtyFlags & 0x283L) != 0) {
				this.playBackSpeedHeader.setSelected(presenterPropertiesExpandSpeedOptions);
		}
		if ((dirtyFlags & 0x205L) != 0) {
				de.cyvevia.framework.bindings.VideoViewBindings.setLayoutHeight(this.titleTopSpace, presenterSettingsTitleTopSpace);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int callbackId, View view) {
		// localize variables for thread safety
		boolean PresenterJavaLangObjectNull = false;
		de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter = mPresenter;
		PresenterJavaLangObjectNull = (Presenter) != (null);
		switch(callbackId) {
			case 5: {
				if (PresenterJavaLangObjectNull) {
					Presenter.trackChangePlayBackSpeedAction();
				}
				break;
			}
			case 6: {
				if (PresenterJavaLangObjectNull) {
					Presenter.trackChangePlayBackSpeedAction();
				}
				break;
			}
			case 1: {
				if (PresenterJavaLangObjectNull) {
					Presenter.trackEnableVideoLoop();
				}
				break;
			}
			case 7: {
				if (PresenterJavaLangObjectNull) {
					Presenter.trackChangePlayBackSpeedAction();
				}
				break;
			}
			case 8: {
				if (PresenterJavaLangObjectNull) {
					Presenter.trackChangePlayBackSpeedAction();
				}
				break;
			}
			case 3: {
				if (PresenterJavaLangObjectNull) {
					// presenter.properties
					de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties Presenterproperties = null;
					// presenter.properties != null
					boolean PresenterPropertiesJavaLangObjectNull = false;
					Presenterproperties = Presenter.getProperties();
					PresenterPropertiesJavaLangObjectNull = (Presenterproperties) != (null);
					if (PresenterPropertiesJavaLangObjectNull) {
						// Flips expandSpeedOptions. The header's selected state follows it, and
						// for non-live content so does the visibility of the speed radio group.
						Presenterproperties.setExpandSpeedOptions(!Presenterproperties.getExpandSpeedOptions());
					}
				}
				break;
			}
			case 9: {
				if (PresenterJavaLangObjectNull) {
					// Turning showSettings off hides the root container through the 0x8 binding.
					Presenter.setShowSettings(false);
				}
				break;
			}
		}
	}
	@Override
	public final void _internalCallbackOnVideoPlaySpeedChanged(int callbackId, de.cyvevia.framework.enums.VideoPlaybackSpeed speed) {
		// localize variables for thread safety
		boolean PresenterJavaLangObjectNull = false;
		de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter = mPresenter;
		PresenterJavaLangObjectNull = (Presenter) != (null);
		if (PresenterJavaLangObjectNull) {
			Presenter.setPlayBackSpeed(speed);
		}
	}
	@Override
	public final void _internalCallbackOnCheckedChanged(int callbackId, CompoundButton button, boolean checked) {
		// localize variables for thread safety
		boolean PresenterJavaLangObjectNull = false;
		de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter Presenter = mPresenter;
		PresenterJavaLangObjectNull = (Presenter) != (null);
		if (PresenterJavaLangObjectNull) {
			Presenter.enableVideoLoop(checked);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
