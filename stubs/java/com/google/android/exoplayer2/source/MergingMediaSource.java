// Stand-in for ExoPlayer 2's MergingMediaSource: its children, played side by side (media + subtitles).
package com.google.android.exoplayer2.source;

public class MergingMediaSource extends MediaSource {
    public MergingMediaSource(MediaSource... mediaSources) {
        super(mediaSources);
    }
}
