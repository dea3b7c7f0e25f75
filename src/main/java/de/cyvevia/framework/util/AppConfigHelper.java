package de.cyvevia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * simple helper used for getting information about the app / getting values from the build config
 */
public class AppConfigHelper {

    private static String TAG = "AppConfigHelper";

    private static String KEY_UI_TEST_RUNNING = "key.ui.test.running";

    /**
     * returns the app version name from android manifest
     */
    public static String getAppVersionName(@Nullable Context context) {
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Formats as "versionName (versionCode)", for example "2.3.1 (45)".
                return String.format("%1$s (%2$s)", packageInfo.versionName, packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "error getting app info", e);
            }
        }
        // Returns an empty string, never null, when the context is null or the package lookup
        // fails.
        return "";
    }

    /**
     * returns the app version code from android manifest
     */
    public static int getAppVersionCode(@Nullable Context context) {
        if (context != null) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "error getting app info", e);
            }
        }
        // Returns 0 when the context is null or the package lookup fails.
        return 0;
    }

    /**
     * get a value from the build config by a field name inside of it. it will return the value from BuildConfig.class.
     * However, it does not contain the correct "base path", so we have to guess out the build config path from a given context
     *
     * @param context   the context is needed to calculate the build config path in manifest
     * @param fieldName the name of your field as String
     * @return the value you wanted - you may convert it to a boolean, String, int, ...
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        String packageName = context.getPackageName();

        try {
            // Removes every ".dev" and ".core" occurrence from the name, not only suffixes. For
            // example "a.b.dev" becomes "a.b", and the class looked up is "a.b.BuildConfig".
            packageName = packageName.replace(".dev", "").replace(".core", "");
            Class<?> clazz = Class.forName(packageName + ".BuildConfig");
            // get(null) works only for static fields, which BuildConfig fields are.
            return clazz.getField(fieldName).get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException exception) {
            try {
                // The second attempt maps the "de.cyvevia.smartphone.android" prefix to "com" on the
                // already stripped name. If both lookups fail the method returns null, so callers
                // must check before converting.
                packageName = packageName.replace("de.cyvevia.smartphone.android", "com");
                Class<?> clazz = Class.forName(packageName + ".BuildConfig");
                return clazz.getField(fieldName).get(null);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                Log.e(TAG, "getBuildConfigValue: Could not determine Build Config Field " + fieldName + ", because " + e.getClass().getSimpleName() + " occurred.");
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * apply() writes asynchronously. The flag stays in the default preferences across restarts
     * until it is set again.
     */
    public static void setUITestRunning(Context context, boolean uiTestRunning) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultSharedPreferences
                .edit()
                .putBoolean(KEY_UI_TEST_RUNNING, uiTestRunning)
                .apply();
    }

    public static boolean isUITestRunning(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false if the flag was never stored.
        return defaultSharedPreferences
                .getBoolean(KEY_UI_TEST_RUNNING, false);
    }
}
