/*
 * One text part inside an article block as Gson reads it: a type string, the text, a CSS class,
 * styling names and a list of strings, all returned as stored. Both lists start empty when the
 * JSON omits them, so callers get an empty list rather than null in that case.
 */
package de.cyvevia.framework.networking.model.article;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IContentText;

import java.util.ArrayList;
import java.util.List;

public class ApiContentText implements IContentText {

    @SerializedName("type")
    private String mType;

    @SerializedName("text")
    private String mText;

    @SerializedName("cssClass")
    private String mCssClass;

    @SerializedName("styling")
    private List<String> mStyles = new ArrayList<>();

    @SerializedName("list")
    private List<String> mList = new ArrayList<>();

    @Override
    public String getType() {
        return mType;
    }

    @Nullable
    @Override
    public String getText() {
        return mText;
    }

    @Nullable
    @Override
    public String getCssClass() {
        return mCssClass;
    }

    @Nullable
    @Override
    public List<String> getStyles() {
        return mStyles;
    }

    @Nullable
    @Override
    public List<String> getList() {
        return mList;
    }
}
