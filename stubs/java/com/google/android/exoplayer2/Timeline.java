// Stand-in for ExoPlayer 2's Timeline: EMPTY until a source is prepared, then one per prepared source.
package com.google.android.exoplayer2;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(C.TIME_UNSET);

    private final long durationMs;

    Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    /** Length of the prepared media, or C.TIME_UNSET when it is not known (e.g. a live stream). */
    public long getDurationMs() {
        return durationMs;
    }
}
