/*
 * Retrofit description of the push registration and subscription endpoints, plus sport data. Every
 * path has a pushnotification segment, so clients from the short createRestClient overload, which
 * adds HeaderInterceptor, send Basic authorization on each of these calls.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.networking.model.push.ApiPushResultModel;
import de.cyvevia.framework.networking.model.push.ApiPushSportData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The POST calls carry all parameters as query entries from the map and send no body. The two
 * subscription reads also take a CacheControl header value.
 */
public interface IApiPushRepository {

    /**
     * Register push token at server.
     */
    @POST("api/v1/pushnotification/tokens/store")
    Call<ApiPushResultModel> registerPush(@QueryMap Map<String, String> queryMap);

    /**
     * Store a push subscription.
     */
    @POST("api/v1/pushnotification/subscriptions/store")
    Call<ApiPushResultModel> subscribeSubscription(@QueryMap Map<String, String> queryMap);

    /**
     * Removes a subscription, taking the same kind of map as the store call.
     */
    @POST("api/v1/pushnotification/subscriptions/remove")
    Call<ApiPushResultModel> removeSubscription(@QueryMap Map<String, String> queryMap);

    /**
     * Get subscription response.
     */
    @GET("api/v1/pushnotification/subscriptions/get")
    Call<ApiPushResultModel> getSubscription(@QueryMap Map<String, String> queryMap,
                                             @Header(IApiArticleRepository.HEADER_CACHE_CONTROL) CacheControl cacheControl);

    /**
     * Get all subscriptions.
     */
    @GET("api/v1/pushnotification/subscriptions/getAll")
    Call<ApiPushResultModel> getAllSubscriptions(@QueryMap Map<String, String> queryMap,
                                                 @Header(IApiArticleRepository.HEADER_CACHE_CONTROL) CacheControl cacheControl);

    /**
     * Get sport data.
     */
    @GET("api/v1/pushnotification/sportData")
    Call<ApiPushSportData> getSportData();
}
