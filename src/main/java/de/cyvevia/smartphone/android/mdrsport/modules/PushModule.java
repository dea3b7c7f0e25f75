/*
 * Configures the framework push module with MainActivity as its activity class. Both alert
 * thresholds are fixed at zero, whatever the settings module holds.
 */
package de.cyvevia.smartphone.android.mdrsport.modules;

import android.support.annotation.NonNull;

import de.cyvevia.framework.modules.APushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;

public class PushModule extends APushModule {

    @Override
    public int getCountUntilBreakingPushAlertShow(@NonNull ISettingsModule settingsModule) {
        return 0;
    }

    @Override
    public Class getActivityClass() {
        return MainActivity.class;
    }

    @Override
    public int getMaxActionsUntilShowAlert() {
        return 0;
    }
}
