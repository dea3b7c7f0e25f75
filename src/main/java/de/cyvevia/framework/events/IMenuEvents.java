package de.cyvevia.framework.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Events to the menu.
 */
public interface IMenuEvents extends MVPEvents {
    void onMenuLockUnlock(boolean lock);
}
