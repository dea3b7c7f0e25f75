package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Events sent by the JavaScript of a page shown in the web view.
 */
public interface IJavaScriptBridgeEvents extends MVPEvents {
    /**
     * The page starts its own media, so every player of the app stops.
     */
    void stopAllPlayers();
}
