/*
 * Catches web view requests to the sitestat tracking host and sends them again through OkHttp,
 * returning the result as a WebResourceResponse. checkSiteStatRequest adds the publisher id as two
 * query parameters. doSiteStatRequest then rewrites the path to the live or test endpoint and adds
 * browser-style headers, plus a Referer taken from the URL. It sends the request synchronously,
 * and UserAgentInterceptor sets the stored user agent on it. The result is null for URLs that do
 * not match, for IO errors and for responses with no body.
 */
package de.cyvevia.framework.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ComScoreErrorHelper {

    private static final String TAG = ComScoreErrorHelper.class.getSimpleName();
    /**
     * Matched as a substring anywhere in the URL, not only in the host.
     */
    private static final String SITE_STAT_URL_START = "de.sitestat.com";
    private static final String ACCEPT_VALUE = "image/webp,image/apng,image/*,*/*;q=0.8";
    private static final String ACCEPT_ENCODING_VALUE = "gzip, deflate";
    private static final String ACCEPT_LANGUAGE_VALUE = "de-DE,en-US;q=0.9";
    /**
     * Query parameter whose value becomes the Referer header; when it is missing, the Referer is
     * empty.
     */
    private static final String PARAMETER_REFER = "cs_c7amp";
    private static final String PARAMETER_C_12 = "c12";
    private static final String PARAMETER_NS_VID = "ns_vid";
    private static final String HTTP_AGENT_PROPERTY_NAME = "http.agent";

    private static final String CONTENT_ENCODING = "utf-8";

    private final String mUserAgent;
    private final String mPackage;
    /**
     * Not final, so setComScorePublisherId can change it; later checks use the new value.
     */
    private String mComScorePublisherId;
    private final boolean mIsUseLiveTrackingEndpoint;

    ComScoreErrorHelper(@NonNull String comScorePublisherId, @NonNull String userAgent,
                        @NonNull String packageName, boolean isUseLiveTrackingEndpoint) {
        this.mComScorePublisherId = comScorePublisherId;
        this.mUserAgent = userAgent;
        this.mPackage = packageName;
        this.mIsUseLiveTrackingEndpoint = isUseLiveTrackingEndpoint;
    }

    public void setComScorePublisherId(String comScorePublisherId) {
        mComScorePublisherId = comScorePublisherId;
    }

    WebResourceResponse checkSiteStatRequest(String url) {
        WebResourceResponse result = null;
        // For example, a URL ending in ?a=1 becomes ?a=1&c12=<publisher id>&ns_vid=<publisher id>.
        // appendQueryParameter adds values and never replaces them, so any existing c12 stays as
        // well.
        if (url != null && url.contains(SITE_STAT_URL_START)) {
            //manually perform sitestat request again with a proper user agent
            url = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter(PARAMETER_C_12, mComScorePublisherId)
                    .appendQueryParameter(PARAMETER_NS_VID, mComScorePublisherId)
                    .build()
                    .toString();
            result = doSiteStatRequest(url);
        }
        return result;
    }

    private WebResourceResponse doSiteStatRequest(@NonNull String url) {
        WebResourceResponse result = null;
        try {

            // A new client with its own interceptor is built for every request.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(new UserAgentInterceptor(mUserAgent));
            OkHttpClient client = builder.build();

            // Only the path is replaced; the scheme, host and query come from the incoming URL.
            url = replaceComScoreUrlPath(url, mIsUseLiveTrackingEndpoint);

            Request request = new Request.Builder().url(url)
                    .addHeader("Accept", ACCEPT_VALUE)
                    .addHeader("Referer", findRefer(url))
                    .addHeader("Accept_Encoding", ACCEPT_ENCODING_VALUE)
                    .addHeader("Accept-Language", ACCEPT_LANGUAGE_VALUE)
                    .addHeader("X-Requested-With", mPackage)
                    .build();
            // execute blocks the calling thread until the response arrives.
            Response response = client.newCall(request).execute();

            ResponseBody body = response.body();
            if (body != null) {
                // The mime type is null, and the encoding is taken from the content-encoding
                // response header, defaulting to utf-8.
                result = new WebResourceResponse(
                        null,
                        response.header("content-encoding", CONTENT_ENCODING),
                        body.byteStream()
                );
            }
        } catch (IOException e) {
            // IO failures, including network errors thrown by execute, are logged and lead to a
            // null result.
            Log.e(TAG, "error while doing sitestat request", e);
        }
        return result;

    }

    private static String replaceComScoreUrlPath(@NonNull String url, boolean isUseLiveTrackingEndpoint) {
        String siteStatUrl = isUseLiveTrackingEndpoint ?
                "https://de.sitestat.com/mdr/mdr/s" : "https://de.sitestat.com/mdr/test/s";
        Uri uri = Uri.parse(siteStatUrl);
        return Uri.parse(url)
                .buildUpon()
                .path(uri.getPath())
                .build()
                .toString();
    }

    @NonNull
    private static String findRefer(@NonNull String url) {
        String refer = Uri.parse(url).getQueryParameter(PARAMETER_REFER);
        if (refer == null) {
            refer = "";
        }
        return refer;
    }

    public static class UserAgentInterceptor implements Interceptor {
        private final String mUserAgent;

        public UserAgentInterceptor(String userAgent) {
            this.mUserAgent = userAgent;
        }

        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // As a network interceptor this runs after OkHttp adds its default User-Agent, and
            // header replaces that value rather than adding a second one.
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", mUserAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }
}
