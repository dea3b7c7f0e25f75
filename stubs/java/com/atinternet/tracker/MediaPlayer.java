// Stand-in for AT Internet's MediaPlayer: a tracked player with its lists of clip and live media.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Four media lists keyed by label, so adding a label again replaces its earlier entry. A clip add
 * sets the duration, and the theme add gives Live only in the two live lists, Clip elsewhere.
 * Nothing here is recorded in Tracker.HITS.
 */
public class MediaPlayer {
    private final int mPlayerId;
    private final Medias mAudios = new Medias("audio", false);
    private final Medias mVideos = new Medias("video", false);
    private final Medias mLiveAudios = new Medias("audio", true);
    private final Medias mLiveVideos = new Medias("video", true);

    MediaPlayer(int playerId) {
        mPlayerId = playerId;
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public Medias Audios() {
        return mAudios;
    }

    public Medias Videos() {
        return mVideos;
    }

    public Medias LiveAudios() {
        return mLiveAudios;
    }

    public Medias LiveVideos() {
        return mLiveVideos;
    }

    /** The media of one kind in this player, by label. */
    public class Medias {
        private final String mMediaType;
        private final boolean mLive;
        private final Map<String, RichMedia> mMedias = new LinkedHashMap<>();

        Medias(String mediaType, boolean live) {
            mMediaType = mediaType;
            mLive = live;
        }

        /** A clip of the given length in seconds. */
        public RichMedia add(String mediaLabel, int duration) {
            RichMedia media = new RichMedia(mPlayerId, mediaLabel, mMediaType, RichMedia.BroadcastMode.Clip);
            media.setDuration(duration);
            mMedias.put(mediaLabel, media);
            return media;
        }

        /** A live stream. */
        public RichMedia add(String mediaLabel, String mediaTheme1) {
            RichMedia media = new RichMedia(mPlayerId, mediaLabel, mMediaType,
                    mLive ? RichMedia.BroadcastMode.Live : RichMedia.BroadcastMode.Clip);
            media.setMediaTheme1(mediaTheme1);
            mMedias.put(mediaLabel, media);
            return media;
        }

        public void remove(String mediaLabel) {
            mMedias.remove(mediaLabel);
        }
    }
}
