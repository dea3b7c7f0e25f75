package de.cyvevia.framework.enums;

/**
 * Position of a track relative to the one playing now.
 */
public enum TrackTimeStatus {
    OLD,
    NOW,
    COMING
}
