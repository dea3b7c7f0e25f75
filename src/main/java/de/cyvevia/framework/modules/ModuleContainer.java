/*
 * Holds the navigation, settings, data and tracking modules, filled by the MVP injector when
 * inject is called with a context. The getters return the fields as they stand, so each is null
 * until inject has run.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;

/**
 * The fields use the abstract module types that the ICoreModule factory methods return.
 */
public class ModuleContainer {

    @MVPInject
    private ANavigationModule mNavigationModule;

    @MVPInject
    private ASettingsModule mSettingsModule;

    @MVPInject
    private ADataModule mDataModule;

    @MVPInject
    private ATrackingModule mTrackingModule;

    public void inject(@NonNull Context context) {
        MVPInjector.inject(context, this);
    }

    public ANavigationModule getNavigationModule() {
        return mNavigationModule;
    }

    public ASettingsModule getSettingsModule() {
        return mSettingsModule;
    }

    public ADataModule getDataModule() {
        return mDataModule;
    }

    public ATrackingModule getTrackingModule() {
        return mTrackingModule;
    }
}
