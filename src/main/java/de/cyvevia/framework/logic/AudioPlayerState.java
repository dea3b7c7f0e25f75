package de.cyvevia.framework.logic;

/**
 * Playback state of the local or cast audio player. UNKNOWN stands for cast states that have no
 * local counterpart, such as paused.
 */
public enum AudioPlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED,
    UNKNOWN
}
