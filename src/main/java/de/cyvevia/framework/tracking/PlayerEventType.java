package de.cyvevia.framework.tracking;

/**
 * Stream events of an audio or video player, passed to ITracker.trackPlayerEvent.
 */
public enum PlayerEventType {
    INIT,
    SEEK_START,
    BUFFERING_START,
    BUFFERING_STOP,
    END,
    PLAY,
    PAUSE
}
