// Stand-in for the Cast SDK's MediaInfo: the media a receiver is told to load, made with its Builder.
package com.google.android.gms.cast;

public final class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String mContentId;
    private int mStreamType;
    private String mContentType;
    private MediaMetadata mMetadata;
    private long mStreamDuration;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    /** The media's URL. */
    public String getContentId() {
        return mContentId;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public String getContentType() {
        return mContentType;
    }

    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    /** Length in ms. */
    public long getStreamDuration() {
        return mStreamDuration;
    }

    /**
     * No argument of this Builder is checked; the real one throws IllegalArgumentException for a
     * null or empty content ID or an unknown stream type.
     */
    public static class Builder {
        private final MediaInfo mMediaInfo;

        public Builder(String contentId) {
            mMediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mMediaInfo.mStreamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mMediaInfo.mContentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mMediaInfo.mMetadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long durationMs) {
            mMediaInfo.mStreamDuration = durationMs;
            return this;
        }

        public MediaInfo build() {
            return mMediaInfo;
        }
    }
}
