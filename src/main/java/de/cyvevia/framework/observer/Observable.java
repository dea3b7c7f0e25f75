package de.cyvevia.framework.observer;

import android.support.annotation.Nullable;

import java.util.HashSet;

/**
 * This class is used to notify observable consumers from an event.
 */
@SuppressWarnings("unused")
public class Observable<T> {
    /**
     * A HashSet keeps a receiver registered twice only once. Notification order is unspecified.
     */
    private HashSet<T> mObservers = new HashSet<>();

    Observable() {
    }

    /**
     * Registers a new receiver. The object which should be register cannot be this.
     *
     * @param receiver A new receiver.
     */
    public void registerEventObserver(@Nullable T receiver) {
        // If an Observable that also implements T, like AudioEventObserver, were registered on
        // itself, handleEvent would recurse without end.
        if (receiver != null && receiver != this) {
            mObservers.add(receiver);
        }
    }

    /**
     * Removes a receiver.
     *
     * @param receiver receiver to remove.
     */
    public void unregisterEventObserver(@Nullable T receiver) {
        if (receiver != null) {
            mObservers.remove(receiver);
        }
    }

    protected void handleEvent(IConsumer<T> consumer) {
        // Iterate over a snapshot, so registering or unregistering from inside a callback does
        // not change the set being iterated.
        for (T o : new HashSet<>(mObservers)) {
            consumer.accept(o);
        }
    }
}
