package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Sent when the audio player shows content and when it is closed.
 */
public interface IPlayerOpenCloseEvents extends MVPEvents {

    void onPlayerOpen();

    void onPlayerClose();
}
