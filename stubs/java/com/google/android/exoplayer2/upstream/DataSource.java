// Stand-in for ExoPlayer 2's DataSource (only its Factory type is named by the code); the stand-in
// player reads no data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
