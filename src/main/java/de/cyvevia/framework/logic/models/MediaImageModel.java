/*
 * Parcelable snapshot of an IMediaImageModel, so image metadata can travel through Android
 * Parcels. The copy constructor reads the id, rights, caption, title, alt text and four image URLs
 * from the source once. The parcel constructor and writeToParcel move the same nine strings in the
 * same order. The URL getters return whatever was captured at copy time.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.utils.Constants;

public class MediaImageModel implements IMediaImageModel, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side alone
     * shifts every later value into the wrong field; for example, the caption would land in
     * mRights.
     */
    protected MediaImageModel(Parcel in) {
        mSophoraId = in.readString();
        mRights = in.readString();
        mCaption = in.readString();
        mTitle = in.readString();
        mAllText = in.readString();
        m16x9BigImageUrl = in.readString();
        m16x9SmallImageUrl = in.readString();
        m1x1BigImageUrl = in.readString();
        m1x1SmallImageUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<MediaImageModel> CREATOR = new Creator<MediaImageModel>() {
        @Override
        public MediaImageModel createFromParcel(Parcel in) {
            return new MediaImageModel(in);
        }

        @Override
        public MediaImageModel[] newArray(int size) {
            return new MediaImageModel[size];
        }
    };

    private String mSophoraId;
    private String mRights;
    private String mCaption;
    private String mTitle;
    /**
     * Holds the alt text returned by getAltText.
     */
    private String mAllText;
    private String m16x9BigImageUrl;
    private String m16x9SmallImageUrl;
    private String m1x1BigImageUrl;
    private String m1x1SmallImageUrl;
    private Integer width;

    /**
     * A null source is accepted and leaves every field null, so the getters then return null. The
     * image URLs are copied at Constants.DEFAULT_IMAGE_WIDTH, the width that the callers ask for.
     */
    public MediaImageModel(IMediaImageModel mediaImageModel) {
        if (mediaImageModel != null) {
            mSophoraId = mediaImageModel.getSophoraId();
            mRights = mediaImageModel.getRights();
            mCaption = mediaImageModel.getCaption();
            mTitle = mediaImageModel.getTitle();
            mAllText = mediaImageModel.getAltText();
            m16x9BigImageUrl = mediaImageModel.get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
            m16x9SmallImageUrl = mediaImageModel.get16x9SmallImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
            m1x1BigImageUrl = mediaImageModel.get1x1BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
            m1x1SmallImageUrl = mediaImageModel.get1x1SmallImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
        }
    }

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getCaption() {
        return mCaption;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getAltText() {
        return mAllText;
    }

    @Override
    public String get16x9BigImageUrl(int width) {
        // The width argument is ignored: asking for width 320 or 1024 returns the same stored URL.
        return m16x9BigImageUrl;
    }

    @Override
    public String get16x9SmallImageUrl(int width) {
        return m16x9SmallImageUrl;
    }

    @Override
    public String get1x1BigImageUrl(int width) {
        return m1x1BigImageUrl;
    }

    @Override
    public String get1x1SmallImageUrl(int width) {
        return m1x1SmallImageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings, written in the order the parcel constructor reads them.
        dest.writeString(mSophoraId);
        dest.writeString(mRights);
        dest.writeString(mCaption);
        dest.writeString(mTitle);
        dest.writeString(mAllText);
        dest.writeString(m16x9BigImageUrl);
        dest.writeString(m16x9SmallImageUrl);
        dest.writeString(m1x1BigImageUrl);
        dest.writeString(m1x1SmallImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
