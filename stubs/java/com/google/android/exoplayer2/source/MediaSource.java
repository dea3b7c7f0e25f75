// Stand-in for ExoPlayer 2's MediaSource: keeps the media URI, or the child sources of a combined
// source, so the player and tests can see what was prepared.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MediaSource {

    /** Listener type of the sources' constructors; the stand-in sources report no load events. */
    public interface EventListener {
    }

    private final Uri mUri;
    private final List<MediaSource> mChildren;

    protected MediaSource(Uri uri) {
        mUri = uri;
        mChildren = Collections.emptyList();
    }

    protected MediaSource(MediaSource... children) {
        mChildren = Collections.unmodifiableList(Arrays.asList(children));
        mUri = children.length > 0 ? children[0].getUri() : null;
    }

    /** The media's URI; for a combined source that of its first child. */
    public Uri getUri() {
        return mUri;
    }

    public List<MediaSource> getChildren() {
        return mChildren;
    }
}
