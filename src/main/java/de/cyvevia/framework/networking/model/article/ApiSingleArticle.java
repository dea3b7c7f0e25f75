/*
 * Maps one article: its id from the "sophoraId" key, its title, content blocks and links. Because
 * it also implements IArticleStream, a single loaded article can go through the same code that
 * consumes article pages. In that role, getArticles wraps the article in a one-element list and
 * getNextPage reports no further page.
 */
package de.cyvevia.framework.networking.model.article;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleContent;
import de.cyvevia.framework.models.article.IArticleStream;
import de.cyvevia.framework.models.article.ILink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gson-mapped article. Loaded on its own, it is a stream holding just itself.
 */
public class ApiSingleArticle implements IArticle, IArticleStream {

    @SerializedName("sophoraId")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private List<ApiArticleContent> mContents = new ArrayList<>();

    @SerializedName("links")
    private List<ApiLink> mLinks = new ArrayList<>();

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public List<? extends IArticleContent> getContents() {
        return mContents;
    }

    @Override
    public List<? extends ILink> getLinks() {
        return mLinks;
    }

    @Override
    public List<? extends IArticle> getArticles() {
        // An immutable list of size one, so adding to it throws UnsupportedOperationException.
        return Collections.singletonList(this);
    }

    @Nullable
    @Override
    public String getNextPage() {
        // Always null, so no second page follows the single article.
        return null;
    }
}
