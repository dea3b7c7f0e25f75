/*
 * Retrofit description of the article endpoints: an article list filtered by path, follow-up pages
 * fetched by URL, single articles by id, and articles addressed by a push message's content type
 * and id.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.networking.model.article.ApiArticleStream;
import de.cyvevia.framework.networking.model.article.ApiSingleArticle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IApiArticleRepository {

    /**
     * Header name shared with the push repository; each CacheControl argument is sent as the value
     * of this header.
     */
    String HEADER_CACHE_CONTROL = "Cache-Control";

    @GET("api/v1/appcontent/appdocuments/list/")
    Call<ApiArticleStream> loadArticles(@Query("path") String query,
                                        @Header(HEADER_CACHE_CONTROL) CacheControl cacheControl);

    @GET
    Call<ApiArticleStream> loadArticlePage(@Url String url);

    @GET("api/v1/appcontent/appdocuments/{sophoraId}")
    Call<ApiSingleArticle> loadArticle(@Header(HEADER_CACHE_CONTROL) CacheControl cacheControl,
                                       @Path("sophoraId") String articleId);

    @GET("api/v1/appcontent/pushmsg/{contentTypeId}/{contentId}")
    Call<ApiSingleArticle> loadArticleForPush(@Header(HEADER_CACHE_CONTROL) CacheControl cacheControl,
                                              @Path("contentTypeId") String contentTypeId,
                                              @Path("contentId") String contentId);
}
