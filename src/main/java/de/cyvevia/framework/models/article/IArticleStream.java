package de.cyvevia.framework.models.article;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A page of articles. The URL of the next page is null on the last page.
 */
public interface IArticleStream {
    List<? extends IArticle> getArticles();

    @Nullable
    String getNextPage();
}
