/*
 * Wraps a push repository to register a device push token, to check, add, remove and list content
 * subscriptions, and to fetch sport data. Each call builds a string map of named parameters and
 * runs a blocking Retrofit request. Failures are logged and become a null return instead of an
 * exception, except that an HTTP failure in getSubscriptions gives an empty model. Optional
 * parameters that are null are left out of the map instead of being sent empty. The check,
 * subscribe and unsubscribe calls share getSubscriptionQueryMap, so they send the same parameter
 * set.
 */
package de.cyvevia.framework.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;
import de.cyvevia.framework.networking.IApiPushRepository;
import de.cyvevia.framework.networking.model.push.ApiPushResultModel;
import de.cyvevia.framework.networking.model.push.ApiPushSportData;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class PushLogic implements IPushLogic {

    private static final String TAG = "PushLogic";
    /**
     * These are the parameter names placed in every request map. Renaming one changes what the
     * server receives for that value.
     */
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_APPNAME = "appName";
    private static final String PARAM_CONTENTTYPE = "contentType";
    private static final String PARAM_CONTENTID = "contentId";
    private static final String PARAM_NOTIFICATIONTYPE = "notificationType";
    private static final String PARAM_PREVIOUSTOKEN = "previousToken";
    private static final String PARAM_USERAGENT = "userAgent";
    /**
     * This field is not assigned in this class, so it must be injected before any method runs.
     */
    @MVPInject
    private IApiPushRepository mApiPushRepository;

    @Override
    public IPushResultModel registerPushToken(@NonNull String token, @NonNull String appName,
                                              @NonNull String notificationType,
                                              @Nullable String previousToken, @NonNull String userAgent) {
        try {
            // The registration map gets token, appName, notificationType and userAgent, plus
            // previousToken when one is given.
            HashMap<String, String> params = new HashMap<>();
            params.put(PARAM_TOKEN, token);
            params.put(PARAM_APPNAME, appName);
            params.put(PARAM_NOTIFICATIONTYPE, notificationType);
            // A first registration passes a null previousToken, so the key is left out entirely.
            if (previousToken != null) {
                params.put(PARAM_PREVIOUSTOKEN, previousToken);
            }
            params.put(PARAM_USERAGENT, userAgent);

            // The call blocks until the server answers or an IOException is thrown.
            Response<ApiPushResultModel> resoponse = mApiPushRepository.registerPush(params).execute();
            if (resoponse != null && resoponse.isSuccessful()) {
                return resoponse.body();
            } else {
                // Logs the HTTP status message when there is a response, or a fixed text when the
                // response is null.
                Log.e(TAG, resoponse == null ? "response is null" : resoponse.message());
                return null;
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
            // A network failure is returned as null, the same as an HTTP failure, so callers
            // cannot tell the two apart.
            return null;
        }

    }

    @Override
    public IPushResultModel isSubscriptionAvailable(@NonNull String token,
                                                    @NonNull String appName,
                                                    @NonNull String contentType,
                                                    @Nullable String contentId) {
        try {
            // The same four-key map is sent by subscribeSubscription and unSubscribeSubscription.
            HashMap<String, String> params = getSubscriptionQueryMap(token, appName, contentType, contentId);

            // The request passes CacheControl.NO_CACHE, as getSubscriptions does.
            Response<ApiPushResultModel> response = mApiPushRepository.getSubscription(params, CacheControl.NO_CACHE).execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                // A failed request returns null like a network error, so it is not taken for
                // "not subscribed".
                return null;
            }
        } catch (IOException ex) {
            // Unlike the HTTP-failure branch above, a network error is logged.
            Log.e(TAG, ex.toString());
            return null;
        }
    }

    @Override
    public IPushResultModel subscribeSubscription(@NonNull String token,
                                                  @NonNull String appName,
                                                  @NonNull String contentType,
                                                  @Nullable String contentId) {
        try {
            // The map is built from the same inputs as the availability check, so both requests
            // refer to the same subscription.
            HashMap<String, String> params = getSubscriptionQueryMap(token, appName, contentType, contentId);
            Response<ApiPushResultModel> response =
                    mApiPushRepository.subscribeSubscription(params).execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                // A successful HTTP response can still return a null body, which the caller also
                // sees as null.
                Log.e(TAG, response == null ? "response is null" : response.message());
                return null;
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
            return null;
        }
    }

    @Override
    public IPushResultModel unSubscribeSubscription(@NonNull String token,
                                                    @NonNull String appName,
                                                    @NonNull String contentType,
                                                    @Nullable String contentId) {
        try {
            HashMap<String, String> params = getSubscriptionQueryMap(token, appName, contentType, contentId);
            Response<ApiPushResultModel> response =
                    mApiPushRepository.removeSubscription(params).execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                Log.e(TAG, response == null ? "response is null" : response.message());
                return null;
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
            return null;
        }
    }

    @Override
    public IPushResultModel getSubscriptions(@NonNull String token,
                                             @NonNull String appName) {
        try {
            // Listing needs only the token and app name, with no content type or id.
            HashMap<String, String> params = new HashMap<>();
            params.put(PARAM_TOKEN, token);
            params.put(PARAM_APPNAME, appName);

            // The request passes CacheControl.NO_CACHE here too.
            Response<ApiPushResultModel> response = mApiPushRepository.getAllSubscriptions(params, CacheControl.NO_CACHE).execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                // An HTTP failure gives an empty model, and a network error gives null.
                return new ApiPushResultModel();
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
            // A network failure gives null, while an HTTP failure gives an empty model, so callers
            // can tell the two apart.
            return null;
        }
    }

    @Override
    public IPushSportData getSportData() {
        try {
            // This request takes no parameters and returns the body unchanged on success.
            Response<ApiPushSportData> response = mApiPushRepository.getSportData().execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            } else {
                Log.e(TAG, response == null ? "response is null" : response.message());
                return null;
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
            return null;
        }
    }

    /**
     * Builds the map for the three single-subscription calls. It always has token, appName and
     * contentType, and contentId only when it is not null.
     */
    @NonNull
    private static HashMap<String, String> getSubscriptionQueryMap(@NonNull String token,
                                                                   @NonNull String appName,
                                                                   @NonNull String contentType,
                                                                   @Nullable String contentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_APPNAME, appName);
        params.put(PARAM_CONTENTTYPE, contentType);
        // A null contentId leaves the key out instead of sending an empty value.
        if (contentId != null) {
            params.put(PARAM_CONTENTID, contentId);
        }
        return params;
    }
}
