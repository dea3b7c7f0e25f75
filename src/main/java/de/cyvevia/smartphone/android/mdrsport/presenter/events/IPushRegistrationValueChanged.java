/*
 * Callback raised when a push switch changes. The item may be null, and the boolean is true to
 * register and false to unregister.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter.events;

import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter;

public interface IPushRegistrationValueChanged extends MVPEvents {
    void onPushRegistrationChanged(@Nullable ItemTimesPresenter itemTimesPresenter, String type, String id, boolean registerOrUnregister);
}
