// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory; the stand-in player reads no data.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent, BandwidthMeter bandwidthMeter) {
    }
}
