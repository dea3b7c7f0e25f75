package de.renvivex.mvplib.presenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the collectors that receive events emitted through {@link MVPEventEmitter}.
 */
public final class BusManager {
    private static final BusManager INSTANCE = new BusManager();

    /**
     * Copy on write, so a collector may (un)register while an event is delivered.
     */
    private final CopyOnWriteArrayList<MVPEvents> mCollectors = new CopyOnWriteArrayList<>();

    private BusManager() {
    }

    public static BusManager getInstance() {
        return INSTANCE;
    }

    /**
     * A collector registered twice still receives each event once.
     */
    public void registerCollector(MVPEvents collector) {
        mCollectors.addIfAbsent(collector);
    }

    public void unregisterCollector(MVPEvents collector) {
        mCollectors.remove(collector);
    }

    List<MVPEvents> getCollectors() {
        return mCollectors;
    }
}
