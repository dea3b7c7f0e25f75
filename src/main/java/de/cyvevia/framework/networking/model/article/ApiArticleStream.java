/*
 * Holds one page of parsed articles together with the raw "nextPage" string of the response.
 */
package de.cyvevia.framework.networking.model.article;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped page of the article list.
 */
public class ApiArticleStream implements IArticleStream {

    @SerializedName("articles")
    private List<ApiSingleArticle> mArticles = new ArrayList<>();

    @SerializedName("nextPage")
    private String mNextPage;

    @Override
    public List<? extends IArticle> getArticles() {
        // The parsed list itself; it stays empty when the response has no "articles" key.
        return mArticles;
    }

    /**
     * Null when the key is absent, because nothing else sets the field.
     */
    @Nullable
    @Override
    public String getNextPage() {
        return mNextPage;
    }
}
