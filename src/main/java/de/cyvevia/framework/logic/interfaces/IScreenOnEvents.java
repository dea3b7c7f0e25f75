package de.cyvevia.framework.logic.interfaces;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Asks the screen to stay on while audio plays, or to follow the system timeout again.
 */
public interface IScreenOnEvents extends MVPEvents {

    void keepScreenOn(boolean keepScreenOn);
}
