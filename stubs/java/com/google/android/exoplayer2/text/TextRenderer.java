// Stand-in for ExoPlayer 2's TextRenderer (only its Output is named by the code).
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {

    private TextRenderer() {
    }

    /** Receives the cues to show now; an empty list clears them. */
    public interface Output {
        void onCues(List<Cue> cues);
    }
}
