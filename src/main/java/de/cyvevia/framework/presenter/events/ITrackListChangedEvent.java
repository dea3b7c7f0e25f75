package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.models.media.ITrackInfo;

/**
 * A new track list is delivered as cleanTrackList, one onTrackListChanged per track in order, then
 * onListChangedFinnish.
 */
public interface ITrackListChangedEvent extends MVPEvents {

    void cleanTrackList();

    void onTrackListChanged(ITrackInfo trackInfo);

    void onListChangedFinnish();
}
