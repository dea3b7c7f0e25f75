/*
 * Parcelable copy of an IMediaStreams: adaptive, high-quality and low-quality URLs plus a list of
 * downloads, each re-wrapped as a MediaDownloadModel. The copy constructor converts the source
 * downloads one by one. writeToParcel writes the three URLs and then the list, and the private
 * parcel constructor reads them back in that order.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

public class MediaStreamsModel implements IMediaStreams, Parcelable {

    public static final Creator<MediaStreamsModel> CREATOR = new Creator<MediaStreamsModel>() {
        @Override
        public MediaStreamsModel createFromParcel(Parcel in) {
            return new MediaStreamsModel(in);
        }

        @Override
        public MediaStreamsModel[] newArray(int size) {
            return new MediaStreamsModel[size];
        }
    };

    private String mAdaptiveStreamingUrl;
    private String mHighQuality;
    private String mLowQuality;
    /**
     * Initialised up front so getDownloads returns an empty list, not null, when the source has no
     * downloads, unless setMediaDownloadModel later replaces it.
     */
    private ArrayList<MediaDownloadModel> mMediaDownloadModel = new ArrayList<>();

    private MediaStreamsModel(Parcel in) {
        mAdaptiveStreamingUrl = in.readString();
        mHighQuality = in.readString();
        mLowQuality = in.readString();
        final ArrayList mediaDownloadModels = new ArrayList();
        // readList fills the field directly and uses the MediaDownloadModel class loader to
        // rebuild each element.
        in.readList(mMediaDownloadModel, MediaDownloadModel.class.getClassLoader());
        mMediaDownloadModel.addAll(mediaDownloadModels);
    }

    public MediaStreamsModel(IMediaStreams mediaStreams) {
        // The source itself must be non-null, since its getters are called unchecked.
        mAdaptiveStreamingUrl = mediaStreams.getAdaptiveStreamingUrl();
        mHighQuality = mediaStreams.getHighQualityUrl();
        mLowQuality = mediaStreams.getLowQualityUrl();
        final List<? extends IMediaDownloads> downloads = mediaStreams.getDownloads();
        // A null download list is skipped and leaves the field empty. A source with two downloads
        // yields two MediaDownloadModel entries in the same order.
        if (downloads != null) {
            Stream.of(downloads).forEach(mediaDownloadModel -> mMediaDownloadModel.add(new MediaDownloadModel(mediaDownloadModel)));
        }
    }

    @Override
    public String getAdaptiveStreamingUrl() {
        return mAdaptiveStreamingUrl;
    }

    @Override
    public String getHighQualityUrl() {
        return mHighQuality;
    }

    @Override
    public String getLowQualityUrl() {
        return mLowQuality;
    }

    public void setAdaptiveStreamingUrl(String mAdaptiveStreamingUrl) {
        this.mAdaptiveStreamingUrl = mAdaptiveStreamingUrl;
    }

    public void setHighQuality(String mHighQuality) {
        this.mHighQuality = mHighQuality;
    }

    public void setLowQuality(String mLowQuality) {
        this.mLowQuality = mLowQuality;
    }

    public void setMediaDownloadModel(ArrayList<MediaDownloadModel> mMediaDownloadModel) {
        this.mMediaDownloadModel = mMediaDownloadModel;
    }

    @Override
    public List<? extends MediaDownloadModel> getDownloads() {
        return mMediaDownloadModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAdaptiveStreamingUrl);
        dest.writeString(mHighQuality);
        dest.writeString(mLowQuality);
        // writeList stores each element together with its class, which readList needs to rebuild
        // the MediaDownloadModel instances.
        dest.writeList(mMediaDownloadModel);
    }
}
