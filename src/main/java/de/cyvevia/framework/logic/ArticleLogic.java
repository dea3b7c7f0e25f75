/*
 * Loads articles through a Retrofit API and tracks read state in a local database. Each fetch runs
 * its call synchronously with execute() and returns the parsed body as an IArticleStream. It
 * throws ApiErrorException for an unsuccessful status or an empty body, and wraps I/O failures in
 * RuntimeException. Read-state methods pass straight through to the database repository. All three
 * collaborators are field-injected, so they must be set before any method runs.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.networking.IApiArticleRepository;
import de.cyvevia.framework.networking.model.article.ApiArticleStream;
import de.cyvevia.framework.networking.model.article.ApiSingleArticle;
import de.cyvevia.framework.persistence.IDbArticleRepository;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ArticleLogic implements IArticleLogic {

    /**
     * Calls from this repository are executed on the calling thread, so every fetch method blocks
     * and must be kept off the main thread.
     */
    @MVPInject
    private IApiArticleRepository mApiArticleRepository;

    @MVPInject
    private IDbArticleRepository mDbArticleRepository;

    @MVPInject
    private ISettingsModule mSettingsModule;

    @Override
    public IArticleStream getArticleStream(@NonNull Context context, @NonNull CacheControl cacheControl) {
        try {
            String apiLocationPath;
            // A null settings module falls into the else branch, so the test path is used unless
            // the module exists and reports the test path disabled.
            if (mSettingsModule != null && !mSettingsModule.isTestPathEnable()) {
                apiLocationPath = context.getString(R.string.api_article_path);
            } else {
                apiLocationPath = context.getString(R.string.api_article_path_test_path);
            }

            Response<ApiArticleStream> response = mApiArticleRepository.loadArticles(apiLocationPath, cacheControl).execute();
            if (response != null && response.isSuccessful()) {
                ApiArticleStream articleStream = response.body();
                if (articleStream != null) {
                    return articleStream;
                }
            }
            // Reached for a non-2xx status or a null body; the response passed in may itself be
            // null.
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IArticleStream getArticleFromPush(@NonNull String url, @NonNull String articleId) {
        try {
            // Push-triggered loads always bypass the cache and address the article by both its url
            // and its id.
            Response<ApiSingleArticle> response = mApiArticleRepository.loadArticleForPush(CacheControl.NO_CACHE, url, articleId).execute();
            if (response != null && response.isSuccessful()) {
                ApiSingleArticle article = response.body();
                if (article != null) {
                    return article;
                }
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IArticleStream getArticle(@NonNull String id) {
        try {
            Response<ApiSingleArticle> response = mApiArticleRepository.loadArticle(CacheControl.NO_CACHE, id).execute();
            if (response != null && response.isSuccessful()) {
                ApiSingleArticle article = response.body();
                if (article != null) {
                    return article;
                }
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IArticleStream getArticlePage(String url) {
        try {
            // Unlike the other loaders, this call passes no cache mode.
            Response<ApiArticleStream> response = mApiArticleRepository.loadArticlePage(url).execute();
            if (response != null && response.isSuccessful()) {
                ApiArticleStream articleStream = response.body();
                if (articleStream != null) {
                    return articleStream;
                }
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void markAsRead(String articleId) {
        mDbArticleRepository.markAsRead(articleId);
    }

    @Override
    public void markAllAsUnread() {
        mDbArticleRepository.markAllAsUnread();
    }

    @Nullable
    @Override
    public Date getLastReadTime(String articleId) {
        return mDbArticleRepository.getLastReadDate(articleId);
    }

    @Override
    public Map<String, Date> getLastReadTime(List<? extends IArticle> articles) {
        Map<String, Date> dateMap = new HashMap<>();
        // Makes one database lookup per article. A repeated id keeps the last value, a null date
        // is stored as a null value, and an empty list yields an empty map.
        Stream.of(articles).forEach(article -> dateMap.put(article.getId(), getLastReadTime(article.getId())));
        return dateMap;
    }
}
