package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.ApiConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Loads the app config. A relative URL resolves against the base URL.
 */
public interface IApiConfigRepository {

    @GET
    Call<ApiConfig> loadConfig(@Url String url);
}
