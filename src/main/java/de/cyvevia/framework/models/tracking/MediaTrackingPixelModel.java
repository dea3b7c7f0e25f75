/*
 * Deep-copies tracking data from any IMediaTrackingPixel into nested private holders so it can be
 * written to a Parcel. The outer model, AtiPixel, AtiPage and AtiRichMedia each have a copy
 * constructor from the interface, a Parcel constructor and a writeToParcel, and each reader takes
 * its fields in exactly the order its writer wrote them. Each optional part is preceded by a
 * presence byte (1 present, 0 absent), which the reader checks before reading the part. All fields
 * are final, so the copy does not change after construction.
 */
package de.cyvevia.framework.models.tracking;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IAtiPage;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IAtiRichMedia;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable copy of an IMediaTrackingPixel, so a player's tracking data survives saved state and
 * intents. Custom vars "1" to "16", the page and the rich media values are copied; a missing pixel,
 * page or rich media part stays null.
 */
public class MediaTrackingPixelModel implements IMediaTrackingPixel, Parcelable {

    /**
     * Only custom var keys "1" up to this number are copied and parceled; any other key, such as
     * "0" or "17", reads back as null.
     */
    private static final int CUSTOM_VAR_COUNT = 16;

    /**
     * Android rebuilds the object through this field, which hands the Parcel to the Parcel
     * constructor.
     */
    public static final Creator<MediaTrackingPixelModel> CREATOR = new Creator<MediaTrackingPixelModel>() {
        @Override
        public MediaTrackingPixelModel createFromParcel(Parcel in) {
            return new MediaTrackingPixelModel(in);
        }

        @Override
        public MediaTrackingPixelModel[] newArray(int size) {
            return new MediaTrackingPixelModel[size];
        }
    };

    /**
     * Null when the source model or its ATI pixel was null.
     */
    @Nullable
    private final AtiPixel mAtiPixel;

    /**
     * A null model and a model with a null pixel both give a copy without a pixel, whose
     * getAtiPixel returns null.
     */
    public MediaTrackingPixelModel(@Nullable IMediaTrackingPixel trackingPixel) {
        IAtiPixel atiPixel = trackingPixel != null ? trackingPixel.getAtiPixel() : null;
        mAtiPixel = atiPixel != null ? new AtiPixel(atiPixel) : null;
    }

    protected MediaTrackingPixelModel(Parcel in) {
        // Reads the presence byte written by writeToParcel; the pixel data follows only when that
        // byte is non-zero.
        mAtiPixel = in.readByte() != 0 ? new AtiPixel(in) : null;
    }

