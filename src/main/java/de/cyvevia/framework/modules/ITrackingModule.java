/*
 * Tracking module contract: an ITracker that can also rebuild its tracker list, expose an app
 * tracking helper and report whether the live endpoint is used.
 */
package de.cyvevia.framework.modules;

import de.cyvevia.framework.tracking.IAppTrackingHelper;
import de.cyvevia.framework.tracking.ITracker;

public interface ITrackingModule extends ITracker {
    void updateTrackerList();

    IAppTrackingHelper getTrackingHelper();

    boolean useLiveEndpoint();
}
