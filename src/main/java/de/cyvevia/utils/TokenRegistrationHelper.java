/*
 * Sends a new push token to the server on a background thread and then brings the breaking push
 * setting in line with the server's subscriptions. The token is stored in settings whenever the
 * server returns any response. Subscriptions are fetched only when that response reports success.
 */
package de.cyvevia.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSubscription;
import de.cyvevia.framework.module.R;
import de.cyvevia.framework.modules.ISettingsModule;

public class TokenRegistrationHelper {
    private static final String TAG = TokenRegistrationHelper.class.getName();

    public static void sendRegistrationToServer( @NonNull final Context context, final String oldToken, final String token,
                                                 @NonNull final IPushLogic pushLogic, @NonNull final ISettingsModule settingsModule ) {
        Log.d( TAG, "New Token received" );
        // Only whether an old token exists is logged, never its value.
        Log.d( TAG, "Old Token present: " + ( oldToken != null ) );

        doInBackground( () -> {
            // The old token is sent only when it differs from the new one; if they are equal, null
            // goes in its place. token must be non-null for the equals call.
            final IPushResultModel response = pushLogic.registerPushToken( token, context.getString( R.string.request_app_name ), "GCM", token.equals( oldToken ) ? null : oldToken, context.getString( R.string.request_useragent_android ) );
            if ( response != null ) {
                settingsModule.setPushToken( token );

                if ( response.getResult() ) {
                    final IPushResultModel getSubscriptionsResponse = pushLogic.getSubscriptions( token, context.getString( R.string.request_app_name ) );

                    if ( getSubscriptionsResponse != null ) {
                        // A matching subscription turns breaking pushes on. Nothing here turns
                        // them off, so a setting that was already enabled stays enabled.
                        for ( final IPushSubscription subscription : getSubscriptionsResponse.getSubscriptions() ) {
                            if ( subscription.getContentType().equals( context.getString( R.string.request_subscription_channel_breaking ) ) ) {
                                settingsModule.enableBreakingPushNotifications( true );
                            }
                        }
                    }
                }
            }
        } );
    }

    /**
     * Wraps the runnable in an AsyncTask and starts it. Nothing is returned to the caller or
     * posted back to the UI thread.
     */
    private static void doInBackground( @NonNull final Runnable task ) {
        final AsyncTask<Void, Void, Void> async = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground( Void... voids ) {
                task.run();
                return null;
            }
        };
        async.execute();
    }

}
