/*
 * Fills four observable strings with the app version, OS release, device name and a shortened push
 * token, so that a bound view can show them. Both constructors create the observables, so they
 * exist before onPresenterCreated sets them. That hook injects the settings module from the
 * context and then sets each value once. The push token is read only when injection produced a
 * settings module, so mPushId may never be set.
 */
package de.cyvevia.framework.presenter;

import android.os.Build;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.util.AppConfigHelper;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * App Information page settings page
 */
public class AppInfoPresenter extends BaseFragmentPresenter {

    /* ------------------------------------------------------------------- */

    private static final String TAG = AppInfoPresenter.class.getSimpleName();

    /* ------------------------------------------------------------------- */

    @MVPInject
    ISettingsModule mSettingsModule;

    /**
     * These bound fields are set only in onPresenterCreated.
     */
    public final ObservableString mAppVersion;
    public final ObservableString mOsVersion;
    public final ObservableString mDevice;
    public final ObservableString mPushId;

    /* ------------------------------------------------------------------- */

    public AppInfoPresenter(@Nullable INavigationHandler listener) {
        super(listener);
        mAppVersion = new ObservableString();
        mOsVersion = new ObservableString();
        mDevice = new ObservableString();
        mPushId = new ObservableString();

    }

    public AppInfoPresenter(@Nullable INavigationHandler listener, @Nullable IFragmentNavigationHandler nestedFragmentListener) {
        super(listener, nestedFragmentListener);
        mAppVersion = new ObservableString();
        mOsVersion = new ObservableString();
        mDevice = new ObservableString();
        mPushId = new ObservableString();
    }

    /* ------------------------------------------------------------------- */

    /**
     * Gets the manufacturer of this device.
     *
     * @return Returns the manufacturer name as string.
     */
    private static String getManufacturer() {
        // A null Build.MANUFACTURER is treated as empty, so the capitalising step below never
        // dereferences null.
        String result = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        // Upper-cases only the first character, e.g. "xyz" becomes "Xyz". An empty string is
        // returned as it is, because charAt(0) would throw on it.
        return result.length() > 0 ? String.valueOf(result.charAt(0)).toUpperCase() + result.substring(1) : result;
    }

    /* ------------------------------------------------------------------- */

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        // Injection needs a context. Without one, mSettingsModule stays null and the push id is
        // skipped.
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
        if (mSettingsModule != null) {
            String token = mSettingsModule.getPushToken();
            // Keeps the last five characters, e.g. "abcdefgh" shows "defgh". A token of five or
            // fewer characters is shown whole, and an empty token is shown as a dash.
            String shortenedToken = token.length() > 5 ?
                    token.substring(token.length() - 5) : token.isEmpty() ? "-" : token;
            mPushId.set(shortenedToken);
        }
        mAppVersion.set(AppConfigHelper.getAppVersionName(getContext()));
        mOsVersion.set(Build.VERSION.RELEASE);
        // Joins the capitalised manufacturer and the model with a dash, e.g. "Xyz - X1".
        mDevice.set(getManufacturer() + " - " + Build.MODEL);
    }
}
