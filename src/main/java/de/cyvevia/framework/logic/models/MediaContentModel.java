/*
 * Snapshot of media content that can travel in a Parcel: one constructor reads from any
 * IMediaContent, the other restores from a Parcel in the exact order writeToParcel uses, and the
 * getters return the stored values. Broadcast and subtitle entries use private nested classes that
 * are not parcelable, so they are flattened to strings on write and rebuilt on read. The only
 * field that changes after construction is the streams model, through setMediaStreamsModel.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable copy of an IMediaContent, so media content can be kept in saved state. Nested
 * documents, image, streams and tracking are copied into their parcelable models; parts missing in
 * the source stay null.
 */
public class MediaContentModel implements IMediaContent, Parcelable {

    /**
     * Used by Parcel and readParcelable callers to rebuild instances; newArray only allocates,
     * with null entries.
     */
    public static final Creator<MediaContentModel> CREATOR = new Creator<MediaContentModel>() {
        @Override
        public MediaContentModel createFromParcel(Parcel in) {
            return new MediaContentModel(in);
        }

        @Override
        public MediaContentModel[] newArray(int size) {
            return new MediaContentModel[size];
        }
    };

    private String mAspectRatio;
    /**
     * Null when the source had no document list, which parceling keeps apart from an empty list.
     */
    private ArrayList<MediaModel> mAvDocuments;
    private int mDocumentsAudioCount;
    private int mDocumentsVideoCount;
    private int mDuration;
    private MediaBroadcastModel mMediaBroadcast;
    private MediaImageModel mMediaImage;
    private MediaStreamsModel mMediaStreams;
    private MediaTrackingPixelModel mMediaTracking;
    private String mPlayListApiUrl;
    private String mPlayListHtmlUrl;
    private String mRights;
    private String mShortTitle;
    private ArrayList<MediaSubTitleModel> mSubTitles;
    private String mText;
    private String mTitle;
    private String mTopLine;
    private String mTransmissionType;

    /**
     * A null source is accepted and leaves every field null or 0.
     */
    public MediaContentModel(IMediaContent mediaContent) {
        if (mediaContent == null) {
            return;
        }
        mAspectRatio = mediaContent.getAspectRatio();
        // The list is rebuilt with a new MediaModel per document so it can be written with
        // writeTypedList.
        if (mediaContent.getAvDocuments() != null) {
            mAvDocuments = new ArrayList<>();
            for (IMediaModel mediaModel : mediaContent.getAvDocuments()) {
                mAvDocuments.add(new MediaModel(mediaModel));
            }
        }
        mDocumentsAudioCount = mediaContent.getDocumentsAudioCount();
        mDocumentsVideoCount = mediaContent.getDocumentsVideoCount();
        mDuration = mediaContent.getDuration();
        if (mediaContent.getMediaBroadcast() != null) {
            // The broadcast keeps only channel, broadcasting time and start date, the three values
            // writeToParcel later writes.
            mMediaBroadcast = new MediaBroadcastModel(mediaContent.getMediaBroadcast().getChannel(),
                    mediaContent.getMediaBroadcast().getAVBroadcastingTime(), mediaContent.getMediaBroadcast().getStartDate());
        }
        if (mediaContent.getMediaImage() != null) {
            mMediaImage = new MediaImageModel(mediaContent.getMediaImage());
        }
        if (mediaContent.getMediaStreams() != null) {
            mMediaStreams = new MediaStreamsModel(mediaContent.getMediaStreams());
        }
        if (mediaContent.getMediaTracking() != null) {
            mMediaTracking = new MediaTrackingPixelModel(mediaContent.getMediaTracking());
        }
        mPlayListApiUrl = mediaContent.getPlayListApiUrl();
        mPlayListHtmlUrl = mediaContent.getPlayListHtmlUrl();
        mRights = mediaContent.getRights();
        mShortTitle = mediaContent.getShortTitle();
        if (mediaContent.getSubTitles() != null) {
            mSubTitles = new ArrayList<>();
            for (IMediaSubTitle subTitle : mediaContent.getSubTitles()) {
                // Only the URL of each subtitle is kept, which is all MediaSubTitleModel holds.
                mSubTitles.add(new MediaSubTitleModel(subTitle.getUrl()));
            }
        }
        mText = mediaContent.getText();
        mTitle = mediaContent.getTitle();
        mTopLine = mediaContent.getTopLine();
        mTransmissionType = mediaContent.getTransmissionType();
    }

