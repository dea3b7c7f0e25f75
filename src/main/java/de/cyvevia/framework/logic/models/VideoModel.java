/*
 * Parcelable holder of one stream URL for the video activity. writeToParcel writes the URL as a
 * single string, and the Parcel constructor, reached through CREATOR, reads it back, so a null URL
 * comes back as null.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video to play in {@link de.cyvevia.framework.ui.activities.VideoActivity}: its stream URL.
 */
public class VideoModel implements Parcelable {

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    private final String mUrl;

    /**
     * The URL is kept as given, null included; nothing checks it.
     */
    public VideoModel(String url) {
        mUrl = url;
    }

    protected VideoModel(Parcel in) {
        mUrl = in.readString();
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
