// Stand-in for ExoPlayer 2's DashMediaSource: a DASH stream at a URI.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Keeps only the URI; the real one fetches the manifest.
 */
public class DashMediaSource extends MediaSource {
    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
                           DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
                           MediaSource.EventListener eventListener) {
        super(manifestUri);
    }
}
