// Stand-in for ExoPlayer 2's DefaultTrackSelector; the stand-in player has no tracks to select. It
// keeps the factory its adaptive selections would come from (for tests).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    private final TrackSelection.Factory mAdaptiveTrackSelectionFactory;

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        mAdaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public TrackSelection.Factory getAdaptiveTrackSelectionFactory() {
        return mAdaptiveTrackSelectionFactory;
    }
}
