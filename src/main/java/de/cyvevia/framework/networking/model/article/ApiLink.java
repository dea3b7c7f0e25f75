/*
 * A link as Gson reads it from "linkType", "text" and "url". getType returns the "linkType" value,
 * so the JSON key and the getter name differ.
 */
package de.cyvevia.framework.networking.model.article;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.ILink;

public class ApiLink implements ILink {
    @SerializedName("linkType")
    private String mLinkType;

    @SerializedName("text")
    private String mText;

    @SerializedName("url")
    private String mUrl;

    @Override
    public String getType() {
        return mLinkType;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
