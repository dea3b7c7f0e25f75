/*
 * Navigation events: one opens a list of dates for push data, the other opens a list of games for
 * a set of push children.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;

public interface INavigationEvent extends MVPEvents {
    void navigateToListOfDates(IPushData data);

    void navigateToListOfGames(IPushChildren data);
}
