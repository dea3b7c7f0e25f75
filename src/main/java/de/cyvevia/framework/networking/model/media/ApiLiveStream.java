/*
 * One stream entry of a live broadcast as Gson reads it: bitrate, profile name, codec, codec id,
 * URL, a label for that URL, and whether the URL is displayed. The live audio content picks among
 * these entries by codec id, and the live video content picks by URL ending.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

public class ApiLiveStream {
    @SerializedName("bitrateAudio")
    private String mAudioBitrate;

    @SerializedName("profileName")
    private String mProfileName;

    @SerializedName("codecAudio")
    private String mAudioCodec;

    @SerializedName("audioCodecId")
    private String mAudioCodecId;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("urlLabel")
    private String mUrlLabel;

    @SerializedName("urlDisplayed")
    private boolean mUrlDisplayed;

    public String getProfileName() {
        return mProfileName;
    }

    public String getAudioCodec() {
        return mAudioCodec;
    }

    public String getAudioCodecId() {
        return mAudioCodecId;
    }

    public String getAudioBitrate() {
        return mAudioBitrate;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUrlLabel() {
        return mUrlLabel;
    }

    public boolean isUrlDisplayed() {
        return mUrlDisplayed;
    }

}
