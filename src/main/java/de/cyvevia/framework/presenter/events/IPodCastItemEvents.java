/*
 * Single callback raised when a podcast item is to be played; it passes that item's presenter,
 * never null.
 */
package de.cyvevia.framework.presenter.events;

import android.support.annotation.NonNull;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.models.PodCastItemPresenter;

public interface IPodCastItemEvents extends MVPEvents {

    void onPodCastItemPlay(@NonNull PodCastItemPresenter presenter);
}
