/*
 * Factory contract for the core modules; each method must return a non-null navigation, settings,
 * data or tracking module, and only the settings module is given a context.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ICoreModule {

    @NonNull
    ANavigationModule createNavigationModule();

    @NonNull
    ASettingsModule createSettingsModule(Context context);

    @NonNull
    ADataModule createDataModule();

    @NonNull
    ATrackingModule createTrackingModule();

}
