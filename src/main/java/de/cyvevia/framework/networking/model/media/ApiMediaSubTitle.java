/*
 * Maps one subtitle entry of a media item to its URL, which stays null if the "url" key is
 * missing.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaSubTitle;

/**
 * Gson-mapped subtitle file of a video.
 */
public class ApiMediaSubTitle implements IMediaSubTitle {
    @SerializedName("url")
    private String mUrl;

    @Override
    public String getUrl() {
        return mUrl;
    }
}
