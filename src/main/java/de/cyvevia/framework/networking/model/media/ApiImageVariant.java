/*
 * A pair of image URLs for one aspect ratio, read by Gson from "big" and "small".
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

public class ApiImageVariant {
    @SerializedName("big")
    private String mBigUrl;

    @SerializedName("small")
    private String mSmallUrl;

    public String getBigUrl() {
        return mBigUrl;
    }

    public String getSmallUrl() {
        return mSmallUrl;
    }
}
