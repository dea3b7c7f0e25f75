/*
 * Presenter of the contact page. Its click handlers open the store page for rating, or start an
 * email to the editors or to support, and each does nothing without a context. Emails are built as
 * an ACTION_SEND intent and wrapped in a chooser. The chooser prefers apps that handle mailto
 * links and falls back to any app that accepts the send intent. The support mail gets the app
 * version, OS release and device appended to its body. A missing store app is reported with a
 * toast.
 */
package de.cyvevia.framework.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;

import java.util.List;
import java.util.Stack;

/**
 * Presenter of the contact page
 */
public class ContactPresenter extends BaseFragmentPresenter {

    /**
     * The full class name is used as the log tag.
     */
    private static final String TAG = ContactPresenter.class.getName();

    public ContactPresenter(@Nullable INavigationHandler listener) {
        super(listener);
    }

    public ContactPresenter(@Nullable INavigationHandler listener, @Nullable IFragmentNavigationHandler nestedFragmentListener) {
        super(listener, nestedFragmentListener);
    }

    /**
     * Opens the store listing of the app named by the app_rate_id string.
     */
    public void onAppRateClicked(View v) {
        if (getContext() != null) {
            launchMarket(getContext());
        }
    }

    public void onEditorsEmailClick(View v) {
        Context context = getContext();
        if (context != null) {
            launchEmail(context,
                    context.getString(R.string.contact_to_editors_mail_address),
                    context.getString(R.string.contact_to_editors_mail_subject),
                    ""); // Send without pre filled text.
        }
    }

    public void onAppSupportClicked(View v) {
        Context context = getContext();
        if (context != null) {
            // The body is the support text followed by label/value pairs on separate lines, e.g.
            // the version label, then "1.2 (34)", then the OS label, then the release.
            String appInfo = context.getString(R.string.app_support_mail_text) + "\n"
                    + context.getString(R.string.info_version) + "\n" + getAppVersionName(context) + "\n"
                    + context.getString(R.string.info_os) + "\n" + Build.VERSION.RELEASE + "\n"
                    + context.getString(R.string.info_device) + "\n" + getManufacturer() + " - " + Build.MODEL;
            launchEmail(context,
                    context.getString(R.string.app_support_mail_address),
                    context.getString(R.string.app_support_mail_subject),
                    appInfo); // Send with pre filled text
        }
    }

    private void launchMarket(Context context) {
        // The market: scheme is handled by a store app. If none is installed, startActivity throws
        // and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + context.getString(R.string.app_rate_id));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.can_find_app, Toast.LENGTH_LONG).show();
        }
    }

    private void launchEmail(Context context, String to_email, String subject, String text) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type makes the send intent match email clients rather than every
        // share target.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to_email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        // The recipient is also used to build the mailto URI that picks the candidate apps.
        context.startActivity(createEmailOnlyChooserIntent(context, emailIntent, "Send Email", to_email));
    }

    private Intent createEmailOnlyChooserIntent(Context context, Intent source,
                                                CharSequence chooserTitle, String mailto) {
        Stack<Intent> intents = new Stack<>();
        // A mailto intent finds the apps that actually handle email. The fuller send intent is
        // then addressed to each of them.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailto, null));
        List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(i, 0);

        for (ResolveInfo ri : activities) {
            // Copies the prepared send intent and pins it to one package, so each chooser entry
            // opens that app with the subject and text filled in.
            Intent target = new Intent(source);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }

        if (!intents.isEmpty()) {
            // The first pinned intent becomes the chooser target and the rest are offered as extra
            // entries. With three mail apps, one is the target and two go into
            // EXTRA_INITIAL_INTENTS.
            Intent chooserIntent = Intent.createChooser(intents.remove(0),
                    chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[intents.size()]));

            return chooserIntent;
        } else {
            // If no mailto handler was found, falls back to a chooser over the unpinned send
            // intent.
            return Intent.createChooser(source, chooserTitle);
        }
    }

    /**
     * Returns an empty string when the context is null.
     */
    private static String getAppVersionName(@Nullable Context context) {
        String version = "";

        if (context != null) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Formats the version name and code, e.g. versionName "1.2" and versionCode 34
                // give "1.2 (34)". If the lookup fails, the empty string is kept.
                version = String.format("%1$s (%2$s)", pInfo.versionName, pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "error getting app info", e);
            }
        }

        return version;
    }

    /**
     * Same capitalising rule as on the info page: the first character is upper-cased, and a null
     * or empty manufacturer gives an empty string.
     */
    private static String getManufacturer() {
        String result = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return result.length() > 0 ? String.valueOf(result.charAt(0)).toUpperCase() + result.substring(1) : result;
    }
}
