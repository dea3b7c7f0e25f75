/*
 * Maps the stream object of on-demand media into a high quality URL, a low quality URL, an
 * adaptive streaming URL and a list of download files. Each download is wrapped in the nested
 * ApiMediaDownload, which carries only a URL.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.List;

/**
 * Gson-mapped stream URLs of on-demand audio and video. Absent keys stay null.
 */
public class ApiMediaStreams implements IMediaStreams {
    @SerializedName("highQualityUrl")
    private String mHighQualityUrl;
    @SerializedName("lowQualityUrl")
    private String mLowQualityUrl;
    @SerializedName("adaptiveStreamingUrl")
    private String mAdaptiveStreamingUrl;
    /**
     * No default list: without a "downloads" key this stays null, and getDownloads returns null.
     */
    @SerializedName("downloads")
    private List<ApiMediaDownload> mDownloads;

    @Override
    public String getHighQualityUrl() {
        return mHighQualityUrl;
    }

    @Override
    public String getLowQualityUrl() {
        return mLowQualityUrl;
    }

    @Override
    public String getAdaptiveStreamingUrl() {
        return mAdaptiveStreamingUrl;
    }

    @Override
    public List<? extends IMediaDownloads> getDownloads() {
        return mDownloads;
    }

    /**
     * One downloadable file.
     */
    public static class ApiMediaDownload implements IMediaDownloads {
        /**
         * Null when the download entry has no "url" key.
         */
        @SerializedName("url")
        private String mUrl;

        @Override
        public String getUrl() {
            return mUrl;
        }
    }
}
