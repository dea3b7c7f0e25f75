package de.cyvevia.framework.logic;

/**
 * Connection state of a cast session as shown to the user.
 */
public enum CastState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
