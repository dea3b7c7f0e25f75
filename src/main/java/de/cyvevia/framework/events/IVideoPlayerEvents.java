package de.cyvevia.framework.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Sent by a video container when its player is shown and when a full-screen player is closed.
 */
public interface IVideoPlayerEvents extends MVPEvents {
    void onVideoOpen();

    void onVideoClose();
}
