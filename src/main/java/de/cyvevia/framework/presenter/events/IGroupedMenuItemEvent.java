package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.model.GroupedMenuItem;

/**
 * Events of the menu items: a group is expanded or collapsed, an item was selected.
 */
public interface IGroupedMenuItemEvent extends MVPEvents {
    void onExpand(GroupedMenuItem groupedMenuItem);

    void onCollapse(GroupedMenuItem groupedMenuItem);

    void onMenuItemSelected(AMenuItem selectedMenuItem);
}
