/*
 * Contract for loading article streams, single articles and article pages, and for recording and
 * querying when articles were read.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IArticleLogic {

    IArticleStream getArticleStream(@NonNull Context context, @NonNull CacheControl cacheControl);

    IArticleStream getArticle(@NonNull String id);

    IArticleStream getArticleFromPush(@NonNull String url, @NonNull String articleId);

    IArticleStream getArticlePage(String url);

    void markAsRead(String articleId);

    void markAllAsUnread();

    @Nullable
    Date getLastReadTime(String articleId);

    /**
     * The returned map is keyed by article id.
     */
    Map<String, Date> getLastReadTime(List<? extends IArticle> articles);
}
