/*
 * Gson-mapped track entry that mostly returns its parsed strings unchanged but derives several
 * values. A status string becomes a TrackTimeStatus, and the start time string becomes a Date. An
 * hours:minutes:seconds duration becomes a count of seconds, and the end time is computed from the
 * start time and that count. Artist image URLs are read through a nested image object in four
 * sizes, each yielding null when the object or that size is absent.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.enums.TrackTimeStatus;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.util.DateTimeHelper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ApiTrackInfo implements ITrackInfo {

    /**
     * Number of colon-separated fields a duration must have to be counted; any other count gives
     * zero seconds.
     */
    private static final int TIME_PARTS_LENGTH = 3;

    @SerializedName("status")
    private String mStatus;
    @SerializedName("id_titel")
    private String mTitleId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubTitle;
    @SerializedName("author")
    private String mAuthor;
    /**
     * Text in yyyy-MM-dd HH:mm:ss form, converted by getStartTime.
     */
    @SerializedName("starttime")
    private String mStartTime;
    @SerializedName("av_id")
    private String mAvId;
    @SerializedName("av_next_id")
    private String mAvNextId;
    /**
     * Expected as hours:minutes:seconds, e.g. 01:02:03.
     */
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("interpret")
    private String mInterpreter;
    @SerializedName("kurzinfo")
    private String mShortInfo;
    @SerializedName("metadatentext")
    private String mMetaDataText;
    @SerializedName("interpret_url")
    private String mInterpreterUrl;
    @SerializedName("transmissiontype")
    private String mTransmissionType;
    @SerializedName("komponist")
    private String mComposer;
    @SerializedName("label")
    private String mLabel;
    @SerializedName("tontr\u00e4ger")
    private String mRecordMedia;
    @SerializedName("artist_image_id")
    private ApiArtistImage mArtistImage;
    /**
     * Primitive, so it reads false when the key is missing.
     */
    @SerializedName("voteallowed")
    private boolean mVotable;

    @Override
    public TrackTimeStatus getStatus() {
        TrackTimeStatus result;
        // mStatus must be non-null because switching on a null String throws; any unrecognised
        // value falls back to COMING, the same as next.
        switch(mStatus) {
        case "next":
            result = TrackTimeStatus.COMING;
            break;
        case "old":
            result = TrackTimeStatus.OLD;
            break;
        case "now":
            result = TrackTimeStatus.NOW;
            break;
        default:
            result = TrackTimeStatus.COMING;
            break;
        }
        return result;
    }

    @Override
    public String getTitleId() {
        return mTitleId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubTitle() {
        return mSubTitle;
    }

    @Override
    public Date getStartTime() {
        // Parsing is delegated to DateTimeHelper with the pattern matching the JSON field's text.
        return DateTimeHelper.getFormattedDate(mStartTime,
                                               "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public Date getEndTime() {
        // Needs getStartTime to return a Date; a malformed duration counts as zero seconds, making
        // the end equal to the start.
        long startMillis = getStartTime().getTime();
        // Seconds times 1000, e.g. 3723 seconds adds 3,723,000 ms to the start.
        long millisOfDuration = TimeUnit.SECONDS.toMillis(1) * getDurationInSeconds();
        return new Date(startMillis + millisOfDuration);
    }

    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Override
    public String getAvId() {
        return mAvId;
    }

    @Override
    public String getAvNextId() {
        return mAvNextId;
    }

    @Override
    public long getDurationInSeconds() {
        long result = 0;
        // mDuration must be non-null; a part that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        String[] parts = mDuration.split(":");
        if (parts.length == TIME_PARTS_LENGTH) {
            // Example: 01:02:03 gives 3600 + 120 + 3 = 3723 seconds, while 02:03 has only two
            // parts and gives 0.
            result += TimeUnit.HOURS.toSeconds(Integer.parseInt(parts[0]))
                    + TimeUnit.MINUTES.toSeconds(Integer.parseInt(parts[1]))
                    + Integer.parseInt(parts[2]);
        }
        return result;
    }

    @Override
    public String getInterpreter() {
        return mInterpreter;
    }

    @Override
    public String getShortInfo() {
        return mShortInfo;
    }

    @Override
    public String getMetaDataText() {
        return mMetaDataText;
    }

    @Override
    public String getInterpreterUrl() {
        return mInterpreterUrl;
    }

    @Override
    public String getTransmissionType() {
        return mTransmissionType;
    }

    @Override
    public String getComposer() {
        return mComposer;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getRecordMedia() {
        return mRecordMedia;
    }

    @Override
    public String getImage1x1Small() {
        String result = null;

        if (mArtistImage != null) {
            // Each of the four image getters follows this pattern, picking one size and aspect
            // ratio from the artist image and returning its URL or null.
            ApiArtistImage.ApiArtistImageAttributes imageAttributes = mArtistImage.getSmall1x1ImageAttributes();
            if (imageAttributes != null) {
                result = imageAttributes.getUrl();
            }
        }

        return result;
    }

    @Override
    public String getImage1x1Big() {
        String result = null;

        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes imageAttributes = mArtistImage.getBig1x1ImageAttributes();
            if (imageAttributes != null) {
                result = imageAttributes.getUrl();
            }
        }

        return result;
    }

    @Override
    public String getImage16x9Small() {
        String result = null;

        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes imageAttributes = mArtistImage.getSmall16x9ImageAttributes();
            if (imageAttributes != null) {
                result = imageAttributes.getUrl();
            }
        }

        return result;
    }

    @Override
    public String getImage16x9Big() {
        String result = null;

        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes imageAttributes = mArtistImage.getBig16x9ImageAttributes();
            if (imageAttributes != null) {
                result = imageAttributes.getUrl();
            }
        }

        return result;
    }

    @Override
    public boolean isVotable() {
        return mVotable;
    }
}
