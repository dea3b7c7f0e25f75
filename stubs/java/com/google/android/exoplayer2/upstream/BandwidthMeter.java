// Stand-in for ExoPlayer 2's BandwidthMeter (a parameter type); the stand-in player loads nothing to measure.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
