// Stand-in for ExoPlayer 2's DefaultBandwidthMeter; the stand-in player loads nothing to measure.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
