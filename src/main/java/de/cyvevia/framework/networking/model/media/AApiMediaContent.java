/*
 * Base class of the Gson-mapped media content types. It holds the JSON fields that every type
 * shares and returns them through the IMediaContent getters, while subclasses add the stream and
 * playlist parts. Nested JSON objects are mapped into ApiMediaBroadcast, ApiMediaImage,
 * ApiMediaTracking, ApiMediaModel and ApiMediaSubTitle. The getters return the stored references
 * themselves.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.List;

/**
 * Gson-mapped fields shared by every media content type. Streams and playlist links differ per type
 * and are left to the subclasses. Absent keys stay null, or 0 for the numbers.
 */
public abstract class AApiMediaContent implements IMediaContent {

    @SerializedName("aspectRatio")
    private String mAspectRatio;
    /**
     * Unlike several other models, this has no default list: an absent "avDocuments" key leaves it
     * null, and getAvDocuments passes that null on.
     */
    @SerializedName("avDocuments")
    private List<ApiMediaModel> mAvDocuments;
    /**
     * Counts are taken as the server sends them; nothing here checks them against the size of
     * mAvDocuments.
     */
    @SerializedName("documentsAudioCount")
    private int mDocumentsAudioCount;
    @SerializedName("documentsVideoCount")
    private int mDocumentsVideoCount;
    /**
     * In seconds.
     */
    @SerializedName("duration")
    private int mDuration;
    @SerializedName("broadcast")
    private ApiMediaBroadcast mBroadcast;
    @SerializedName("image")
    private ApiMediaImage mImage;
    @SerializedName("tracking")
    private ApiMediaTracking mTracking;
    @SerializedName("rights")
    private String mRights;
    @SerializedName("shortTitle")
    private String mShortTitle;
    /**
     * Also null, not empty, when the key is absent.
     */
    @SerializedName("subtitles")
    private List<ApiMediaSubTitle> mSubTitles;
    @SerializedName("text")
    private String mText;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("topline")
    private String mTopLine;
    @SerializedName("transmissionType")
    private String mTransmissionType;

    @Override
    public String getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * May return null, so callers must check before iterating.
     */
    @Override
    public List<? extends IMediaModel> getAvDocuments() {
        return mAvDocuments;
    }

    @Override
    public int getDocumentsAudioCount() {
        return mDocumentsAudioCount;
    }

    @Override
    public int getDocumentsVideoCount() {
        return mDocumentsVideoCount;
    }

    /**
     * Zero when the key is absent, so a 0 cannot distinguish an unknown length from a real length
     * of zero.
     */
    @Override
    public int getDuration() {
        return mDuration;
    }

    /**
     * Null when the response has no "broadcast" object; the same holds for the image and tracking
     * getters.
     */
    @Override
    public IMediaBroadcast getMediaBroadcast() {
        return mBroadcast;
    }

    @Override
    public IMediaImageModel getMediaImage() {
        return mImage;
    }

    @Override
    public IMediaTrackingPixel getMediaTracking() {
        return mTracking;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getShortTitle() {
        return mShortTitle;
    }

    @Override
    public List<? extends IMediaSubTitle> getSubTitles() {
        return mSubTitles;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getTopLine() {
        return mTopLine;
    }

    @Override
    public String getTransmissionType() {
        return mTransmissionType;
    }
}
