/*
 * Live audio content as Gson reads it, where the streams come as a list of codec-tagged entries
 * rather than a ready set of URLs. On its first call getMediaStreams takes the first stream tagged
 * with the high codec id and the first with the low one. It wraps their URLs in a MediaStream and
 * keeps it for later calls. The playlist getters read one optional playlist object.
 */
package de.cyvevia.framework.networking.model.media;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

public class ApiLiveAudioContent extends AApiMediaContent {

    /**
     * Exact ids compared with each stream's audioCodecId; a stream with any other id is never
     * picked.
     */
    private static final String HIGH_QUALITY_CODEC_ID = "MP3.128";
    private static final String LOW_QUALITY_CODEC_ID = "MP3.56";

    @SerializedName("streams")
    private List<ApiLiveStream> mStreams = new ArrayList<>();

    @SerializedName("playlist")
    private ApiPlayListInfo mPlayListInfo;

    /**
     * Built lazily by getMediaStreams and then reused, so changes to mStreams after the first call
     * are not reflected.
     */
    private IMediaStreams mMediaStreams = null;

    @Override
    public IMediaStreams getMediaStreams() {
        // If no codec id matches, the cached MediaStream holds two null URLs and is reused as is,
        // not rebuilt.
        if (mMediaStreams == null) {
            mMediaStreams = createMediaStreams();
        }
        return mMediaStreams;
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

    private IMediaStreams createMediaStreams() {
        final String lowQualityUrl = getLowQualityUrl();
        final String hiQualityUrl = getHiQualityUrl();

        return new MediaStream(lowQualityUrl, hiQualityUrl);
    }

    /**
     * Returns the URL of the first stream whose codec id equals HIGH_QUALITY_CODEC_ID, or null if
     * none does. With entries tagged "MP3.56" then "MP3.128", this is the second entry's URL.
     */
    private String getHiQualityUrl() {
        final Optional<ApiLiveStream> hiQualityStream = Stream.of(mStreams)
                .filter((f) -> HIGH_QUALITY_CODEC_ID.equals(f.getAudioCodecId()))
                .findFirst();
        if (hiQualityStream.isPresent()) {
            return hiQualityStream.get().getUrl();
        }
        return null;
    }

    /**
     * Same search as getHiQualityUrl but for LOW_QUALITY_CODEC_ID; with the entries above it picks
     * the first entry.
     */
    private String getLowQualityUrl() {
        final Optional<ApiLiveStream> loQualityStream = Stream.of(mStreams)
                .filter((f) -> LOW_QUALITY_CODEC_ID.equals(f.getAudioCodecId()))
                .findFirst();
        if (loQualityStream.isPresent()) {
            return loQualityStream.get().getUrl();
        }
        return null;
    }


    public List<ApiLiveStream> getStreams() {
        return mStreams;
    }

    /**
     * Fixed pair of URLs with no downloads and no adaptive URL; getDownloads builds a new empty
     * list on each call.
     */
    private static class MediaStream implements IMediaStreams {

        final String mLowQualityUrl;
        final String mHiQualityUrl;

        private MediaStream(final String lowQualityUrl, final String hiQualityUrl) {
            mLowQualityUrl = lowQualityUrl;
            mHiQualityUrl = hiQualityUrl;
        }

        @Override
        public String getHighQualityUrl() {
            return mHiQualityUrl;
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
