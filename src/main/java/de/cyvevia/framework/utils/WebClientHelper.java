package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import de.cyvevia.framework.webview.R;

/**
 * Helper for the web view client.
 */
public class WebClientHelper {

    private WebClientHelper() {
    }

    /**
     * @return the app's token for the user agent of the web view, "[app name]/[version name]"
     */
    public static String getUserAgent(Context context) {
        final String appName = context.getString(R.string.app_name).replace(' ', '_');
        try {
            return appName + "/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return appName;
        }
    }
}
