package de.cyvevia.framework.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

/**
 * Helper for the creation of dialogs
 */
public class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Shows a simple dialog with a title, a message, a positive and a negative button
     * A simple OK / Cancel dialog
     *
     * @param context           the context used to create the dialog
     * @param titleId           the string resource for the title text - may be 0 to hide the title
     * @param messageId         the string resource for the message - may be 0 to hide the message
     * @param positiveButtonId  the string resource for the positive button text - may be 0 to hide the button
     * @param negativeButtonId  the string resource for the negative button text - may be 0 to hide the button
     * @param positiveListener  the listener for the positive button - may be null
     * @param negativeListener  the listener for the negative button - may be null
     */
    public static void showSimpleDialog(@Nullable Context context, @StringRes int titleId, @StringRes int messageId, @StringRes int positiveButtonId, @StringRes int negativeButtonId, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable DialogInterface.OnClickListener negativeListener) {
        // A null context shows nothing and reports no error.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // 0 is never a valid resource id, so it serves as "leave this part out".
            if (titleId != 0) {
                builder.setTitle(titleId);
            }
            if (messageId != 0) {
                builder.setMessage(messageId);
            }
            if (positiveButtonId != 0) {
                // With a null listener the button still closes the dialog when clicked.
                builder.setPositiveButton(positiveButtonId, positiveListener);
            }
            if (negativeButtonId != 0) {
                builder.setNegativeButton(negativeButtonId, negativeListener);
            }
            // Builds and shows the dialog at once. The context must be able to host a window, such
            // as an activity.
            builder.show();
        }
    }
}
