/*
 * Callbacks that settings row presenters send outward: changes to the tracking opt-out and push
 * registration switches, plus a general hook for tracking a settings change.
 */
package de.cyvevia.framework.presenter.events;

import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

/**
 * Event Klasse für Einstellungsänderungen
 */
public interface ISettingsValueChangedEvent extends MVPEvents {
    /**
     * Tracking-Status wird geändert
     * @param presenter     Tracking-Item
     * @param newValue      Neuer Status
     */
    void onTrackingOptOutChanged(TrackingSettingsItemPresenter presenter, boolean newValue);

    void onPushRegistrationChanged(BreakingPushEnabledItemPresenter presenter, boolean newValue);

    /**
     * Info may be null: BreakingPushEnabledItemPresenter and VideoAutoPlaySettingsItemPresenter
     * pass null and carry the change in the event type alone.
     */
    void trackOnSettingsValueChanged(@Nullable TrackingInfo info, TrackingEventType type);
}
