/*
 * Builds and drives a navigation menu: a subclass supplies the fixed menu items, target classes
 * and bundles, and this presenter adds entries from a config loaded in the background, expands and
 * collapses groups, and tracks menu events. On creation it injects its modules, appends the fixed
 * items, then loads the config; once that finishes, dynamic items are inserted and the saved
 * expand and selection state is reapplied. startAfterInit may be called before the config is
 * ready: it is deferred and run when loading ends. Clicks flow through a consumer built per item
 * into consumeMenuEntryClick, which forwards them to the click listener. Live audio and video
 * entries start playback instead of changing the selection.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.util.ObservableString;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.events.IMenuEvents;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.model.ChildMenuItem;
import de.cyvevia.framework.model.GroupedMenuItem;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.DefaultVideoPlayerProperties;
import de.cyvevia.framework.presenter.events.IFragmentOpenEvents;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.MenuOrderComparator;
import de.cyvevia.framework.util.inject.AudioPlayerModuleInjectDelegate;
import de.cyvevia.framework.util.inject.VideoPlayerModuleInjectDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ANavigationPresenter extends MVPPresenter implements IGroupedMenuItemEvent, IFragmentOpenEvents, IMenuEvents
{
	private static final String TAG = "ANavigationPresenter";
	/**
	 * Keys for the expanded group pseudo ids and the selected pseudo id, written in
	 * onSaveInstanceState and read back in onRestoreInstance.
	 */
	private static final String BUNDLE_EXTRA_EXPANDED_IDS = TAG + ".expanded.ids";
	private static final String BUNDLE_EXTRA_SELECTED_ID = TAG + ".selected.id";

	/**
	 * Set by consumeMenuEntryClick for clicks that are not live playback, and by
	 * setSelectedMenuItem; trackMenuBackNavigation clears it. It is separate from the mSelected
	 * flags that getSelectedMenuItem scans.
	 */
	protected AMenuItem mSelectedMenuItem;

	@MVPIncludeToState
	public final ObservableString mToolbarTitle = new ObservableString("");

	/**
	 * Holds top-level items and, while a group is expanded, that group's children placed directly
	 * after it.
	 */
	public final MVPObservableArrayList<AMenuItem> mMenuItems = new MVPObservableArrayList<>();
	private InjectorDelegate mInjectorDelegate;

	private IOnMenuInteractionListener mMenuInteractionListener;

	public ObservableBoolean mImageVisible = new ObservableBoolean(false);
	public ObservableBoolean mTextVisible = new ObservableBoolean(true);
	public ObservableBoolean mFunctionButtonsVisible = new ObservableBoolean(false);
	public ObservableBoolean mIsbookmarked = new ObservableBoolean(false);
	public ObservableBoolean mIsMenuLock = new ObservableBoolean(false);

	/**
	 * Bindable range set by onExpand so the view can show an expanded group with its children;
	 * changes are published through notifyPropertyChanged with the BR ids.
	 */
	@Bindable
	private int mFirstVisibleItemPosition;
	@Bindable
	private int mLastVisibleItemPosition;
	@Bindable
	private boolean mNavigateBackEnabled = false;

	/**
	 * Set only by onConfigHandled, after the config load succeeds or fails; startAfterInit checks
	 * it to decide whether to defer.
	 */
	private boolean mIsConfigLoaded = false;

	@Nullable
	private Runnable mInitRunnable = null;
	@Nullable
	private IOnMenuEntryClickListener mMenuItemClickListener;
	/**
	 * Restored values waiting to be applied by restoreItemStates after the config load, because
	 * dynamic groups only exist from then on.
	 */
	private String mSelectedPseudoId;
	private ArrayList<String> mExpandedGroupIds;

	protected ANavigationPresenter(@Nullable IOnMenuEntryClickListener menuItemClickListener)
	{
		mMenuItemClickListener = menuItemClickListener;
	}

	private static boolean isMediaEntry(final IDynamicMenuEntry menuEntry)
	{
		// The bounds check keeps the values() lookup from indexing outside the array when a config
		// sends an unknown target number.
		if (menuEntry.getTarget() >= 0 && menuEntry.getTarget() < MenuTarget.values().length)
		{
			MenuTarget target = MenuTarget.values()[menuEntry.getTarget()];
			return target == MenuTarget.LIVE_AUDIO || target == MenuTarget.LIVE_VIDEO;
		}
		return false;
	}

	public void setToolbarTitle(final @NonNull String title)
	{
		mToolbarTitle.set(title);
	}

	@Override
	protected void onPresenterCreated()
	{
		super.onPresenterCreated();
		// Without a context no delegate is created, so the modules used later through
		// mInjectorDelegate are not set.
		if (getContext() != null)
		{
			mInjectorDelegate = new InjectorDelegate();
			mInjectorDelegate.inject(getContext());
		}

		// Fixed items get a consumer with a null entry, so clicking them always changes the
		// selection and never starts live playback.
		Stream.of(createMenuItems(createMenuItemConsumer(null)))
				.forEach(this::addMenuItemToList);

		// Runs last so the fixed items are already in the list when the dynamic items are inserted
		// among them by order.
		handleConfig();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		mMenuInteractionListener = null;
		mMenuItemClickListener = null;
		// Dropping the pending runnable keeps a config load that finishes after destroy from
		// starting the first entry.
		mInitRunnable = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putStringArrayList(BUNDLE_EXTRA_EXPANDED_IDS, getExpandedGroupIds());
		outState.putString(BUNDLE_EXTRA_SELECTED_ID, getSelectedPseudoId());
	}

	@Override
	public void onRestoreInstance(final Bundle savedInstanceState)
	{
		super.onRestoreInstance(savedInstanceState);

		if (savedInstanceState != null)
		{
			mExpandedGroupIds = savedInstanceState.getStringArrayList(BUNDLE_EXTRA_EXPANDED_IDS);
			mSelectedPseudoId = savedInstanceState.getString(BUNDLE_EXTRA_SELECTED_ID);
		}
	}

	public void startAfterInit()
	{
		if (!mIsConfigLoaded)
		{
			// Defers itself: onConfigHandled runs this same method again once mIsConfigLoaded is
			// true, and that second call takes the other branch.
			mInitRunnable = this::startAfterInit;
		}
		else if (mMenuItemClickListener != null && !mMenuItems.isEmpty())
		{
			// Each item is told the first item is the selected one, then the first entry is opened
			// as a normal click that leaves the menu open.
			Stream.of(mMenuItems)
					.forEach(item -> item.setSelected(mMenuItems.get(0)));
			consumeMenuEntryClick(mMenuItems.get(0), false, false);
			restoreSelectedState(true);
		}
	}

	@Override
	public void onMenuItemSelected(AMenuItem selectedMenuItem)
	{
	}

	public IOnMenuInteractionListener getMenuInteractionListener()
	{
		return mMenuInteractionListener;
	}

	public void setMenuInteractionListener(IOnMenuInteractionListener mMenuInteractionListener)
	{
		this.mMenuInteractionListener = mMenuInteractionListener;
	}

	public void openMenu()
	{
		if (mMenuInteractionListener != null)
		{
			mMenuInteractionListener.onOpenMenu();
		}
	}

	public boolean isNavigateBackEnabled()
	{
		return mNavigateBackEnabled;
	}

	public void setNavigateBackEnabled(boolean navigateBackEnabled)
	{
		mNavigateBackEnabled = navigateBackEnabled;
		notifyPropertyChanged(BR.navigateBackEnabled);
	}

	public void navigateBack()
	{
		Context context = getContext();
		if (context instanceof ACoreModuleActivity)
		{
			((ACoreModuleActivity) context).onBackPressed();
		}
	}

	/**
	 * Close main menu when user clicked on close icon.
	 */
	public void onCloseIconClicked()
	{
		if (mMenuInteractionListener != null)
		{
			mMenuInteractionListener.onCloseMenu(true);
		}
	}

	/**
	 * With isTracking a plain close event is sent. Otherwise a selected settings entry sends a
	 * settings close event, whose title is the start value when the toolbar shows the settings
	 * label and the audio/video value otherwise. Any other selected entry sends the plain close
	 * event. With nothing selected, the event is sent only when undefinedMenuTitle is true.
	 */
	public void trackOnMenuClose(boolean undefinedMenuTitle, boolean isTracking)
	{
		if (isTracking)
		{
			trackMainMenuClosed();
		}
		else
		{
			AMenuItem selectedMenuItem = getSelectedMenuItem();
			Map<String, String> map = new HashMap<>();
			if (selectedMenuItem != null)
			{
				if (selectedMenuItem.getLinkedClass() == SettingsFragment.class)
				{
					if (getContext() != null)
					{
						map.put(".title", getContext().getString(TextUtils.equals(mToolbarTitle.get(), getContext().getString(R.string.menu_settings)) ? R.string.tracking_value_start : R.string.tracking_value_audiovideo));
					}
					TrackingInfo info = new TrackingInfo((IAtiConfig) null, map);
					mInjectorDelegate.mTrackingModule.trackAction(info, TrackingEventType.MENU_SETTINGS_CLOSE);
				}
				else
				{
					trackMainMenuClosed();
				}
			}
			else if (undefinedMenuTitle)
			{
				trackMainMenuClosed();
			}
		}
	}

	private void trackMainMenuClosed()
	{
		mInjectorDelegate.mTrackingModule.trackAction(createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CLOSE);
	}

	/**
	 * When navigation occurred, the selected entry's linked class is compared by simple name to
	 * the app info, settings and contact screens to choose the call event. If no entry or class is
	 * selected, the start call event is sent. In every case mSelectedMenuItem is cleared
	 * afterwards.
	 */
	public void trackMenuBackNavigation(final boolean navigationOccurred)
	{
		if (navigationOccurred)
		{
			if (getSelectedMenuItem() != null && getSelectedMenuItem().getLinkedClass() != null)
			{
				String className = getSelectedMenuItem().getLinkedClass().getSimpleName();
				if (AppInfoFragment.class.getSimpleName().equals(className))
				{
					mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
				}
				else if (SettingsFragment.class.getSimpleName().equals(className))
				{
					mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);
				}
				else if (ContactFragment.class.getSimpleName().equals(className))
				{
					mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
				}
			}
			else
			{
				mInjectorDelegate.mTrackingModule.trackAction(createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CALL_START);
			}
		}
		mSelectedMenuItem = null;
	}

	public TrackingInfo createMenuTrackingInfo(@Nullable String title, @Nullable String position, @Nullable Bundle bundle)
	{
		Map<String, String> map = new HashMap<>();
		// Empty or null arguments fall back to the title "Start" and position "0", so a call with
		// all nulls describes the start entry.
		map.put(".title", TextUtils.isEmpty(title) ? "Start" : title);
		map.put(".type", "appnavigation_burger");
		map.put(".position", TextUtils.isEmpty(position) ? "0" : position);

		if (bundle != null)
		{
			// The bundle's URL argument is copied as extra info. If the bundle has no such key,
			// the map holds a null value for it.
			map.put(".info.1", bundle.getString("bundle.arg.url"));
		}
		return new TrackingInfo((IAtiConfig) null, map);
	}

	public void onBookmarkedClicked()
	{
	}

	public void onShareClicked()
	{
	}

	@Override
	public void onFragmentOpen(Class fragmentClass)
	{
	}

	public int getLastVisibleItemPosition()
	{
		return mLastVisibleItemPosition;
	}

	public int getFirstVisibleItemPosition()
	{
		return mFirstVisibleItemPosition;
	}

	/**
	 * Appends the given menu item to the list, assigning a pseudo id if it has none yet.
	 *
	 * @param menuItem to be used.
	 */
	private void addMenuItemToList(final AMenuItem menuItem)
	{
		// Items that already carry a pseudo id are appended unchanged; others get one in the index
		// overload.
		if (menuItem.getPseudoId() == null)
		{
			addMenuItemToList(mMenuItems.size(), menuItem);
		}
		else
		{
			mMenuItems.add(mMenuItems.size(), menuItem);
		}
	}

	private void addMenuItemToList(final int index, final AMenuItem menuItem)
	{
		// The pseudo id is the list size before insertion, so it reflects insertion order, not
		// position. An item inserted at index 1 into a four-item list gets id "4". Saved ids match
		// again only if the items are rebuilt in the same order.
		menuItem.setPseudoId(String.valueOf(mMenuItems.size()));
		mMenuItems.add(index, menuItem);
	}

	private void handleConfig()
	{
		// Loads the config off the main thread. Both the success and error paths restore saved
		// states and mark the config as handled, so a deferred startAfterInit runs either way.
		doInBackground(2, () -> mInjectorDelegate.mDataModule.getConfigLogic().getConfig(getContext(), true))
				.addOnSuccess(config -> {
					addDynamicMenuItems(config.getDynamicMenuEntries());
					restoreItemStates();
					ANavigationPresenter.this.onConfigHandled();
				}).addOnError(error -> {
					restoreItemStates();
					ANavigationPresenter.this.onConfigHandled();
				}).execute();
	}

	private void onConfigHandled()
	{
		mIsConfigLoaded = true;
		if (mInitRunnable != null)
		{
			// Runs the deferred start once and then clears it, so a later config result cannot
			// trigger it again.
			mInitRunnable.run();
			mInitRunnable = null;
		}
	}

	@Nullable
	public abstract ATopLevelFragment getStartFragment();

	/**
	 * @return the pseudoId of the selected menu item (assuming only one item is selected)
	 */
	private String getSelectedPseudoId()
	{
		// A selected top-level item wins. Otherwise each group's children are checked, including
		// children of collapsed groups. The first match is returned, and null if nothing is
		// selected.
		for (AMenuItem menuItem : mMenuItems)
		{
			if (menuItem.mSelected.get())
			{
				return menuItem.getPseudoId();
			}
			else if (menuItem instanceof GroupedMenuItem)
			{
				GroupedMenuItem groupedMenuItem = (GroupedMenuItem) menuItem;
				for (ChildMenuItem child : groupedMenuItem.getChildren())
				{
					if (child.mSelected.get())
					{
						return child.getPseudoId();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Collects the pseudo ids of groups flagged as extended, in list order, for saving in the
	 * bundle.
	 */
	private ArrayList<String> getExpandedGroupIds()
	{
		ArrayList<String> result = new ArrayList<>();
		for (AMenuItem menuItem : mMenuItems)
		{
			if (menuItem instanceof GroupedMenuItem && ((GroupedMenuItem) menuItem).isExtended())
			{
				result.add(menuItem.getPseudoId());
			}
		}
		return result;
	}

	private void restoreItemStates()
	{
		if (mExpandedGroupIds != null)
		{
			restoreExpandedStates(mExpandedGroupIds);
		}
		restoreSelectedState(false);
	}

	private void restoreExpandedStates(@NonNull List<String> groupIds)
	{
		for (String groupId : groupIds)
		{
			if (groupId != null)
			{
				// The cast holds because findItemForId only returns GroupedMenuItem instances. Ids
				// with no matching group, for example a dynamic group missing from a later config,
				// are skipped.
				GroupedMenuItem foundItem = (GroupedMenuItem) findItemForId(groupId);
				if (foundItem != null)
				{
					foundItem.setExtended(true);
					// Passing false inserts the children without changing the visible-range
					// properties, so restoring does not scroll the list.
					onExpand(foundItem, false);
				}
			}
		}
	}

	/**
	 * With preferTopLevelMenu the first item is marked selected. Otherwise the saved pseudo id is
	 * offered to every item, and each item decides whether it matches. With no saved id nothing
	 * changes.
	 */
	private void restoreSelectedState(final boolean preferTopLevelMenu)
	{
		if (preferTopLevelMenu && !mMenuItems.isEmpty())
		{
			mMenuItems.get(0).setSelected(mMenuItems.get(0));
		}
		else if (mSelectedPseudoId != null)
		{
			for (AMenuItem menuItem : mMenuItems)
			{
				menuItem.setSelectedByPseudoId(mSelectedPseudoId);
			}
		}
	}

	@Nullable
	private AMenuItem findItemForId(@NonNull String groupId)
	{
		for (AMenuItem menuItem : mMenuItems)
		{
			if (menuItem instanceof GroupedMenuItem && groupId.equals(menuItem.getPseudoId()))
			{
				return menuItem;
			}
		}
		return null;
	}

	protected void addDynamicMenuItems(@Nullable final List<? extends IDynamicMenuEntry> dynamicMenuEntries)
	{
		if (dynamicMenuEntries != null)
		{
			final List<Pair<Float, AMenuItem>> orderedMenuEntries = new ArrayList<>();

			Stream.of(dynamicMenuEntries).forEach(menuEntry -> {
				final AMenuItem menuItem;

				MenuTarget target = MenuTarget.WEB_VIEW;
				Class<?> internalFragmentClass = null;
				// Targets outside the enum range keep the WEB_VIEW default but get no class, so
				// such entries are dropped. An entry is kept only if its target maps to a class or
				// is live audio or video.
				if (MenuTarget.isInRange(menuEntry.getTarget()))
				{
					target = MenuTarget.valueOf(menuEntry.getTarget());
					internalFragmentClass = getInternalClassForMenuTarget(target);
				}

				if (internalFragmentClass != null || isMediaEntry(menuEntry))
				{
					final List<ChildMenuItem> childMenuItems = createChildMenuItems(menuEntry.getSubEntries());
					final Consumer<AMenuItem> menuItemConsumer = createMenuItemConsumer(menuEntry);
					final Bundle bundle = getBundleForMenuEntry(target, menuEntry);
					menuItem = new GroupedMenuItem(
							menuEntry.getTitle(),
							menuEntry.getTitleAlt(),
							childMenuItems,
							bundle,
							internalFragmentClass,
							menuItemConsumer,
							target,
							menuEntry.getTextColor());

					// Each kept entry is paired with its float order value for sorting before
					// insertion.
					orderedMenuEntries.add(new Pair<>(menuEntry.getOrder(), menuItem));
				}
			});

			Collections.sort(orderedMenuEntries, new MenuOrderComparator());

			final List<Float> indexedItems = new ArrayList<>();
			Stream.of(orderedMenuEntries).forEach(pair -> {
				// The index is the count of entries already inserted plus the order value
				// truncated to an int, clamped to 0..size. With three fixed items, orders 1.0 then
				// 2.5 insert at 1 (size becomes 4) and then at 1+2=3. An order of -1 is clamped to
				// 0, and 99 appends at the end.
				addMenuItemToList(Math.max(0, Math.min(indexedItems.size() + pair.first.intValue(), mMenuItems.size())), pair.second);
				indexedItems.add(pair.first);
			});
		}
	}

	public MVPObservableArrayList<AMenuItem> getMenuItems()
	{
		return mMenuItems;
	}

	@Nullable
	public AMenuItem getSelectedMenuItem()
	{
		// Only items currently in the list are scanned, so a selected child of a collapsed group
		// is not found here, unlike in getSelectedPseudoId.
		for (AMenuItem item : mMenuItems)
		{
			if (item.mSelected.get())
			{
				return item;
			}
		}

		return null;
	}

	public void setSelectedMenuItem(AMenuItem menuItem)
	{
		mSelectedMenuItem = menuItem;
	}

	protected abstract List<? extends AMenuItem> createMenuItems(Consumer<AMenuItem> consumer);

	protected abstract Bundle getBundleForMenuEntry(MenuTarget target, IDynamicMenuEntry menuEntry);

	/**
	 * Creates child menu items for the given sub entries; entries without an internal target class are skipped.
	 *
	 * @param subEntries menu item information for children
	 * @return list to add to parent menu entry (never null)
	 */
	private List<ChildMenuItem> createChildMenuItems(@Nullable List<? extends IDynamicMenuEntry> subEntries)
	{
		final List<ChildMenuItem> childMenuItems = new ArrayList<>();
		if (subEntries != null)
		{
			Stream.of(subEntries).forEach(subEntry -> {
				Class<?> internalFragmentClass = null;
				MenuTarget target = MenuTarget.WEB_VIEW;
				// Sub entries are kept only when their target maps to a class, so live audio and
				// video sub entries are dropped here, unlike top-level entries.
				if (MenuTarget.isInRange(subEntry.getTarget()))
				{
					target = MenuTarget.valueOf(subEntry.getTarget());
					internalFragmentClass = getInternalClassForMenuTarget(target);
				}
				if (internalFragmentClass != null)
				{
					Consumer<AMenuItem> menuItemConsumer = createMenuItemConsumer(subEntry);
					Bundle bundle = getBundleForMenuEntry(target, subEntry);
					childMenuItems.add(new ChildMenuItem(
							subEntry.getTitle(),
							subEntry.getTitleAlt(),
							bundle,
							internalFragmentClass,
							menuItemConsumer,
							target,
							subEntry.getTextColor()));
				}
			});
		}
		return childMenuItems;
	}

	protected Consumer<AMenuItem> createMenuItemConsumer(@Nullable final IDynamicMenuEntry menuEntry)
	{
		// Each consumer captures its config entry. Live media entries start playback and report
		// livePlayer true; any other click marks the clicked item as selected on every list item.
		// The click is then forwarded with closeMenu set.
		return item -> {
			final boolean livePlayer;
			// Live audio and video entries only start playback. The selection stays unchanged and
			// mSelectedMenuItem is not updated (livePlayer is true).
			if (menuEntry != null && isInternalMenuItemClicked(menuEntry))
			{
				livePlayer = true;
			}
			else
			{
				Stream.of(ANavigationPresenter.this.mMenuItems).forEach(
						menuItem -> menuItem.setSelected(item));
				livePlayer = false;
			}

			consumeMenuEntryClick(item, livePlayer, true);
		};
	}

	protected void consumeMenuEntryClick(AMenuItem item, boolean livePlayer, boolean closeMenu)
	{
		// Without a click listener nothing is forwarded and mSelectedMenuItem keeps its old value.
		if (mMenuItemClickListener != null)
		{
			mMenuItemClickListener.onMenuEntryClick(item, livePlayer, closeMenu);

			if (!livePlayer)
			{
				mSelectedMenuItem = item;
			}
		}
	}

	protected boolean isInternalMenuItemClicked(final IDynamicMenuEntry menuItem)
	{
		// The target is not range-checked here. It is reached only for entries passed to
		// createMenuItemConsumer, whose top-level callers have already passed
		// MenuTarget.isInRange.
		MenuTarget target = MenuTarget.valueOf(menuItem.getTarget());
		if (target == MenuTarget.LIVE_AUDIO)
		{
			IAudioPlayerModule audioPlayerModule = mInjectorDelegate.getAudioPlayerModule();
			if (audioPlayerModule != null)
			{
				audioPlayerModule.play(new MediaScheme(menuItem.getUrl()), true, null);
			}
			// Returns true even when no player module is available, so a live entry never changes
			// the selection, whether or not playback started.
			return true;
		}
		else if (target == MenuTarget.LIVE_VIDEO)
		{
			IVideoPlayerModule videoPlayerModule = mInjectorDelegate.getVideoPlayerModule();
			if (videoPlayerModule != null && getContext() != null)
			{
				videoPlayerModule.play(getContext(), new MediaScheme(menuItem.getUrl()), new DefaultVideoPlayerProperties(), null, null);
			}
			return true;
		}
		return false;
	}

	@Nullable
	private Class<?> getInternalClassForMenuTarget(final MenuTarget target)
	{
		return getClassForMenuTarget(target);
	}

	protected abstract @Nullable Class<?> getClassForMenuTarget(MenuTarget target);

	@Override
	public void onExpand(GroupedMenuItem groupedMenuItem)
	{
		onExpand(groupedMenuItem, true);
	}

	private void onExpand(GroupedMenuItem groupedMenuItem, boolean updateListVisibleState)
	{
		// Children are inserted right after the group. A group at index 4 with 3 children puts
		// them at 5 to 7 and sets the visible range to 4 through 7.
		final int indexOfMainItem = mMenuItems.indexOf(groupedMenuItem);
		mMenuItems.addAll(indexOfMainItem + 1, groupedMenuItem.getChildren());

		if (updateListVisibleState)
		{
			mFirstVisibleItemPosition = indexOfMainItem;
			mLastVisibleItemPosition = indexOfMainItem + groupedMenuItem.getChildren().size();
			notifyPropertyChanged(BR.firstVisibleItemPosition);
			notifyPropertyChanged(BR.lastVisibleItemPosition);
		}
		// MenuActivity sets no interaction listener.
		if (mMenuInteractionListener != null)
		{
			mMenuInteractionListener.onMenuExpand(groupedMenuItem);
		}
	}

	@Override
	public void onCollapse(GroupedMenuItem groupedMenuItem)
	{
		// Assumes the children sit directly after the group, as onExpand placed them. removeRange
		// excludes the end index, so a group at 4 with 3 children removes 5 to 7 (end index 8).
		int firstIndex = mMenuItems.indexOf(groupedMenuItem) + 1;
		int lastIndex = firstIndex + groupedMenuItem.getChildren().size();
		mMenuItems.removeRange(firstIndex, lastIndex);

		if (mMenuInteractionListener != null)
		{
			mMenuInteractionListener.onMenuCollapse(groupedMenuItem);
		}
	}

	public void layoutClick(View view)
	{
		Log.d(TAG, "Layout clicked");
	}

	@Nullable
	public IOnMenuEntryClickListener getMenuItemClickListener()
	{
		return mMenuItemClickListener;
	}

	@Override
	public void onMenuLockUnlock(final boolean lock)
	{
		// Mirrors the lock state into an observable for binding; nothing else in this presenter
		// reads it.
		mIsMenuLock.set(lock);
	}

	/**
	 * Holds object references for member injection
	 * without needing to annotate the presenter class.
	 */
	private static class InjectorDelegate
	{
		/**
		 * Filled by MVPInjector from the given context. The player modules come from separate
		 * delegates and may be null, so their getters are checked before use.
		 */
		@MVPInject
		private IDataModule mDataModule;
		@MVPInject
		private ITrackingModule mTrackingModule;

		private AudioPlayerModuleInjectDelegate mAudioPlayerModuleInjectDelegate = new AudioPlayerModuleInjectDelegate();
		private VideoPlayerModuleInjectDelegate mVideoPlayerModuleInjectDelegate = new VideoPlayerModuleInjectDelegate();

		private void inject(Context context)
		{
			MVPInjector.inject(context, this);
			mAudioPlayerModuleInjectDelegate.inject(context);
			mVideoPlayerModuleInjectDelegate.inject(context);
		}

		@Nullable
		private IAudioPlayerModule getAudioPlayerModule()
		{
			return mAudioPlayerModuleInjectDelegate.getAudioPlayerModule();
		}

		@Nullable
		private IVideoPlayerModule getVideoPlayerModule()
		{
			return mVideoPlayerModuleInjectDelegate.getVideoPlayerModule();
		}
	}
}
