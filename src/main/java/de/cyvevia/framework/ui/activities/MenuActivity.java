package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.core.databinding.ActivityMenuBinding;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.BottomSheetOffsetHandler;
import de.cyvevia.framework.util.FragmentAnimator;

/**
 * Activity for displaying the navigation menu.
 */
public class MenuActivity extends ABaseActivity<ANavigationPresenter> implements IOnMenuEntryClickListener, IBottomSheetObserver {

    /**
     * Tag for log output, including the log call in OptionalAudioPlayerInjector.
     */
    private static final String TAG = MenuActivity.class.getSimpleName();
    /**
     * Delay in milliseconds for Handler.postDelayed, so 1000 means one second after the focus
     * change.
     */
    @SuppressWarnings("JavaDoc")
    private static final long SCREEN_READER_FOCUS_REQUEST_DELAY = 1000;

    /**
     * Filled by MVPInjector.inject in createPresenter. It stays null until then.
     */
    @MVPInject
    private ANavigationModule mNavigationModule;

    /**
     * Audioplayer module may or may not be available.
     */
    private OptionalAudioPlayerInjector mOptionalAudioPlayerInjector = new OptionalAudioPlayerInjector();

    /**
     * getHandler() returns null until inject() has run, so onCreate injects before registering.
     */
    private BottomSheetCallbackHandlerDelegate mBottomSheetCallbackHandlerDelegate = new BottomSheetCallbackHandlerDelegate();

    /**
     * Title shown whenever back navigation is not possible. It stays empty until onCreate reads
     * the string resource.
     */
    private String mTitle = "";
    /**
     * Blocks a second navigation while a menu transition runs. The animation callback passed to
     * navigateTo sets it back to true.
     */
    private boolean mIsMenuItemClickable = true;
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below use mPresenter, so they must follow this call.
        super.onCreate(savedInstanceState);

