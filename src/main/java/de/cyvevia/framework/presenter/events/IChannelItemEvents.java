/*
 * Event contract for channel list rows: a tapped row passes its own ChannelPresenter to the
 * listener.
 */
package de.cyvevia.framework.presenter.events;

import android.support.annotation.NonNull;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.models.ChannelPresenter;

public interface IChannelItemEvents extends MVPEvents {

    /**
     * A channel row was tapped.
     */
    void onChannelClicked(@NonNull ChannelPresenter presenter);
}
