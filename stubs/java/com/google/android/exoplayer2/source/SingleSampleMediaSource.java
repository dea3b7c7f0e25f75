// Stand-in for ExoPlayer 2's SingleSampleMediaSource: a side-loaded track (here subtitles) at a URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public class SingleSampleMediaSource extends MediaSource {
    private final Format mFormat;

    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs) {
        super(uri);
        mFormat = format;
    }

    public Format getFormat() {
        return mFormat;
    }
}
