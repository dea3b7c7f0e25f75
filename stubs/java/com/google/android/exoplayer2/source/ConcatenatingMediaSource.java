// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: its children, played one after another.
package com.google.android.exoplayer2.source;

public class ConcatenatingMediaSource extends MediaSource {
    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        super(mediaSources);
    }
}
