/*
 * Image URLs grouped by aspect ratio, read by Gson from the "16x9" and "1x1" keys. Each getter
 * reaches into one ratio and returns null when that ratio is absent, so callers need not check the
 * ratio object first.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

public class ApiImageVariants {
    @SerializedName("16x9")
    private ApiImageVariant mSixteenToNine;

    @SerializedName("1x1")
    private ApiImageVariant mOneToOne;

    public String getSixteenToNineBigUrl() {
        if (mSixteenToNine != null) {
            return mSixteenToNine.getBigUrl();
        }
        return null;
    }

    public String getSixteenToNineSmallUrl() {
        if (mSixteenToNine != null) {
            return mSixteenToNine.getSmallUrl();
        }
        return null;
    }

    public String getOneToOneBigUrl() {
        if (mOneToOne != null) {
            return mOneToOne.getBigUrl();
        }
        return null;
    }

    public String getOneToOneSmallUrl() {
        if (mOneToOne != null) {
            return mOneToOne.getSmallUrl();
        }
        return null;
    }
}
