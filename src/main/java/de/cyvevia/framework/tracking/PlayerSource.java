package de.cyvevia.framework.tracking;

/**
 * Which player sent a player event.
 */
public enum PlayerSource {
    AUDIO,
    VIDEO
}
