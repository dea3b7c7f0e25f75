package de.cyvevia.framework.utils;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Adaptive track selection of the video player.
 */
public final class AdaptiveVideoTrackSelection {

    private AdaptiveVideoTrackSelection() {
    }

    /**
     * Creates the adaptive selections from the given bandwidth meter. With the bitrate capped (data
     * saver), selections stay at the lowest bitrate instead of following the measured bandwidth.
     */
    public static class AdaptiveTrackSelectionFactory implements TrackSelection.Factory {

        private final BandwidthMeter mBandwidthMeter;
        private boolean mCapBitrate;

        public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
            mBandwidthMeter = bandwidthMeter;
        }

        public BandwidthMeter getBandwidthMeter() {
            return mBandwidthMeter;
        }

        public boolean isCapBitrate() {
            return mCapBitrate;
        }

        public void setCapBitrate(boolean capBitrate) {
            mCapBitrate = capBitrate;
        }
    }
}
