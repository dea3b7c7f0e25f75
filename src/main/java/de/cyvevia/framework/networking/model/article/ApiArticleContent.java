/*
 * A single block of article content as Gson reads it: a content-type string plus whichever
 * payloads the block carries. These are text, headline, image, audio, video, a list of text parts,
 * CSS class, author, source and styling names. No getter looks at the type; each returns its field
 * as stored, so scalar and object fields missing from the JSON come back null. The two list fields
 * start as empty lists when the JSON leaves them out.
 */
package de.cyvevia.framework.networking.model.article;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticleContent;
import de.cyvevia.framework.models.article.IContentText;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.networking.model.media.ApiAudioContent;
import de.cyvevia.framework.networking.model.media.ApiMediaImage;
import de.cyvevia.framework.networking.model.media.ApiVideoContent;

import java.util.ArrayList;
import java.util.List;

public class ApiArticleContent implements IArticleContent {

    @SerializedName("contentType")
    private String mContentType;

    @SerializedName("text")
    private String mText;

    @SerializedName("headline")
    private String mHeadline;

    /**
     * The image, audio and video fields use the concrete Api classes so Gson knows which type to
     * build. Their getters expose them only through the framework interfaces.
     */
    @SerializedName("image")
    private ApiMediaImage mImage;

    @SerializedName("audio")
    private ApiAudioContent mAudio;

    @SerializedName("video")
    private ApiVideoContent mVideo;

    /**
     * Holds ApiContentText parts; getTexts returns the list itself, typed as IContentText.
     */
    @SerializedName("texts")
    private List<ApiContentText> mTexts = new ArrayList<>();

    @SerializedName("cssClass")
    private String mCssClass;

    @SerializedName("author")
    private String mAuthor;

    @SerializedName("source")
    private String mSource;

    /**
     * The "styling" key fills this list of style names, which getStyles returns. It is declared as
     * ArrayList, so Gson builds that concrete type.
     */
    @SerializedName("styling")
    private ArrayList<String> mStylings = new ArrayList<>();

    @Override
    public String getContentType() {
        return mContentType;
    }

    @Override
    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    @Nullable
    public String getHeadline() {
        return mHeadline;
    }

    @Nullable
    @Override
    public IMediaImageModel getImage() {
        return mImage;
    }

    @Nullable
    @Override
    public IMediaContent getAudio() {
        return mAudio;
    }

    @Nullable
    @Override
    public IMediaContent getVideo() {
        return mVideo;
    }

    @Nullable
    @Override
    public List<? extends IContentText> getTexts() {
        return mTexts;
    }

    @Nullable
    @Override
    public String getCssClass() {
        return mCssClass;
    }

    @Nullable
    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Nullable
    @Override
    public String getSource() {
        return mSource;
    }

    @Nullable
    @Override
    public List<String> getStyles() {
        return mStylings;
    }
}
