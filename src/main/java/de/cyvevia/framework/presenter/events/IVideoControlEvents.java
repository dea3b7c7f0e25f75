package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Control events of the full-screen video player.
 */
public interface IVideoControlEvents extends MVPEvents {
    void onChangeFullScreen(boolean fullScreen);
}
