/*
 * Gson-mapped video content that hands out its parsed stream set directly and flattens the
 * optional playlist object into two URL getters. Both playlist getters return null when the JSON
 * carries no playlist, so callers need not check the nested object.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaStreams;

public class ApiVideoContent extends AApiMediaContent {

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
        String result = null;
        if (mPlayListInfo != null) {
            result = mPlayListInfo.getHtmlUrl();
        }
        return result;
    }

    @Override
    public String getPlayListApiUrl() {
        String result = null;
        if (mPlayListInfo != null) {
            result = mPlayListInfo.getApiUrl();
        }
        return result;
    }
}
