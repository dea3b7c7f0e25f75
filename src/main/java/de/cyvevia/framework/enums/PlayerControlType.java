package de.cyvevia.framework.enums;

/**
 * Controls of the audio player that PlayerPresenter.onControlClicked handles.
 */
public enum PlayerControlType {
    FORWARD,
    PLAY_PAUSE,
    REWIND,
    NEXT,
    PREVIOUS,
    SPEED
}
