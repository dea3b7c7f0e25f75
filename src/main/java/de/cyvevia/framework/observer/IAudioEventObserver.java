package de.cyvevia.framework.observer;

/**
 * Interface for observing audio events.
 */
@SuppressWarnings("unused")
public interface IAudioEventObserver {

    /**
     * Notifies the observer that it can start playing audio now.
     */
    void onAudioPlayEvent();

    /**
     * Notifies the observer that it should stop playing audio now.
     */
    void onAudioPauseEvent();
}
