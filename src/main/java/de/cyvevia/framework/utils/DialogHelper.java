/*
 * Static helpers that build and show AlertDialogs from string resources, doing nothing unless the
 * context is an Activity that is not finishing.
 */
package de.cyvevia.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    private DialogHelper() {

    }

    public static void createSimpleDialog(@Nullable final Context context, @StringRes final int title, @StringRes final int message, @StringRes final int posBtnText, @StringRes final int negBtnText, @Nullable final DialogInterface.OnClickListener posBtnListener, @Nullable final DialogInterface.OnClickListener negBtnListener) {
        // A dialog needs a live activity window, so a null context, a non-activity context or a
        // finishing activity makes the call return without showing anything.
        if (context instanceof Activity && !((Activity)context).isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);

            // A button is added only together with its listener, so passing null for a listener
            // omits that button and its text resource is ignored; with both listeners null the
            // dialog has no buttons.
            if (posBtnListener != null) {
                builder.setPositiveButton(posBtnText, posBtnListener);
            }

            if (negBtnListener != null) {
                builder.setNegativeButton(negBtnText, negBtnListener);
            }
            builder.show();
        }
    }

    public static void createSimpleDialog(Context context, int title, int message, int buttonLabel) {
        if (context instanceof Activity && !((Activity)context).isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            // A null listener still shows the button; tapping it just dismisses the dialog.
            builder.setPositiveButton(buttonLabel, null);
            builder.show();
        }
    }
}
