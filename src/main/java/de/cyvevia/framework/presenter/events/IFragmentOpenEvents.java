package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Event sent when a fragment is opened.
 */
public interface IFragmentOpenEvents extends MVPEvents {
    void onFragmentOpen(Class fragmentClass);
}
