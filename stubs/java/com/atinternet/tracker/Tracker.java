// Stand-in for AT Internet's Tracker: nothing goes out; each hit the code sends (screen view,
// publisher impression, rich media event) is added to HITS as a map of its values, for tests.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    /** Every hit sent, oldest first; each has "hit" = screen, publisher or richmedia. */
    public static final List<Map<String, String>> HITS = Collections.synchronizedList(new ArrayList<>());

    public interface SetConfigCallback {
        void setConfigEnd();
    }

    public interface UserIdCallback {
        void receiveUserId(String userId);
    }

    private final Map<String, Object> mConfig = new HashMap<>();
    private final String mUserId = UUID.randomUUID().toString();
    private final Offline mOffline = new Offline();
    private final MediaPlayers mPlayers = new MediaPlayers();
    private final Screens mScreens = new Screens();
    private final Publishers mPublishers = new Publishers();

    Tracker() {
    }

    static void send(String hit, Map<String, String> values) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("hit", hit);
        entry.putAll(values);
        HITS.add(entry);
    }

    public void setConfig(HashMap<String, Object> config, SetConfigCallback callback, boolean sync) {
        mConfig.putAll(config);
        if (callback != null) {
            callback.setConfigEnd();
        }
    }

    public Map<String, Object> getConfig() {
        return mConfig;
    }

    /** The visitor id, made once per tracker. */
    public void getUserId(UserIdCallback callback) {
        callback.receiveUserId(mUserId);
    }

    public Offline Offline() {
        return mOffline;
    }

    public MediaPlayers Players() {
        return mPlayers;
    }

    public Screens Screens() {
        return mScreens;
    }

    public Publishers Publishers() {
        return mPublishers;
    }

    public static class Offline {
        /** The stand-in sends every hit at once, so none waits offline. */
        public void dispatch() {
        }
    }

    public static class MediaPlayers {
        private final Map<Integer, MediaPlayer> mPlayers = new LinkedHashMap<>();
        private int mNextId = 1;

        public MediaPlayer add() {
            MediaPlayer player = new MediaPlayer(mNextId++);
            mPlayers.put(player.getPlayerId(), player);
            return player;
        }

        public void remove(int playerId) {
            mPlayers.remove(playerId);
        }
    }

    public static class Screens {
        public Screen add() {
            return new Screen();
        }

        public Screen add(String name, String chapter1, String chapter2, String chapter3) {
            Screen screen = new Screen();
            screen.setName(name);
            screen.setChapter1(chapter1);
            screen.setChapter2(chapter2);
            screen.setChapter3(chapter3);
            return screen;
        }
    }

    public static class Publishers {
        public Publisher add(String campaignId) {
            return new Publisher(campaignId);
        }
    }
}
