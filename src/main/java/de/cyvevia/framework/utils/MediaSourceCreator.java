/*
 * Turns a media URI and an optional subtitle URI into one ExoPlayer MediaSource. The stream type
 * is inferred from the media URI and each type gets its matching source. A subtitle source, when
 * given, is merged alongside it so both play together. One shared data source factory, built in
 * the constructor with the package name as HTTP user agent, serves chunks, HLS, progressive media
 * and subtitles. mainHandler is passed to every source.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public class MediaSourceCreator {

    private static final String EXTENSION_VTT = "vtt";
    private static final String EXTENSION_XML = "xml";
    /**
     * Language code applied to every subtitle track, whatever the file.
     */
    private static final String EXTENSION_LANGUAGE_DE = "de";

    private DataSource.Factory mediaDataSourceFactory;

    private Handler mainHandler;

    public MediaSourceCreator(@NonNull final Context context) { // NOSONAR
        mediaDataSourceFactory = buildDataSourceFactory(context);
        // Handler() binds to the current thread's Looper, so the creator has to be constructed on
        // a thread that has one, normally the main thread.
        mainHandler = new Handler();
    }

    public MediaSource buildMediaSource(@NonNull final Context context, @NonNull final Uri mediaUri, @Nullable final Uri subTitleUri) {
        final MediaSource subtitleSource = createSubTitleSource(subTitleUri);
        // Util.inferContentType decides from the URI's file extension, e.g. .mpd gives DASH and
        // .m3u8 gives HLS; anything unrecognised gives TYPE_OTHER, which the extractor source
        // handles.
        final int type = Util.inferContentType(mediaUri);
        final MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                // Smooth Streaming and DASH load their manifest through a freshly built factory
                // with its own bandwidth meter, while their chunks use the shared factory.
                mediaSource = new SsMediaSource(mediaUri, buildDataSourceFactory(context),
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, null);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource(mediaUri, buildDataSourceFactory(context),
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, null);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource(mediaUri, mediaDataSourceFactory, mainHandler, null);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource(mediaUri, mediaDataSourceFactory, new DefaultExtractorsFactory(),
                        mainHandler, null);
                break;
            default: {
                // Any other type fails here instead of returning a source the player can't play.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        if (subtitleSource == null) {
            return mediaSource;
        } else {
            // Merging lets the player select the text track next to the media's own tracks.
            return new MergingMediaSource(mediaSource, subtitleSource);
        }
    }

    private MediaSource createSubTitleSource(@Nullable final Uri uri) {
        if (uri == null) {
            return null;
        }
        final String path = uri.getLastPathSegment();
        // Takes everything after the last dot. "sub.de.vtt" gives "vtt". A name without a dot
        // yields the whole name.
        final String extension = path.substring(path.lastIndexOf('.') + 1);
        final String mimeType = getSubTitleMimeType(extension);
        // The subtitle format has no id, no selection flags and the fixed language; its duration
        // is left unset.
        final Format subTitleFormat = Format.createTextSampleFormat(null, mimeType, Format.NO_VALUE, EXTENSION_LANGUAGE_DE);
        return new SingleSampleMediaSource(uri, mediaDataSourceFactory, subTitleFormat, C.TIME_UNSET);
    }

    private static DataSource.Factory buildDataSourceFactory(Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        String userAgent = context.getPackageName();
        // HTTP requests go through DefaultHttpDataSourceFactory, while DefaultDataSourceFactory
        // also covers file, asset and content URIs.
        return new DefaultDataSourceFactory(context, bandwidthMeter, new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    private static String getSubTitleMimeType(@NonNull final String extension) {
        // The String switch is case-sensitive: vtt maps to WebVTT and xml to TTML. Every other
        // extension, including VTT in capitals or srt, maps to SubRip.
        switch (extension) {
            case EXTENSION_VTT:
                return MimeTypes.TEXT_VTT;
            case EXTENSION_XML:
                return MimeTypes.APPLICATION_TTML;
            default:
                return MimeTypes.APPLICATION_SUBRIP;
        }
    }
}
