/*
 * Relays video play and pause calls by passing the matching IVideoEventObserver method reference
 * to the inherited handleEvent, which dispatches the call to its observers.
 */
package de.cyvevia.framework.observer;

/**
 * Generic {@link Observable} implementation for video events.
 */
public class VideoEventObserver extends Observable<IVideoEventObserver>
        implements IVideoEventObserver {

    @Override
    public void onVideoPlayEvent() {
        handleEvent(IVideoEventObserver::onVideoPlayEvent);
    }

    @Override
    public void onVideoPauseEvent() {
        handleEvent(IVideoEventObserver::onVideoPauseEvent);
    }
}
