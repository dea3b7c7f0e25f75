/*
 * Copies the URL of an IMediaDownloads entry into a Parcelable so it can travel in a Parcel.
 * CREATOR rebuilds it through the Parcel constructor, which reads back the one string that
 * writeToParcel writes.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaDownloads;

/**
 * Parcelable copy of one IMediaDownloads entry.
 */
public class MediaDownloadModel implements IMediaDownloads, Parcelable {

    public static final Creator<MediaDownloadModel> CREATOR = new Creator<MediaDownloadModel>() {
        @Override
        public MediaDownloadModel createFromParcel(Parcel in) {
            return new MediaDownloadModel(in);
        }

        @Override
        public MediaDownloadModel[] newArray(int size) {
            return new MediaDownloadModel[size];
        }
    };

    private final String mUrl;

    /**
     * Reads the URL once at construction, so later changes to the source entry are not seen here;
     * a null source throws.
     */
    public MediaDownloadModel(IMediaDownloads mediaDownloads) {
        mUrl = mediaDownloads.getUrl();
    }

    protected MediaDownloadModel(Parcel in) {
        mUrl = in.readString();
    }

    @Override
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
