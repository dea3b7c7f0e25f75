package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Pair;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.enums.DeepLinkType;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.sharedinterfaces.R;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.util.DeepLinkHelper;

/**
 * A base activity that provides handling of lifecycle related interactions
 * and forwards them to the tracking module.
 *
 * @param <T> {@link MVPPresenter} which is managing {@link ABaseActivity}'s
 */
public abstract class ABaseActivity<T extends MVPPresenter> extends MVPActivity<T> {

    /**
     * Set in onCreate. Every later lifecycle callback dereferences it, so it must exist before
     * onStart.
     */
    private InjectorDelegate mInjectorDelegate;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before subclasses call setContentView, so views are
        // inflated with the application's configuration.
        adjustFontScale();

        // Injection goes into a separate holder with the application context, so this activity's
        // own fields are never touched by the injector.
        mInjectorDelegate = new InjectorDelegate();
        mInjectorDelegate.inject(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        // Re-applied before super.onRestart, so a configuration change made while stopped is in
        // place before the activity restarts.
        adjustFontScale();
        super.onRestart();
    }

    /**
     * {@inheritDoc}
     *
     * called on activity start
     */
    @Override
    protected void onStart() {
        super.onStart();
        mInjectorDelegate.mTrackingModule.onActivityStart();
    }

    /**
     * {@inheritDoc}
     *
     * called on app in foreground
     */
    @Override
    protected void onResume() {
        super.onResume();
        mInjectorDelegate.mTrackingModule.onActivityResume();
    }

    /**
     * {@inheritDoc}
     *
     * called on app background before {@link #onStop()}
     */
    @Override
    protected void onPause() {
        super.onPause();
        mInjectorDelegate.mTrackingModule.onActivityPause();
    }

    /**
     * called on app background after {@link #onPause()}
     */
    @Override
    protected void onStop() {
        // Tracking is told about the stop before super.onStop, mirroring onStart, where it is told
        // after super.onStart.
        mInjectorDelegate.mTrackingModule.onActivityStop();
        super.onStop();
    }

    /**
     * Extracts Bundle with DeepLink information from intent if possible
     *
     * @param intent to check for DeepLink
     * @return Bundle containing all data if received intent has one
     */
    @Nullable
    protected Bundle getDeepLinkBundle(final Intent intent) {
        Bundle b = intent.getExtras();
        // The intent data URI is considered whether or not the intent also has extras.
        if (b != null || intent.getData() != null) {
            // An explicit deep-link extra takes priority over the intent's data URI.
            final Pair<DeepLinkType, String> extra = b != null ? DeepLinkHelper.readDeepLinkExtra(b, getResources().getBoolean(R.bool.read_msg_api_id)) : null;
            if (extra != null) {
                return DeepLinkHelper.createDeepLinkBundle(extra, b);
            } else {
                final Uri data = intent.getData();
                if (data != null && data.isHierarchical()) {
                    final String dataString = intent.getDataString();
                    return DeepLinkHelper.createDeepLinkBundle(new Pair<>(DeepLinkType.DYNAMIC_LINK, dataString));
                }
            }
        }
        return null;
    }

    /**
     * Extracts Bundle with DeepLink information from intent if possible
     *
     * @return Bundle containing all data if received intent has one
     */
    @Nullable
    protected Bundle getDeepLinkBundle() {
        return getDeepLinkBundle(getIntent());
    }

    /**
     * Applies the application's configuration and display metrics (e.g. font scale)
     * to this activity's resources
     */
    private void adjustFontScale() {
        // Overwrites this activity's configuration and display metrics in place with the
        // application's, so the font scale follows the application context.
        final Context context = getApplicationContext();
        final Configuration configuration = getResources().getConfiguration();
        configuration.setTo(context.getResources().getConfiguration());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        metrics.setTo(context.getResources().getDisplayMetrics());
    }

    /**
     * Called when fragment stack for fragment presented by this activity changes.
     */
    @SuppressWarnings("WeakerAccess")
    public void onChildFragmentStackChanged() {
    }

    /**
     * Called when a fragment of this activity resumes
     *
     * @param fragment that resumed
     */
    @SuppressWarnings("WeakerAccess")
    public void onFragmentResumed(final ATopLevelFragment fragment) {
    }

    /**
     * Holder for the injected tracking module. It is populated by MVPInjector, not by the
     * activity.
     */
    private static class InjectorDelegate {

        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
