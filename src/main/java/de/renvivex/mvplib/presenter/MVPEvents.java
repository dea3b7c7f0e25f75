package de.renvivex.mvplib.presenter;

/**
 * Marker for event interfaces. Their methods are delivered through the {@link BusManager} to every
 * registered collector implementing the interface.
 *
 * @see MVPEventEmitter
 */
public interface MVPEvents {
}
