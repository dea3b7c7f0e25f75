/*
 * Checks how MediaSourceCreator picks an ExoPlayer source from a URL and how it adds a subtitle
 * track, under Robolectric for the application Context. source() builds from a URL under BASE with
 * no subtitle URI. subtitleMimeType() builds an HLS source with a subtitle URI, expects a
 * MergingMediaSource, checks that its subtitle child keeps the URL and the language "de", and
 * returns that child's MIME type.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceCreatorTest {

    private static final String BASE = "https://media.example/video/";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final MediaSourceCreator mCreator = new MediaSourceCreator(mContext);

    @Test
    public void theUrlDecidesTheKindOfSource() {
        // Smooth Streaming is told by the ".ism/Manifest" ending, DASH by ".mpd" and HLS by
        // ".m3u8"; an ".mp4" URL gets the extractor-based source.
        assertSame(SsMediaSource.class, source("clip.ism/Manifest").getClass());
        assertSame(DashMediaSource.class, source("clip.mpd").getClass());
        assertSame(HlsMediaSource.class, source("clip.m3u8").getClass());
        assertSame(ExtractorMediaSource.class, source("clip.mp4").getClass());
        // The source keeps the full URL unchanged, here BASE + "clip.mpd".
        assertEquals(BASE + "clip.mpd", source("clip.mpd").getUri().toString());
    }

    @Test
    public void theSubtitleExtensionDecidesItsFormat() {
        assertEquals(MimeTypes.TEXT_VTT, subtitleMimeType("untertitel.vtt"));
        // Only the last extension counts: "untertitel.de.vtt" is still VTT.
        assertEquals(MimeTypes.TEXT_VTT, subtitleMimeType("untertitel.de.vtt"));
        assertEquals(MimeTypes.APPLICATION_TTML, subtitleMimeType("untertitel.xml"));
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitleMimeType("untertitel.srt"));
    }

    private MediaSource source(String path) {
        return mCreator.buildMediaSource(mContext, Uri.parse(BASE + path), null);
    }

    private String subtitleMimeType(String path) {
        // The cast throws ClassCastException, and so fails the test, if a subtitle URI does not
        // lead to a merged source.
        MergingMediaSource merged = (MergingMediaSource) mCreator.buildMediaSource(mContext,
                Uri.parse(BASE + "clip.m3u8"), Uri.parse(BASE + path));
        // Child 1 is taken as the subtitle track, so the video source must be the first child.
        SingleSampleMediaSource subtitles = (SingleSampleMediaSource) merged.getChildren().get(1);
        assertEquals(BASE + path, subtitles.getUri().toString());
        // Every file name gives "de", even "untertitel.vtt", so the language does not come from
        // the name.
        assertEquals("de", subtitles.getFormat().language);
        return subtitles.getFormat().sampleMimeType;
    }
}