        // Injection must come before getHandler(), or the handler is null. onPause unregisters
        // this observer and onResume registers it again.
        mBottomSheetCallbackHandlerDelegate.inject(this.getApplicationContext());
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);

        // Exceptions are swallowed here, so the activity also runs when no audio player module is
        // available.
        mOptionalAudioPlayerInjector.inject(this.getApplicationContext());

        // apply menu title
        mTitle = this.getString(R.string.menu_title);
        mPresenter.setToolbarTitle(mTitle);

        // setup views
        ActivityMenuBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
        // The back button goes through onBackPressed, so the fragment back stack is popped before
        // the activity closes. The close button finishes at once.
        binding.setPresenter(mPresenter);
        binding.setOnBackClickListener(view -> onBackPressed());
        binding.setOnCloseClickListener(view -> finish());

        // inject global module
        mInjectionDelegate.inject(this);
        // The tracking module is only set by the inject call just before. The three null arguments
        // mean no menu entry is involved. initAudioPlayer must follow setContentView, because it
        // looks up R.id.root.
        mInjectionDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CALL_START);

        // initialize audio player module
        initAudioPlayer();
    }

    /**
     * After a delay of {@link #SCREEN_READER_FOCUS_REQUEST_DELAY} a focus event for the navigation bar is sent to the
     * accessibility service, so that screen readers announce it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus change, whether focus was gained or lost. The event is only
        // sent if accessibility is enabled when the delay expires.
        new Handler().postDelayed(() -> {
            AccessibilityManager accessibilityManager = (AccessibilityManager) MenuActivity.this
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            if ((accessibilityManager != null)
                    && (accessibilityManager.isEnabled())) {
                // The event source is the navigation bar view, so screen readers announce it.
                View navigationBar = MenuActivity.this.findViewById(R.id.navigation_bar);
                AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                e.setSource(navigationBar);
                accessibilityManager.sendAccessibilityEvent(e);
            }
        }, SCREEN_READER_FOCUS_REQUEST_DELAY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // Attaches the audio player overlay to this activity's root again when the activity
        // returns from being stopped.
        initAudioPlayer();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();

        // register bottom sheet observer
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);

        // update toolbar title
        ATopLevelFragment topLevelFragment = mNavigationModule.getCurrentFragment(getSupportFragmentManager());
        // With no current top-level fragment, the title set earlier stays unchanged.
        if (topLevelFragment != null) {
            mPresenter.setToolbarTitle(topLevelFragment.getTitle());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // While paused, bottom sheet offset changes no longer reach this layout.
        super.onPause();

        // unregister bottom sheet observer
        mBottomSheetCallbackHandlerDelegate.getHandler().unregisterEventObserver(this);
    }

    /**
     * Workaround to ensure we navigate up the backstack before the activity is closed.
     * If back navigation is not possible, we close the activity.
     */
    @Override
    public void onBackPressed() {
        // navigateBack returns false only when the back stack is empty. Only then is the activity
        // closed.
        if (!navigateBack()) {
            finish();
        }
    }

    /**
     * Suppresses the announcement of window state changes.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning false without populating the event keeps the window change from being
        // announced. The delayed focus event announces the navigation bar instead.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return false;
        }

        return super.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {
        // Every close path ends here: close button, back on an empty stack, and direct calls. So
        // the menu close is tracked each time. The pop animations replace the default exit
        // transition.
        super.finish();

        // tracking
        mPresenter.trackOnMenuClose(true, false);

        overridePendingTransition(de.cyvevia.framework.sharedinterfaces.R.anim.low_level_fragment_pop_enter,
                de.cyvevia.framework.sharedinterfaces.R.anim.low_level_fragment_pop_exit);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ANavigationPresenter createPresenter() {
        // Fills mNavigationModule, which the next line needs.
        MVPInjector.inject(this, this);
        return mNavigationModule.getNewPresenter(this);
    }

    /**
     * Enables back navigation and, unless the fragment is being removed, shows its title in the toolbar.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void onFragmentResumed(ATopLevelFragment fragment) {
        super.onFragmentResumed(fragment);

        mPresenter.setNavigateBackEnabled(true);

        // A fragment being removed must not overwrite the title of the one it reveals.
        if (!fragment.isRemoving()) {
            mPresenter.setToolbarTitle(fragment.getTitle());
        }
    }

    /**
     * Initializes the audio player module for displaying the audio player overlay.
     * Make sure to call this after setting the menu content view.
     */
    private void initAudioPlayer() {
        IAudioPlayerModule audioPlayerModule = mOptionalAudioPlayerInjector.getAudioPlayerModule();
        // Null when the module could not be injected. The overlay also needs a CoordinatorLayout
        // root; with any other root nothing happens.
        if (audioPlayerModule != null) {
            final View root = findViewById(R.id.root);
            if (root instanceof CoordinatorLayout) {
                audioPlayerModule.reuseInit(this, (CoordinatorLayout) root);
            }
        }
    }

    /**
     * Tries to navigate back up the backstack.
     *
     * @return returns {@code true} if we are able to navigate back, {@code false} if the backstack is empty and back navigation is not possible.
     */
    private boolean navigateBack() {
        boolean navigatedBack = mNavigationModule.navigateBack(this);
        // Passing true also clears the selection of all menu items once the root is reached again.
        updateNavigateBackEnabled(true);
        mPresenter.trackMenuBackNavigation(navigatedBack);
        return navigatedBack;
    }

    private void updateNavigateBackEnabled(boolean isMenuContainer) {
        mPresenter.setNavigateBackEnabled(mNavigationModule.canNavigateBack(this));
        // Back at the root, the menu title is restored.
        if (!mPresenter.isNavigateBackEnabled()) {
            mPresenter.setToolbarTitle(mTitle);

            if (isMenuContainer) {
                // setSelected(null) clears the selection on every item.
                Stream.of(mPresenter.getMenuItems()).forEach(item -> item.setSelected(null));
            }
        }
    }

    public void setAppBarTile(@NonNull String title) {
        mPresenter.setToolbarTitle(title);
    }

    private void setMenuItemsClickable() {
        mIsMenuItemClickable = true;
    }

    private void trackOpenMenuItem(@NonNull AMenuItem menuItem, boolean isLivePlayer) {
        // onMenuEntryClick passes its livePlayer flag as isLivePlayer.
        TrackingEventType trackingEventType = isLivePlayer ? TrackingEventType.MENU_LIVE_PLAYER_CALL : TrackingEventType.MENU_ENTRY_CALL;
        mInjectionDelegate.mTrackingModule.trackAction(
                mPresenter.createMenuTrackingInfo(menuItem.getTitle(), menuItem.getPseudoId(), menuItem.createBundleForNavigation()),
                trackingEventType);

        // Stays empty when there is no linked class, so none of the extra events below match.
        // Classes are compared by simple name only.
        String linkedClassName = "";
        if (menuItem.getLinkedClass() != null) {
            linkedClassName = menuItem.getLinkedClass().getSimpleName();
        }

        if (AppInfoFragment.class.getSimpleName().equals(linkedClassName)) {
            mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
        } else if (SettingsFragment.class.getSimpleName().equals(linkedClassName)) {
            mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);
        } else if (ContactFragment.class.getSimpleName().equals(linkedClassName)) {
            mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
        }
    }

    @Override
    public void onMenuEntryClick(@NonNull AMenuItem menuEntry, boolean livePlayer, boolean closeMenu) {
        // Tracking below runs for every click, even when navigation is skipped because a
        // transition is still running.
        if (!livePlayer && mIsMenuItemClickable) {
            // Cleared before navigating. It stays false until the animation callback fires.
            mIsMenuItemClickable = false;
            mNavigationModule.navigateTo(this, menuEntry, new FragmentAnimator(), animation -> setMenuItemsClickable());
            updateNavigateBackEnabled(false);
        }

        trackOpenMenuItem(menuEntry, livePlayer);
    }

    /**
     * Tracks if the BottomSheetDialog is expanding and applies the appropriate MarginBottom to the content container.
     *
     * @param slideOffset is in the range [-1, 1].
     *                    The value {@code -1} indicates that the bottom sheet has moved off screen and
     *                    the value {@code 1} indicates that the bottom sheet is fully expanded.
     * @param extraOffset additional offset passed on to the margin calculation
     */
    @Override
    public void onBottomSheetSlideOffsetChanged(float slideOffset, float extraOffset) {
        BottomSheetOffsetHandler.setBottomMarginToContentContainer(findViewById(R.id.menu_container), slideOffset, extraOffset);
    }

    /**
     * Delegate for injecting the tracking module.
     */
    private static class InjectionDelegate {

        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context ctx) {
            // Throws if no ITrackingModule implementation is registered. Nothing catches it here.
            MVPInjector.inject(ctx, this);
        }

    }

    /**
     * Delegate for injecting the {@link BottomSheetCallbackHandler}.
     */
    private static class BottomSheetCallbackHandlerDelegate {

        @MVPInject
        BottomSheetCallbackHandler mBottomSheetCallbackHandler;

        private void inject(Context ctx) {
            MVPInjector.inject(ctx, this);
        }

        private BottomSheetCallbackHandler getHandler() {
            return mBottomSheetCallbackHandler;
        }

    }

    /**
     * Injects the audio player module. Returns null if exception is thrown because the module is not available.
     */
    private static class OptionalAudioPlayerInjector {

        @MVPInject
        private IAudioPlayerModule mAudioPlayerModule;

        /**
         * {@link MVPInjector#inject(Context, Object)} throws an exception if there is no module with the interface {@link IAudioPlayerModule}.
         * This method catches this exception and leaves the module null.
         */
        public void inject(Context context) {
            try {
                // A RuntimeException is caught, so a missing module leaves the field null instead
                // of stopping onCreate.
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting push module", e);
                mAudioPlayerModule = null;
            }
        }

        /**
         * Returns the audio player module. The injection depends on the call of {@link OptionalAudioPlayerInjector#inject(Context)}.
         *
         * @return the audio player module or null if the module is not available. Returning null is the fallback scenario if there is no implementation for the {@link IAudioPlayerModule}.
         */
        @Nullable
        private IAudioPlayerModule getAudioPlayerModule() {
            return mAudioPlayerModule;
        }

    }
}