    /**
     * Reads in the order writeToParcel writes. Broadcast and subtitles are written as their
     * strings, a leading byte tells whether the broadcast is present.
     */
    protected MediaContentModel(Parcel in) {
        mAspectRatio = in.readString();
        // Returns null when a null list was written, matching the null case of the other
        // constructor.
        mAvDocuments = in.createTypedArrayList(MediaModel.CREATOR);
        mDocumentsAudioCount = in.readInt();
        mDocumentsVideoCount = in.readInt();
        mDuration = in.readInt();
        // With a 0 byte no strings are read, so the next value read is already the image
        // parcelable.
        if (in.readByte() != 0) {
            mMediaBroadcast = new MediaBroadcastModel(in.readString(), in.readString(), in.readString());
        }
        // Class loaders of the concrete models are passed so readParcelable can find their
        // CREATOR.
        mMediaImage = in.readParcelable(MediaImageModel.class.getClassLoader());
        mMediaStreams = in.readParcelable(MediaStreamsModel.class.getClassLoader());
        mMediaTracking = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        mPlayListApiUrl = in.readString();
        mPlayListHtmlUrl = in.readString();
        mRights = in.readString();
        mShortTitle = in.readString();
        // A null subtitle list was written as null and comes back null here, so mSubTitles stays
        // null instead of empty. Example: two URLs written come back as two MediaSubTitleModel
        // entries in the same order.
        ArrayList<String> subTitleUrls = in.createStringArrayList();
        if (subTitleUrls != null) {
            mSubTitles = new ArrayList<>();
            for (String url : subTitleUrls) {
                mSubTitles.add(new MediaSubTitleModel(url));
            }
        }
        mText = in.readString();
        mTitle = in.readString();
        mTopLine = in.readString();
        mTransmissionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor; adding, removing or moving a
        // field needs the same change on both sides, or every later field is read from the wrong
        // position.
        dest.writeString(mAspectRatio);
        dest.writeTypedList(mAvDocuments);
        dest.writeInt(mDocumentsAudioCount);
        dest.writeInt(mDocumentsVideoCount);
        dest.writeInt(mDuration);
        // Writes 1 or 0 before the three broadcast strings, which have no parcelable form of their
        // own.
        dest.writeByte((byte) (mMediaBroadcast != null ? 1 : 0));
        if (mMediaBroadcast != null) {
            dest.writeString(mMediaBroadcast.mChannel);
            dest.writeString(mMediaBroadcast.mBroadcastingTime);
            dest.writeString(mMediaBroadcast.mStartDate);
        }
        dest.writeParcelable(mMediaImage, flags);
        dest.writeParcelable(mMediaStreams, flags);
        dest.writeParcelable(mMediaTracking, flags);
        dest.writeString(mPlayListApiUrl);
        dest.writeString(mPlayListHtmlUrl);
        dest.writeString(mRights);
        dest.writeString(mShortTitle);
        // Subtitles are reduced to their URLs for the string list; a null list stays null.
        ArrayList<String> subTitleUrls = null;
        if (mSubTitles != null) {
            subTitleUrls = new ArrayList<>();
            for (MediaSubTitleModel subTitle : mSubTitles) {
                subTitleUrls.add(subTitle.mUrl);
            }
        }
        dest.writeStringList(subTitleUrls);
        dest.writeString(mText);
        dest.writeString(mTitle);
        dest.writeString(mTopLine);
        dest.writeString(mTransmissionType);
    }

    @Override
    public int describeContents() {
        // Returns 0, so the content is declared to hold no file descriptors.
        return 0;
    }

    /**
     * The only setter; it replaces the streams without touching other fields, and a null value
     * clears them.
     */
    public void setMediaStreamsModel(MediaStreamsModel mediaStreamsModel) {
        mMediaStreams = mediaStreamsModel;
    }

    @Override
    public String getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    public List<? extends IMediaModel> getAvDocuments() {
        // Returns the internal list itself; null when the source had no documents.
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

    @Override
    public int getDuration() {
        return mDuration;
    }

    /**
     * Returns the private MediaBroadcastModel through the interface, or null when the source had
     * none.
     */
    @Override
    public IMediaBroadcast getMediaBroadcast() {
        return mMediaBroadcast;
    }

    @Override
    public MediaImageModel getMediaImage() {
        return mMediaImage;
    }

    @Override
    public MediaStreamsModel getMediaStreams() {
        return mMediaStreams;
    }

    @Override
    public MediaTrackingPixelModel getMediaTracking() {
        return mMediaTracking;
    }

    @Override
    public String getPlayListApiUrl() {
        return mPlayListApiUrl;
    }

    @Override
    public String getPlayListHtmlUrl() {
        return mPlayListHtmlUrl;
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
        // Same list object on every call; null when no subtitles were given.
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

    /**
     * Immutable holder of the three broadcast strings; the outer class reads its private fields
     * directly when writing the Parcel.
     */
    private static class MediaBroadcastModel implements IMediaBroadcast {
        private final String mChannel;
        private final String mBroadcastingTime;
        private final String mStartDate;

        private MediaBroadcastModel(String channel, String broadcastingTime, String startDate) {
            mChannel = channel;
            mBroadcastingTime = broadcastingTime;
            mStartDate = startDate;
        }

        @Override
        public String getChannel() {
            return mChannel;
        }

        @Override
        public String getAVBroadcastingTime() {
            return mBroadcastingTime;
        }

        @Override
        public String getStartDate() {
            return mStartDate;
        }
    }

    /**
     * Holds one subtitle URL; the outer class reads mUrl directly to flatten subtitles into a
     * string list.
     */
    private static class MediaSubTitleModel implements IMediaSubTitle {
        private final String mUrl;

        private MediaSubTitleModel(String url) {
            mUrl = url;
        }

        @Override
        public String getUrl() {
            return mUrl;
        }
    }
}
