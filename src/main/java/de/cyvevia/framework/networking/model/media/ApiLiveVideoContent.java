/*
 * Live video content as Gson reads it, from a list of stream entries and a list of playlist
 * objects. On first use getMediaStreams picks one URL, preferring an adaptive playlist URL. It
 * caches a MediaStream that returns that URL as both high and low quality. The playlist getters
 * read only the first playlist object.
 */
package de.cyvevia.framework.networking.model.media;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

public class ApiLiveVideoContent extends AApiMediaContent {

    /**
     * URL endings that mark a stream as an adaptive playlist; endsWith is case-sensitive, so
     * ".M3U8" does not match.
     */
    private static final String ADAPTIVE_EXTENSION_M3U = ".m3u";
    private static final String ADAPTIVE_EXTENSION_M3U8 = ".m3u8";
    @SerializedName("streams")
    private List<ApiLiveStream> mStreams = new ArrayList<>();

    @SerializedName("playlist")
    private List<ApiPlayListInfo> mPlayListInfo;

    private IMediaStreams mMediaStreams = null;

    @Override
    public IMediaStreams getMediaStreams() {
        if (mMediaStreams == null) {
            mMediaStreams = createMediaStreams();
        }
        return mMediaStreams;
    }

    @Override
    public String getPlayListHtmlUrl() {
        // Only the first playlist object counts; a missing or empty list gives null.
        if (mPlayListInfo != null && !mPlayListInfo.isEmpty()) {
            return mPlayListInfo.get(0).getHtmlUrl();
        }
        return null;
    }

    @Override
    public String getPlayListApiUrl() {
        if (mPlayListInfo != null && !mPlayListInfo.isEmpty()) {
            return mPlayListInfo.get(0).getApiUrl();
        }
        return null;
    }

    private IMediaStreams createMediaStreams() {
        final String url = getVideoUrl();

        // One chosen URL serves both qualities; if getVideoUrl returns null, both URLs are null.
        return new MediaStream(url, url);
    }

    /**
     * Returns the first stream whose URL ends in ".m3u" or ".m3u8", otherwise the first stream's
     * URL. For example, with "a.mp4" then "b.m3u8" it returns "b.m3u8", and with only "a.mp4" it
     * returns "a.mp4". A null or empty list gives null.
     */
    private String getVideoUrl() {
        if (mStreams != null && !mStreams.isEmpty()) {
            final Optional<ApiLiveStream> streamForClient = Stream.of(mStreams).filter((f) -> f.getUrl().endsWith(ADAPTIVE_EXTENSION_M3U)
                    || f.getUrl().endsWith(ADAPTIVE_EXTENSION_M3U8)).findFirst();

            if (streamForClient.isPresent()) {
                return streamForClient.get().getUrl();
            }
            return mStreams.get(0).getUrl();
        }
        return null;
    }

    /**
     * Same shape as the live audio MediaStream: no downloads, no adaptive URL, and a new empty
     * list from getDownloads on each call.
     */
    private static class MediaStream implements IMediaStreams {

        final String mLowQualityUrl;
        final String mHighQualityUrl;

        private MediaStream(final String lowQualityUrl, final String hiQualityUrl) {
            mLowQualityUrl = lowQualityUrl;
            mHighQualityUrl = hiQualityUrl;
        }

        @Override
        public String getHighQualityUrl() {
            return mHighQualityUrl;
        }

        @Override
        public String getLowQualityUrl() {
            return mLowQualityUrl;
        }

        @Override
        public List<? extends IMediaDownloads> getDownloads() {
            return new ArrayList<>();
        }

        @Override
        public String getAdaptiveStreamingUrl() {
            return null;
        }
    }
}
