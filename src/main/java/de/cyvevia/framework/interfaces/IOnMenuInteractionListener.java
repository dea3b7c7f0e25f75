/*
 * Callback contract for menu opening, closing, expanding and collapsing, where expand and collapse
 * pass the affected item.
 */
package de.cyvevia.framework.interfaces;

import de.cyvevia.framework.model.AMenuItem;

public interface IOnMenuInteractionListener {
    void onCloseMenu(boolean closeAll);

    void onOpenMenu();

    void onMenuExpand(AMenuItem item);

    void onMenuCollapse(AMenuItem item);

    void onMenuOpened();

}
