// Stand-in for ExoPlayer 2's TrackSelection (only its Factory type is named by the code). The
// stand-in player has no tracks, so a factory is never asked for a selection.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
