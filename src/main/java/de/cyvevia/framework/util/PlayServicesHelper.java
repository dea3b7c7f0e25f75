/*
 * Checks whether Google Play services can be used and, when they cannot and the context is an
 * Activity, shows a dialog. That is either Google's own resolution dialog or a notice that cannot
 * be cancelled. Both methods are synchronized on the class. The static mDialog holds the notice,
 * so repeated failed checks reuse one visible dialog instead of stacking new ones.
 */
package de.cyvevia.framework.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.cyvevia.framework.sharedinterfaces.R;

public class PlayServicesHelper {
    /**
     * Shared across all calls: showDialog sets it, and the OK button sets it back to null.
     */
    private static AlertDialog mDialog;

    /**
     * Request code passed to getErrorDialog, so the Activity can recognise the resolution result.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private PlayServicesHelper() {
        //empty
    }

    public static synchronized boolean checkPlayServices(@NonNull Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int availability = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (availability != ConnectionResult.SUCCESS) {
            // A context that is not an Activity gets no dialog at all, only the false result.
            if (context instanceof Activity && googleApiAvailability.isUserResolvableError(availability)) {
                // Google Play services was not available for some reason.
                googleApiAvailability.getErrorDialog((Activity) context, availability,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else if (context instanceof Activity) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setMessage(R.string.play_services_app_not_functional);
                builder.setPositiveButton(R.string.play_services_ok, (dialog, which) -> {
                    dialog.dismiss();
                    mDialog = null;
                });
                showDialog(builder);
            }
            return false;
        }

        return true;
    }

    private synchronized static void showDialog(AlertDialog.Builder builder) {
        // A new notice appears only when none is stored or the stored one is no longer showing.
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = builder.show();
        }
    }

}
