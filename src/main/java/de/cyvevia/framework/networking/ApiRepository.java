/*
 * Builds Retrofit service implementations on top of a configured OkHttp client. The short
 * createRestClient adds a logging interceptor and a header interceptor, then hands off to the full
 * version. The full version installs the given interceptors, a network interceptor that rewrites
 * cache headers, a disk cache shared across calls, 30-second timeouts and a Gson converter. The
 * two interceptor classes work with the cache: one forces cached answers while offline, and the
 * other makes responses cacheable for a minute when the server forbids caching.
 */
package de.cyvevia.framework.networking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.networking.adapter.ApiGeometriesTypeAdapter;
import de.cyvevia.framework.networking.model.traffic.ApiGeometries;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRepository {

    private static final String CACHE_DIRECTORY = "okHttpCache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the maximum on-disk size of the response cache.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    private static final int TIMEOUT_IN_SECONDS = 30;
    private static final int DEFAULT_CACHE_TIME = 60;

    /**
     * Shared by every client built here, and guarded by the class lock in createRestClient.
     */
    private static Cache sCache;

    private ApiRepository() {
    }

    public static <T> T createRestClient(@NonNull Context context,
                                         @NonNull Class<T> iRestService,
                                         @NonNull String baseUrl) {
        List<Interceptor> interceptors = new ArrayList<>();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only for apps built with the debuggable flag; otherwise the logger is
        // still added but set to NONE.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        interceptors.add(httpLoggingInterceptor);

        // Order matters: OkHttp runs application interceptors in the order they are added, so the
        // logger sees each request before HeaderInterceptor adds its header or cache control.
        interceptors.add(new HeaderInterceptor(context));

        return createRestClient(context, iRestService, baseUrl, interceptors);
    }

    public static <T> T createRestClient(@NonNull Context context,
                                         @NonNull Class<T> iRestService,
                                         @NonNull String baseUrl,
                                         @NonNull Collection<Interceptor> interceptors) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Stream.of(interceptors).forEach(okHttpClientBuilder::addInterceptor);
        // As a network interceptor it runs below the cache, so the headers it rewrites are the
        // ones the cache uses to decide what to store.
        okHttpClientBuilder.addNetworkInterceptor(new CacheHeaderNetworkInterceptor());
        String cacheDirectoryPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        File cacheDirectory = new File(cacheDirectoryPath, CACHE_DIRECTORY);
        Cache cache;
        // One cache per directory: several open on the same one would corrupt its entries.
        synchronized (ApiRepository.class) {
            // A client built with a different cache directory replaces the shared cache for later
            // clients. Earlier clients keep the instance they were given.
            if (sCache == null || !sCache.directory().equals(cacheDirectory)) {
                sCache = new Cache(cacheDirectory, CACHE_SIZE);
            }
            cache = sCache;
        }
        okHttpClientBuilder.cache(cache);
        okHttpClientBuilder.connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build()
                .create(iRestService);
    }

    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(ApiGeometries.class, new ApiGeometriesTypeAdapter());
        // Lenient parsing accepts JSON that strict Gson would reject. Pretty printing affects only
        // serialized output such as request bodies.
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    private static class HeaderInterceptor implements Interceptor {

        private final Context mContext;

        private HeaderInterceptor(Context context) {
            mContext = context.getApplicationContext();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // When offline, FORCE_CACHE makes the request use only the cache, so a stored response
            // is returned without touching the network.
            if (!ADataModule.isOnline(mContext)) {
                builder.cacheControl(okhttp3.CacheControl.FORCE_CACHE);
            }

            // Matches whole path segments: api/v1/pushnotification/tokens/store gets the
            // Authorization header, but a segment that merely contains the word does not.
            if (chain.request().url() != null
                    && chain.request().url().pathSegments() != null
                    && chain.request().url().pathSegments().contains("pushnotification")) {
                builder.addHeader("Authorization", getBasicAuth());
            }

            return chain.proceed(builder.build());
        }

        /**
         * Builds a Basic credential: user and password are joined by a colon, turned into bytes
         * with the platform default charset, Base64-encoded without line breaks and prefixed with
         * "Basic ".
         */
        private static String getBasicAuth() {
            String appUser = "<APP_USER>";
            String appPassword = "<APP_PASSWORD>";
            String basicCredentials = appUser + ":" + appPassword;
            String basicAuth = "Basic ";
            String basicAuthUtf8;
            try {
                byte[] bytes = basicCredentials.getBytes(Charset.defaultCharset());
                basicAuthUtf8 = basicAuth + new String(Base64.encode(bytes, Base64.NO_WRAP), "US-ASCII");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
            return basicAuthUtf8;
        }
    }

    private static class CacheHeaderNetworkInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request().newBuilder().build());
            String cacheControl = response.header("Cache-Control");

            if (cacheControl == null
                    || cacheControl.contains("no-store")
                    || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate")
                    || cacheControl.contains("max-age=0")) {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + DEFAULT_CACHE_TIME)
                        .build();
            }
            return response;
        }
    }
}
