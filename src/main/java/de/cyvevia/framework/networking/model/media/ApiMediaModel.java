/*
 * Gson-mapped media item whose type string decides which of several parsed content blocks is the
 * active one. Only getMediaContent ties the fields together: it returns the block matching mType
 * and ignores the others.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;

public class ApiMediaModel implements IMediaModel {

    @SerializedName("type")
    private String mType;
    @SerializedName("sophoraId")
    private String mSophoraId;
    @SerializedName("htmlUrl")
    private String mHtmlUrl;
    @SerializedName("video")
    private ApiVideoContent mVideoContent;
    @SerializedName("videoLivestream")
    private ApiLiveVideoContent mVideoLiveContent;
    @SerializedName("audio")
    private ApiAudioContent mAudioContent;
    @SerializedName("audioLivestream")
    private ApiLiveAudioContent mAudioLiveContent;
    /**
     * Parsed with the same class as the audio block.
     */
    @SerializedName("avContainer")
    private ApiAudioContent mAvContainer;

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getHtmlUrl() {
        return mHtmlUrl;
    }

    @Override
    public IMediaContent getMediaContent() {
        // mType must be non-null because switching on a null String throws; a type outside the
        // five cases, or a matching block absent from the JSON, yields null.
        IMediaContent result = null;
        switch(mType) {
        case "video":
            result = mVideoContent;
            break;
        case "videoLivestream":
            result = mVideoLiveContent;
            break;
        case "audio":
            result = mAudioContent;
            break;
        case "audioLivestream":
            result = mAudioLiveContent;
            break;
        case "avContainer":
            result = mAvContainer;
            break;
        }
        return result;
    }

}
