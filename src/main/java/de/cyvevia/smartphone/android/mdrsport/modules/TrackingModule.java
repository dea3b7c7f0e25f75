/*
 * Builds the list of analytics trackers from the config's provider list, always against the live
 * endpoint. A missing config or a missing provider list enables InfOnline and Adjust, while ATI
 * also needs a config that has ATI settings.
 */
package de.cyvevia.smartphone.android.mdrsport.modules;

import de.renvivex.mvplib.annotations.MVPInjectSuperClass;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.tracking.AdjustTracker;
import de.cyvevia.framework.tracking.AtiTracker;
import de.cyvevia.framework.tracking.IAppTrackingHelper;
import de.cyvevia.framework.tracking.ITracker;
import de.cyvevia.framework.tracking.InfOnlineTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
@MVPInjectSuperClass
public class TrackingModule extends ATrackingModule {

    private static final String INF_ONLINE_CP_PARAM = "YOUR_INF_ONLINE_CP_PARAM";
    private static final String INF_ONLINE_OFFER_ID = "YOUR_INF_ONLINE_OFFER_ID";

    @Override
    public boolean useLiveEndpoint() {
        return true;
    }

    @Override
    protected Collection<? extends ITracker> createTracker(IConfig config) {
        List<ITracker> trackerList = new ArrayList<>();

        // Added when the config or the provider list is absent, or when the list contains "ivw";
        // the last argument is false because useLiveEndpoint returns true.
        if (config == null || config.getTrackingProviders() == null || config.getTrackingProviders().contains("ivw")) {
            trackerList.add(new InfOnlineTracker(INF_ONLINE_OFFER_ID, INF_ONLINE_CP_PARAM, !useLiveEndpoint()));
        }

        // Unlike the other two trackers, a null config skips this one, and an ATI config must be
        // present even when "ati" is listed.
        if (config != null && (config.getTrackingProviders() == null || config.getTrackingProviders().contains("ati")) && config.getAtiConfig() != null) {
            String appId = "YOUR_ATI_SITE_ID";
            trackerList.add(new AtiTracker(config, appId, 596352));
        }

        if (config == null || config.getTrackingProviders() == null || config.getTrackingProviders().contains(TRACKING_PROVIDER_ADJUST)) {
            trackerList.add(new AdjustTracker());
        }

        return trackerList;
    }

    @Override
    public IAppTrackingHelper getTrackingHelper() {
        return null;
    }
}
