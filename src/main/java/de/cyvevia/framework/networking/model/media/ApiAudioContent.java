/*
 * Audio media content as Gson reads it, with all stream URLs in one ApiMediaStreams object. The
 * playlist links come from an optional playlist object, so both playlist getters return null when
 * it is missing.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaStreams;

public class ApiAudioContent extends AApiMediaContent {
    @SerializedName("streams")
    private ApiMediaStreams mStreams;

    @SerializedName("playlist")
    private ApiPlayListInfo mPlayListInfo;

    @Override
    public IMediaStreams getMediaStreams() {
        return mStreams;
    }

    @Override
    public String getPlayListHtmlUrl() {
        if (mPlayListInfo != null) {
            return mPlayListInfo.getHtmlUrl();
        }
        return null;
    }

    @Override
    public String getPlayListApiUrl() {
        if (mPlayListInfo != null) {
            return mPlayListInfo.getApiUrl();
        }
        return null;
    }
}
