package de.cyvevia.framework;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Adaptive track selection of the audio player whose bitrate can be capped, so mobile data is
 * spared when the low quality setting is on.
 */
public final class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    /**
     * Creates the track selections of the player. The bandwidth meter drives the adaptive choice;
     * while the bitrate is capped, selections stay on the lowest bitrate.
     */
    public static class AdaptiveTrackSelectionFactory implements TrackSelection.Factory {

        private final BandwidthMeter mBandwidthMeter;
        private boolean mCapBitrate;

        public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
            mBandwidthMeter = bandwidthMeter;
        }

        /**
         * Applies to selections made after this call.
         */
        public void setCapBitrate(boolean capBitrate) {
            mCapBitrate = capBitrate;
        }
    }
}
