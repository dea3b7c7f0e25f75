package de.cyvevia.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

/**
 * Helper for connectivity checks
 */
public class ConnectivityHelper {

    private ConnectivityHelper() {
    }

    /**
     * checks if the user is currently online
     *
     * @return true if there is a network link, false if not
     */
    public static boolean isOnline(@Nullable Context context) {
        ConnectivityManager connectivityManager = null;
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo netInfo = null;
        if (connectivityManager != null) {
            netInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Returns false for a null context, a missing connectivity service or no active network.
        // True means a network link exists, not that the internet is reachable.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Checks if the device is currently connected via wifi or ethernet
     *
     * @param context the context of the current state
     * @return true if there is an active wifi or ethernet connection, false if not
     */
    public static boolean hasWifi(@Nullable Context context) {
        NetworkInfo networkInfo = null;
        if (context != null && context.getApplicationContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }
        }

        // -1 matches neither accepted type, so having no active network yields false.
        int networkInfoType = networkInfo != null ? networkInfo.getType() : -1;

        // Only wifi and ethernet count. A mobile data connection returns false.
        return networkInfoType == ConnectivityManager.TYPE_WIFI || networkInfoType == ConnectivityManager.TYPE_ETHERNET;
    }
}
