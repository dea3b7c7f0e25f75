/*
 * Runs a menu-driven main screen on top of a navigation module held in a ModuleContainer. On
 * creation it injects settings, bottom-sheet and tracking dependencies, inflates the navigation
 * module's layout with data binding, binds the presenter into it, and then shows a start page or
 * restores saved navigation. Menu clicks, back presses and lower-level navigation go to the
 * navigation module, after which the presenter's back-enabled flag is recomputed from it. Tracking
 * and push modules sit in delegates that may hold null, so each call on them is guarded, and the
 * bottom-sheet observer is registered only between onResume and onPause.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.atinternet.tracker.Debugger;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.ModuleContainer;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.BottomSheetOffsetHandler;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * A base activity that provides support for the {@link ANavigationPresenter} and works there
 * together with the navigation module. It gets attached to a {@link ANavigationPresenter}
 * and a navigation module that gets automatically injected.
 */
public abstract class ACoreModuleActivity extends ABaseActivity<ANavigationPresenter> implements
        IOnMenuEntryClickListener, INavigationHandler, IOnMenuInteractionListener,
        IBottomSheetObserver {

    /**
     * Static so the static nested delegates can use it when logging failed injections.
     */
    private static final String TAG = ACoreModuleActivity.class.getSimpleName();
    /**
     * createPresenter injects this container before asking its navigation module for a presenter,
     * so the container is already filled when onCreate reads the layout id from it.
     */
    protected final ModuleContainer mModuleContainer = new ModuleContainer();
    protected ViewDataBinding mBinding;
    /**
     * Injected again on each updatePush call; any of its fields may stay null after a failed
     * injection.
     */
    private PushInjectDelegate mPushInjectDelegate = new PushInjectDelegate();
    private TrackingInjectDelegate mTrackingInjectDelegate = new TrackingInjectDelegate();
    private InjectDelegate mInjectDelegate = new InjectDelegate();

    /**
     * Keeping one method reference in a field means the object registered in onResume is the same
     * one unregistered in onPause; a new this::onBottomSheetSlideOffsetChanged at each call need
     * not be the same object.
     */
    private IBottomSheetObserver mBottomSheetObserver = this::onBottomSheetSlideOffsetChanged;

    /**
     * Blocks a second menu navigation until the navigation module calls back from the first one's
     * animation, which then sets the flag back to true.
     */
    private boolean mIsMenuItemClickable = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before updatePush, which passes mSettingsModule on, and before onResume registers
        // with the bottom-sheet handler. A failure here is not caught.
        MVPInjector.inject(this, mInjectDelegate);

        // Failures are caught inside the delegate and leave the tracking module null instead of
        // aborting creation.
        mTrackingInjectDelegate.inject(this);

        final int layoutId = mModuleContainer.getNavigationModule().getLayoutId();
        final int presenterVariableId = mModuleContainer.getNavigationModule().getPresenterVariableId();
        // The layout id and binding variable id both come from the navigation module, so the
        // layout's presenter variable receives mPresenter.
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        mBinding.setVariable(presenterVariableId, mPresenter);
        mPresenter.setMenuInteractionListener(this);
        // A fresh start shows the presenter's start fragment, or lets the presenter start when
        // there is none. On recreation, the navigation module restores its own state instead.
        // A launch with a deep link opens the linked page, so the first menu item is not put over it.
        if (null == savedInstanceState) {
            ATopLevelFragment startFragment = mPresenter.getStartFragment();
            if (null != startFragment) {
                mModuleContainer.getNavigationModule().navigateTo(this,
                        startFragment, null, null);
            } else if (null == getDeepLinkBundle()) {
                mPresenter.startAfterInit();
            }
        }
        if (null != savedInstanceState) {
            mModuleContainer.getNavigationModule().onActivityCreated(this, savedInstanceState);
        }
        // Runs on every creation, including recreation after a configuration change.
        updatePush();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so slide offsets only resize the content while
        // the activity is in the foreground.
        mInjectDelegate.registerObserver(mBottomSheetObserver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        mInjectDelegate.unregisterObserver(mBottomSheetObserver);
    }

    @Override
    protected void onStop() {
        // Done before super.onStop.
        Debugger.remove();

        super.onStop();
    }

    /**
     * Closes all players after app gets terminated by OS
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the tracking delegate may hold null after a failed injection; this event
        // carries no tracking info.
        if (mTrackingInjectDelegate.mTrackingModule != null) {
            mTrackingInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER);
        }
    }

    @Override
    public void onBackPressed() {
        // The navigation module gets the first chance to go back. If it cannot, the activity
        // finishes when no item is selected, the list is empty, or the first item is selected;
        // otherwise the superclass handles back. Example: items [Home, News] with News selected
        // and nothing left to pop falls through to super.onBackPressed. The isEmpty check comes
        // before get(0), so an empty list never reaches the index access.
        if (!navigateBack()) {
            if (mPresenter.getSelectedMenuItem() == null || mPresenter.mMenuItems.isEmpty() ||
                    mPresenter.mMenuItems.get(0).equals(mPresenter.getSelectedMenuItem())) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Navigation state goes into the same bundle that onCreate later passes to
        // onActivityCreated on recreation.
        mModuleContainer.getNavigationModule().onSaveInstanceState(this, savedInstanceState);
    }

    @Override
    public ANavigationPresenter createPresenter() {
        // The navigation module only exists after this injection, and the presenter is built by
        // that module.
        mModuleContainer.inject(this);
        return mModuleContainer.getNavigationModule().getNewPresenter(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFragmentResumed(final ATopLevelFragment fragment) {
        super.onFragmentResumed(fragment);
        // The resumed fragment's own canNavigateBack decides the back affordance, overriding what
        // updateNavigateBackEnabled last set.
        mPresenter.setNavigateBackEnabled(fragment.canNavigateBack());
        // The title is skipped for a fragment that is being removed, and is also skipped unless
        // the resource flag is true.
        if (!fragment.isRemoving()&& getApplicationContext().getResources().getBoolean(R.bool.set_toolbar_title_on_resume)) {
            mPresenter.setToolbarTitle(fragment.getTitle());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChildFragmentStackChanged() {
        super.onChildFragmentStackChanged();
        // Back availability depends on the fragment stack, so it is recomputed whenever the stack
        // changes.
        updateNavigateBackEnabled();
    }

    @Nullable
    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    protected void updatePush() {
        // Injection failures are caught in the delegate, which then holds null, and the push steps
        // below are skipped.
        mPushInjectDelegate.inject(getApplicationContext());
        if (mPushInjectDelegate.mPushModule != null) {
            mPushInjectDelegate.mPushModule.updatePushRegistration(this, mInjectDelegate.mSettingsModule);
            // Registration is updated on every call, but the breaking-push check runs only once
            // the settings module reports hasPushed. That flag is read from the container's
            // settings module, while the injected one is what gets passed in.
            if (mModuleContainer.getSettingsModule().hasPushed()) {
                mPushInjectDelegate.mPushModule.checkShowBreakingPush(this, mInjectDelegate.mSettingsModule);
            }
        }
    }

    private void updateNavigateBackEnabled() {
        final boolean canGoBack = mModuleContainer.getNavigationModule().canNavigateBack(this);
        mPresenter.setNavigateBackEnabled(canGoBack);
    }

    private void setMenuItemsClickable() {
        // Invoked from the navigation module's animation callback in onMenuEntryClick.
        mIsMenuItemClickable = true;
    }

    @Override
    public void onMenuEntryClick(@NonNull final AMenuItem item,
                                 final boolean livePlayer,
                                 final boolean shouldCloseMenu) {
        AMenuItem i = item;
        // Clicks for the live player never navigate. A click that comes while the previous
        // navigation is still animating is dropped too: with two fast taps, the first clears the
        // flag and the second is ignored until the callback restores it. Closing and tracking
        // below still run in both cases.
        if (!livePlayer && mIsMenuItemClickable) {
            mIsMenuItemClickable = false;
            ACoreModuleActivity activity = this;
            mModuleContainer.getNavigationModule().navigateTo(this, i, null,
                    (Animation inAnimation) -> activity.setMenuItemsClickable());
            // Recomputed right after requesting navigation, without waiting for the animation to
            // finish.
            updateNavigateBackEnabled();
        }
        // Tracking happens only when the menu closes. Passing false keeps onCloseMenu from asking
        // the presenter to track the close a second time.
        if (shouldCloseMenu) {
            trackOpenMenuItem(i, livePlayer);
            onCloseMenu(false);
        }
    }

    @Override
    public boolean navigateBack() {
        final boolean navigated = mModuleContainer.getNavigationModule().navigateBack(this);
        // Back availability is refreshed and the result is tracked whether or not navigation
        // happened.
        updateNavigateBackEnabled();
        mPresenter.trackMenuBackNavigation(navigated);
        return navigated;
    }

    @Override
    public void navigateTo(@NonNull ALowLevelFragment lowLevelFragment) {
        mModuleContainer.getNavigationModule().navigateTo(this, lowLevelFragment);
        updateNavigateBackEnabled();
    }

    @Override
    public void onOpenMenu() {
        // Hidden before the menu opens so the soft keyboard does not stay over the menu.
        hideKeyboard();
        mModuleContainer.getNavigationModule().openMenu(this);
    }

    @Override
    public void onMenuOpened() {
        trackOnMenuOpen();
    }

    @Override
    public void onCloseMenu(final boolean wasClosingTracked) {
        mModuleContainer.getNavigationModule().closeMenu(this);
        // The presenter tracks the close only when the caller passes true.
        if (wasClosingTracked) {
            mPresenter.trackOnMenuClose(false, true);
        }
    }

    @Override
    public void onMenuExpand(final AMenuItem menuItem) {
        // Expand and collapse share one TrackingInfo builder and differ only in event type.
        if (mTrackingInjectDelegate.mTrackingModule != null) {
            mTrackingInjectDelegate.mTrackingModule.trackAction(createMenuExpandCollapseTrackingInfo(menuItem), TrackingEventType.MENU_EXPAND_CHILDREN);
        }
    }

    @Override
    public void onMenuCollapse(final AMenuItem menuItem) {
        if (mTrackingInjectDelegate.mTrackingModule != null) {
            mTrackingInjectDelegate.mTrackingModule.trackAction(createMenuExpandCollapseTrackingInfo(menuItem), TrackingEventType.MENU_COLLAPSE_CHILDREN);
        }
    }

    @Override
    public void onBottomSheetSlideOffsetChanged(final float slideOffset,
                                                final float extraOffset) {
        // Sets the content container's bottom margin from the sheet's slide and extra offsets,
        // which keeps the content sized to the space above the sheet.
        BottomSheetOffsetHandler.setBottomMarginToContentContainer(findViewById(mModuleContainer
                .getNavigationModule().getContentContainerId()), slideOffset, extraOffset);
    }

    /**
     * This is an overload taking String, so calls with a String argument reach the presenter's
     * toolbar title instead of Activity's setTitle(CharSequence).
     */
    public void setTitle(String title) {
        mPresenter.setToolbarTitle(title);
    }

    @SuppressWarnings("ConstantConditions")
    private TrackingInfo createMenuExpandCollapseTrackingInfo(final AMenuItem menuItem) {
        // A null menuItem stands for the first menu item, so mMenuItems must be non-empty whenever
        // null is passed.
        final String title = (menuItem == null) ? mPresenter.mMenuItems.get(0).getTitle()
                : menuItem.getTitle();
        final String pseudoId = ((menuItem == null) ? mPresenter.mMenuItems.get(0) : menuItem)
                .getPseudoId();
        return mPresenter.createMenuTrackingInfo(title, pseudoId, null);
    }

    @SuppressWarnings("ConstantConditions")
    private void trackOnMenuOpen() {
        final AMenuItem selectedMenuItem = mPresenter.getSelectedMenuItem();
        // With no selected item the pseudo id is null; the title argument is always null for a
        // menu-open event.
        final String pseudoId = selectedMenuItem == null ? null : selectedMenuItem.getPseudoId();
        TrackingInfo te = mPresenter.createMenuTrackingInfo(null, pseudoId, null);
        if (mTrackingInjectDelegate.mTrackingModule != null) {
            mTrackingInjectDelegate.mTrackingModule.trackAction(te, TrackingEventType.MENU_CALL_START);
        }
    }

    private void trackOpenMenuItem(final AMenuItem menuItem, final boolean livePlayer) {
        // Without a tracking module, nothing is tracked.
        if (mTrackingInjectDelegate.mTrackingModule == null) {
            return;
        }
        if (livePlayer) {
            // Live-player clicks are the only case that sends item details, including the item's
            // navigation bundle; every other branch sends only an event type.
            mTrackingInjectDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(menuItem.getTitle(), menuItem.getPseudoId(),
                            menuItem.createBundleForNavigation()),
                    TrackingEventType.MENU_LIVE_PLAYER_CALL);
        } else {
            // Matching is by simple class name, so a class with the same simple name in another
            // package also matches. Items without a linked class track a plain menu entry call.
            final String linkedClassName = menuItem.getLinkedClass() == null ? "" : menuItem.getLinkedClass().getSimpleName();
            if (AppInfoFragment.class.getSimpleName().equals(linkedClassName)) {
                mTrackingInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
            } else if (SettingsFragment.class.getSimpleName().equals(linkedClassName)) {
                mTrackingInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);
            } else if (ContactFragment.class.getSimpleName().equals(linkedClassName)) {
                mTrackingInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
            } else {
                mTrackingInjectDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_ENTRY_CALL);
            }
        }
    }

    public void hideKeyboard() {
        // The keyboard is hidden only when some view has focus, because its window token is
        // needed.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private static class PushInjectDelegate {
        @MVPInject
        @Nullable
        private IPushModule mPushModule;

        private void inject(Context context) {
            try {
                // Catching RuntimeException keeps a failed push injection from breaking activity
                // creation; the field is cleared afterwards so a partially set value is not used.
                MVPInjector.inject(context, this);
            } catch (RuntimeException exception) {
                Log.e(TAG, "error injecting push module", exception);
                mPushModule = null;
            }
        }
    }

    private static class TrackingInjectDelegate {

        @MVPInject
        @Nullable
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException exception) {
                Log.e(TAG, "error injecting tracking module", exception);
                mTrackingModule = null;
            }
        }
    }

    /**
     * Its fields are not nullable and their uses are not guarded, unlike the push and tracking
     * delegates, so these dependencies must inject.
     */
    private static class InjectDelegate {

        @MVPInject
        private ISettingsModule mSettingsModule;

        @MVPInject
        private BottomSheetCallbackHandler mBottomSheetCallbackHandler;

        private void registerObserver(final IBottomSheetObserver bottomSheetObserver) {
            // Called from onResume, and undone by unregisterObserver from onPause with the same
            // observer object.
            mBottomSheetCallbackHandler.registerEventObserver(bottomSheetObserver);
        }

        private void unregisterObserver(final IBottomSheetObserver bottomSheetObserver) {
            mBottomSheetCallbackHandler.unregisterEventObserver(bottomSheetObserver);
        }
    }
}