    @Nullable
    @Override
    public IAtiPixel getAtiPixel() {
        return mAtiPixel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence flag goes first and the pixel data after it, which is the order the Parcel
        // constructor reads.
        dest.writeByte((byte) (mAtiPixel != null ? 1 : 0));
        if (mAtiPixel != null) {
            mAtiPixel.writeToParcel(dest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copy of the IAtiPixel values. The custom var map always holds all sixteen keys, even when
     * some values are null, so the parcel layout is always sixteen strings.
     */
    private static class AtiPixel implements IAtiPixel {
        private final Map<String, String> mCustomVars = new HashMap<>();
        @Nullable
        private final AtiPage mPage;
        @Nullable
        private final AtiRichMedia mRichMedia;

        AtiPixel(IAtiPixel pixel) {
            // Asks the source for each key from "1" to "16"; any other keys of the source are
            // dropped.
            for (int i = 1; i <= CUSTOM_VAR_COUNT; i++) {
                mCustomVars.put(String.valueOf(i), pixel.getCustomVar(String.valueOf(i)));
            }
            // A null page or rich media part stays null instead of becoming an empty holder.
            mPage = pixel.getPage() != null ? new AtiPage(pixel.getPage()) : null;
            mRichMedia = pixel.getRichMedia() != null ? new AtiRichMedia(pixel.getRichMedia()) : null;
        }

        AtiPixel(Parcel in) {
            // Reads sixteen strings in key order 1 to 16, the same order writeToParcel writes
            // them; a null value comes back as null.
            for (int i = 1; i <= CUSTOM_VAR_COUNT; i++) {
                mCustomVars.put(String.valueOf(i), in.readString());
            }
            // The page flag and page data come before the rich media flag, so these two lines must
            // keep their order.
            mPage = in.readByte() != 0 ? new AtiPage(in) : null;
            mRichMedia = in.readByte() != 0 ? new AtiRichMedia(in) : null;
        }

        void writeToParcel(Parcel dest) {
            // Values are written by key, not by iterating the map, so the HashMap's iteration
            // order does not affect the layout.
            for (int i = 1; i <= CUSTOM_VAR_COUNT; i++) {
                dest.writeString(mCustomVars.get(String.valueOf(i)));
            }
            // Each optional part gets its own flag byte; without it the reader could not tell a
            // missing page from the start of the rich media data.
            dest.writeByte((byte) (mPage != null ? 1 : 0));
            if (mPage != null) {
                mPage.writeToParcel(dest);
            }
            dest.writeByte((byte) (mRichMedia != null ? 1 : 0));
            if (mRichMedia != null) {
                mRichMedia.writeToParcel(dest);
            }
        }

        @Override
        public String getCustomVar(String key) {
            // Keys are decimal strings without leading zeros: "3" finds a value, but "03" does
            // not.
            return mCustomVars.get(key);
        }

        @Nullable
        @Override
        public IAtiPage getPage() {
            return mPage;
        }

        @Nullable
        @Override
        public IAtiRichMedia getRichMedia() {
            return mRichMedia;
        }
    }

    /**
     * Copy of the five page strings, parceled in the order chapter 1, chapter 2, chapter 3, level
     * 2, name.
     */
    private static class AtiPage implements IAtiPage {
        private final String mChapter1;
        private final String mChapter2;
        private final String mChapter3;
        private final String mLevel2;
        private final String mName;

        AtiPage(IAtiPage page) {
            mChapter1 = page.getChapter1();
            mChapter2 = page.getChapter2();
            mChapter3 = page.getChapter3();
            mLevel2 = page.getLevel2();
            mName = page.getName();
        }

        /**
         * Must read in the same order as writeToParcel below; swapping two lines would silently
         * swap those values after a round trip.
         */
        AtiPage(Parcel in) {
            mChapter1 = in.readString();
            mChapter2 = in.readString();
            mChapter3 = in.readString();
            mLevel2 = in.readString();
            mName = in.readString();
        }

        void writeToParcel(Parcel dest) {
            dest.writeString(mChapter1);
            dest.writeString(mChapter2);
            dest.writeString(mChapter3);
            dest.writeString(mLevel2);
            dest.writeString(mName);
        }

        @Override
        public String getChapter1() {
            return mChapter1;
        }

        @Override
        public String getChapter2() {
            return mChapter2;
        }

        @Override
        public String getChapter3() {
            return mChapter3;
        }

        @Override
        public String getLevel2() {
            return mLevel2;
        }

        @Override
        public String getName() {
            return mName;
        }
    }

    /**
     * Copy of the rich media values, parceled as seven strings between two ints.
     */
    private static class AtiRichMedia implements IAtiRichMedia {
        private final int mRefreshDuration;
        private final String mMediaType;
        private final String mMediaLevel2;
        private final String mMediaLabel;
        private final String mMediaTheme1;
        private final String mMediaTheme2;
        private final String mMediaTheme3;
        private final String mBroadCastMode;
        private final int mDuration;

        AtiRichMedia(IAtiRichMedia richMedia) {
            mRefreshDuration = richMedia.getRefreshDuration();
            mMediaType = richMedia.getMediaType();
            mMediaLevel2 = richMedia.getMediaLevel2();
            mMediaLabel = richMedia.getMediaLabel();
            mMediaTheme1 = richMedia.getMediaTheme1();
            mMediaTheme2 = richMedia.getMediaTheme2();
            mMediaTheme3 = richMedia.getMediaTheme3();
            mBroadCastMode = richMedia.getBroadCastMode();
            mDuration = richMedia.getDuration();
        }

        /**
         * Reads the refresh duration first and the duration last as ints, with the seven strings
         * between them, mirroring writeToParcel; reading an int where a string was written would
         * shift every following field.
         */
        AtiRichMedia(Parcel in) {
            mRefreshDuration = in.readInt();
            mMediaType = in.readString();
            mMediaLevel2 = in.readString();
            mMediaLabel = in.readString();
            mMediaTheme1 = in.readString();
            mMediaTheme2 = in.readString();
            mMediaTheme3 = in.readString();
            mBroadCastMode = in.readString();
            mDuration = in.readInt();
        }

        /**
         * This order is the layout the Parcel constructor above depends on.
         */
        void writeToParcel(Parcel dest) {
            dest.writeInt(mRefreshDuration);
            dest.writeString(mMediaType);
            dest.writeString(mMediaLevel2);
            dest.writeString(mMediaLabel);
            dest.writeString(mMediaTheme1);
            dest.writeString(mMediaTheme2);
            dest.writeString(mMediaTheme3);
            dest.writeString(mBroadCastMode);
            dest.writeInt(mDuration);
        }

        @Override
        public int getRefreshDuration() {
            return mRefreshDuration;
        }

        @Override
        public String getMediaType() {
            return mMediaType;
        }

        @Override
        public String getMediaLevel2() {
            return mMediaLevel2;
        }

        @Override
        public String getMediaLabel() {
            return mMediaLabel;
        }

        @Override
        public String getMediaTheme1() {
            return mMediaTheme1;
        }

        @Override
        public String getMediaTheme2() {
            return mMediaTheme2;
        }

        @Override
        public String getMediaTheme3() {
            return mMediaTheme3;
        }

        @Override
        public String getBroadCastMode() {
            return mBroadCastMode;
        }

        @Override
        public int getDuration() {
            return mDuration;
        }
    }
}
