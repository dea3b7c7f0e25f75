// Stand-in for Play services' GoogleApiAvailability: the stand-in device has Play services, so the
// check answers SUCCESS; the rest comes from the served play-services-basement.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog naming the error; its button opens the fix (install or update) where there is one. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        Intent resolution = getErrorResolutionIntent(activity, errorCode, null);
        return new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (resolution != null) {
                        activity.startActivityForResult(resolution, requestCode);
                    }
                })
                .create();
    }
}
