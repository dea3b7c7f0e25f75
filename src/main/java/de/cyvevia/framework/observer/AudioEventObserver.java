/*
 * Fans each audio play or pause call out to every observer registered at that moment, so one
 * instance can stand in for many listeners.
 */
package de.cyvevia.framework.observer;

/**
 * Generic {@link Observable} implementation for audio events.
 */
@SuppressWarnings("unused")
public class AudioEventObserver extends Observable<IAudioEventObserver>
        implements IAudioEventObserver {

    @Override
    public void onAudioPlayEvent() {
        handleEvent(IAudioEventObserver::onAudioPlayEvent);
    }

    @Override
    public void onAudioPauseEvent() {
        handleEvent(IAudioEventObserver::onAudioPauseEvent);
    }
}
