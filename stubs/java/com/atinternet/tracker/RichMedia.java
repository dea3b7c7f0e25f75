// Stand-in for AT Internet's RichMedia: keeps the media's label, type and themes; each send
// (play, pause, resume, info, stop) records an event with them in Tracker.HITS.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class RichMedia {

    public enum BroadcastMode {
        Clip("clip"), Live("live");

        private final String mValue;

        BroadcastMode(String value) {
            mValue = value;
        }

        public String stringValue() {
            return mValue;
        }
    }

    private final int mPlayerId;
    private final String mMediaLabel;
    private final String mMediaType;
    private BroadcastMode mBroadcastMode;
    private int mDuration;
    private String mMediaTheme1;
    private String mMediaTheme2;
    private String mMediaTheme3;
    private int mMediaLevel2;
    private boolean mEmbedded;

    RichMedia(int playerId, String mediaLabel, String mediaType, BroadcastMode broadcastMode) {
        mPlayerId = playerId;
        mMediaLabel = mediaLabel;
        mMediaType = mediaType;
        mBroadcastMode = broadcastMode;
    }

    void setDuration(int duration) {
        mDuration = duration;
    }

    public String getMediaLabel() {
        return mMediaLabel;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public BroadcastMode getBroadcastMode() {
        return mBroadcastMode;
    }

    public void setBroadcastMode(BroadcastMode broadcastMode) {
        mBroadcastMode = broadcastMode;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getMediaTheme1() {
        return mMediaTheme1;
    }

    public void setMediaTheme1(String mediaTheme1) {
        mMediaTheme1 = mediaTheme1;
    }

    public String getMediaTheme2() {
        return mMediaTheme2;
    }

    public void setMediaTheme2(String mediaTheme2) {
        mMediaTheme2 = mediaTheme2;
    }

    public String getMediaTheme3() {
        return mMediaTheme3;
    }

    public void setMediaTheme3(String mediaTheme3) {
        mMediaTheme3 = mediaTheme3;
    }

    public int getMediaLevel2() {
        return mMediaLevel2;
    }

    public void setMediaLevel2(int mediaLevel2) {
        mMediaLevel2 = mediaLevel2;
    }

    public void setEmbedded(boolean embedded) {
        mEmbedded = embedded;
    }

    /**
     * Records a single play hit and nothing more. The AT Internet SDK's sendPlay also keeps
     * sending refresh hits at the refreshDuration interval while the media plays, which this stub
     * never does, so here refreshDuration only shows up as a value in the recorded hit.
     */
    public void sendPlay(int refreshDuration, boolean isBuffering) {
        Map<String, String> values = values("play");
        values.put("refreshDuration", String.valueOf(refreshDuration));
        values.put("buffering", String.valueOf(isBuffering));
        Tracker.send("richmedia", values);
    }

    public void sendInfo(boolean isBuffering) {
        Map<String, String> values = values("info");
        values.put("buffering", String.valueOf(isBuffering));
        Tracker.send("richmedia", values);
    }

    public void sendPause() {
        Tracker.send("richmedia", values("pause"));
    }

    public void sendResume() {
        Tracker.send("richmedia", values("resume"));
    }

    public void sendStop() {
        Tracker.send("richmedia", values("stop"));
    }

    private Map<String, String> values(String action) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("action", action);
        values.put("playerId", String.valueOf(mPlayerId));
        values.put("label", mMediaLabel);
        values.put("type", mMediaType);
        values.put("broadcastMode", mBroadcastMode.stringValue());
        values.put("duration", String.valueOf(mDuration));
        values.put("theme1", mMediaTheme1);
        values.put("theme2", mMediaTheme2);
        values.put("theme3", mMediaTheme3);
        values.put("level2", String.valueOf(mMediaLevel2));
        values.put("embedded", String.valueOf(mEmbedded));
        return values;
    }
}
