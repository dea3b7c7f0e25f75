// Stand-in for ExoPlayer 2's TrackSelectionArray (a listener parameter type); the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
