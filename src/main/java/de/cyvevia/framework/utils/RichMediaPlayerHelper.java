package de.cyvevia.framework.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps one rich media tracking id per inline video card, shared by all video players. A card's
 * id is marked used when it is handed out, until the ids are reset.
 */
public class RichMediaPlayerHelper {

    private static final List<PlayerUuidModelVideo> sTrackingUuids = new ArrayList<>();

    private RichMediaPlayerHelper() {
    }

    /**
     * Drops all ids, so every card gets a fresh one.
     */
    public static synchronized void initUuids() {
        sTrackingUuids.clear();
    }

    /**
     * The id of the given card (0 based), created on first use and marked used.
     */
    public static synchronized String getTrackingUuid(int card) {
        while (sTrackingUuids.size() <= card) {
            sTrackingUuids.add(new PlayerUuidModelVideo(UUID.randomUUID().toString(), false));
        }
        PlayerUuidModelVideo model = sTrackingUuids.get(card);
        model.setUsed(true);
        return model.getUuid();
    }

    /**
     * The ids used since the last reset, in card order.
     */
    public static synchronized List<PlayerUuidModelVideo> getTrackingUsedUuids() {
        List<PlayerUuidModelVideo> used = new ArrayList<>();
        for (PlayerUuidModelVideo model : sTrackingUuids) {
            if (model.isUsed()) {
                used.add(model);
            }
        }
        return used;
    }

    /**
     * Marks every id as unused; the ids themselves are kept.
     */
    public static synchronized void resetAllUuids() {
        for (PlayerUuidModelVideo model : sTrackingUuids) {
            model.setUsed(false);
        }
    }
}
