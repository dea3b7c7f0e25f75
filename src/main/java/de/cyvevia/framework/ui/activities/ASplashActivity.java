/*
 * Splash screen that sets its layout, lets subclasses start the main activity, and can show a
 * blocking force-update dialog linking to the store. Each startActivity call through this class
 * adds this activity's own deep link data to the outgoing intent and increments the app-start
 * counter in the presenter's settings module.
 */
package de.cyvevia.framework.ui.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.interfaces.IOnForceUpdateListener;
import de.cyvevia.framework.presenter.SplashPresenter;
import de.cyvevia.framework.util.DeepLinkHelper;

/**
 * The launch activity that gets shown when the user first loads your app
 */
public abstract class ASplashActivity extends ABaseActivity<SplashPresenter> implements
        IOnForceUpdateListener {

    private static final String TAG = ASplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * starts MainActivity together with forward of every DeepLinkExtra
     */
    protected abstract void startMainActivity();

    @Override
    public void showForceUpdateDialog(final Dialog dialog) {
        Log.d(TAG, "force update");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the neutral button is the only way to act on the dialog.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.force_update_alert_title));

        ASplashActivity activity = this;
        builder.setMessage(getString(R.string.force_update_alert_message))
                .setNeutralButton(getString(R.string.force_update_alert_confirm_android),
                        (dialogInterface, which) -> {
                            // The market URI is built from the app_rate_id string resource.
                            final Uri playStoreUri = Uri.parse(
                                    "market://details?id=" + activity.getString(R.string.app_rate_id));
                            final Intent intent = new Intent(Intent.ACTION_VIEW,
                                    playStoreUri);
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, R.string.can_find_app,
                                        Toast.LENGTH_LONG).show();
                            }
                        });
        builder.show();
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent skips the deep link merge, but the start is still counted and null is
        // still passed to super.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null == bundle) {
                bundle = new Bundle();
            }
            // The deep link is read from this splash activity's own launch intent, not from the
            // intent being started.
            final Bundle deepLinkBundle = getDeepLinkBundle();

            if (deepLinkBundle != null) {
                intent.putExtras(DeepLinkHelper.addDeepLinkToBundle(bundle, deepLinkBundle));
            }
        }
        // Every call through this override counts, including the store intent from the
        // force-update dialog, which also gets the deep link extras. Example: a count of 4 becomes
        // 5.
        mPresenter.mSettingsModule.setAppStarts(mPresenter.mSettingsModule.getAppStarts() + 1);
        super.startActivity(intent);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    public void skip() {
        // Finishing right after starting the main activity removes the splash from the back stack,
        // so back from the main screen does not return here.
        startMainActivity();
        finish();
    }

    @LayoutRes
    protected int getLayoutId() {
        // Subclasses may override this to use a different splash layout.
        return R.layout.activity_splash;
    }
}
