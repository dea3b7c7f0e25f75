package de.cyvevia.framework.observer;

/**
 * Interface for observing video events.
 */
public interface IVideoEventObserver {

    /**
     * Notifies the observer that a video starts playing.
     */
    void onVideoPlayEvent();

    /**
     * Notifies the observer that it should stop playing video now.
     */
    void onVideoPauseEvent();
}
