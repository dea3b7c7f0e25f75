/*
 * Maps the tracking object of a media item into a tree of nested classes. ApiAtiPixel holds the
 * custom variables map and links to ApiAtiPage, which names the page, and to ApiAtiRichMedia,
 * which holds the media parameters. The outer class exposes only the pixel, and callers reach the
 * page and rich media through it. Any step may yield null when its JSON object is missing.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IAtiPage;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IAtiRichMedia;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.HashMap;
import java.util.Map;

/**
 * Gson-mapped tracking data of a media item: the "ati" object with custom vars, page and rich
 * media parts.
 */
public class ApiMediaTracking implements IMediaTrackingPixel {
    /**
     * Null when the response has no "ati" object; getAtiPixel then returns null.
     */
    @SerializedName("ati")
    private ApiAtiPixel mAtiPixel;

    @Override
    public IAtiPixel getAtiPixel() {
        return mAtiPixel;
    }

    /**
     * Holds the three parts of the ati object, read through IAtiPixel.
     */
    public static class ApiAtiPixel implements IAtiPixel {
        /**
         * Keyed "1" to "16"; a missing key reads as null.
         */
        @SerializedName("customVars")
        private Map<String, String> mCustomVars = new HashMap<>();
        @SerializedName("page")
        private ApiAtiPage mPage;
        @SerializedName("richMedia")
        private ApiAtiRichMedia mRichMedia;

        @Override
        public String getCustomVar(String key) {
            // Looks the key up as a string, so getCustomVar("3") returns the value stored under
            // "3". The null check stops a null map from throwing and returns null instead.
            return mCustomVars != null ? mCustomVars.get(key) : null;
        }

        @Override
        public IAtiPage getPage() {
            return mPage;
        }

        @Override
        public IAtiRichMedia getRichMedia() {
            return mRichMedia;
        }
    }

    /**
     * Page naming data: three chapter levels, a second level and a page name. All are raw strings
     * that stay null when their keys are absent.
     */
    public static class ApiAtiPage implements IAtiPage {
        @SerializedName("chapter1")
        private String mChapter1;
        @SerializedName("chapter2")
        private String mChapter2;
        @SerializedName("chapter3")
        private String mChapter3;
        @SerializedName("level2")
        private String mLevel2;
        @SerializedName("name")
        private String mName;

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
     * Rich media parameters; the two int fields read 0 when their keys are absent, and the strings
     * read null.
     */
    public static class ApiAtiRichMedia implements IAtiRichMedia {
        @SerializedName("refreshDuration")
        private int mRefreshDuration;
        @SerializedName("mediaType")
        private String mMediaType;
        @SerializedName("mediaLevel2")
        private String mMediaLevel2;
        @SerializedName("mediaLabel")
        private String mMediaLabel;
        @SerializedName("mediaTheme1")
        private String mMediaTheme1;
        @SerializedName("mediaTheme2")
        private String mMediaTheme2;
        @SerializedName("mediaTheme3")
        private String mMediaTheme3;
        @SerializedName("broadcastMode")
        private String mBroadcastMode;
        /**
         * Separate from the duration in AApiMediaContent; this value comes from the tracking
         * object.
         */
        @SerializedName("duration")
        private int mDuration;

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
            return mBroadcastMode;
        }

        @Override
        public int getDuration() {
            return mDuration;
        }
    }
}
