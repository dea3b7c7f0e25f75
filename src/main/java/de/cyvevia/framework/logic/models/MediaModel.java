/*
 * Parcelable copy of an IMediaModel: type, id, page URL and its media content. The content is
 * itself wrapped as a MediaContentModel, so the whole tree can be parceled. writeToParcel and the
 * parcel constructor move three strings and then the nested parcelable in one shared order. The
 * setters let callers replace fields after copying.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaModel;

public class MediaModel implements IMediaModel, Parcelable {

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    private String mType;
    private String mSophoraId;
    private String mHtmlUrl;
    private MediaContentModel mMediaContent;

    public MediaModel(IMediaModel mediaModel) {
        // The source must be non-null, since its getters are called without a check.
        mType = mediaModel.getType();
        mSophoraId = mediaModel.getSophoraId();
        mHtmlUrl = mediaModel.getHtmlUrl();
        // The nested content is re-wrapped, so getMediaContent returns a MediaContentModel, a
        // narrower type than the interface declares.
        mMediaContent = new MediaContentModel(mediaModel.getMediaContent());
    }

    protected MediaModel(Parcel in) {
        mType = in.readString();
        mSophoraId = in.readString();
        mHtmlUrl = in.readString();
        // The MediaContentModel class loader is passed so the nested object can be rebuilt. It is
        // read last, after the three strings, matching the write order.
        mMediaContent = in.readParcelable(MediaContentModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mSophoraId);
        dest.writeString(mHtmlUrl);
        dest.writeParcelable(mMediaContent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getHtmlUrl() {
        return mHtmlUrl;
    }

    @Override
    public MediaContentModel getMediaContent() {
        return mMediaContent;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setSophoraId(String mSophoraId) {
        this.mSophoraId = mSophoraId;
    }

    public void setHtmlUrl(String mHtmlUrl) {
        this.mHtmlUrl = mHtmlUrl;
    }

    public void setMediaContent(MediaContentModel mMediaContent) {
        this.mMediaContent = mMediaContent;
    }
}
