/*
 * Supplies the app's own navigation, settings, data and tracking modules to the core application
 * base class. It also registers more modules as singletons for injection. registerInjections first
 * lets the base class add its entries. It then adds the push, sharing, web view and video player
 * modules, and finally the audio module entries through a helper. Each singleton is registered as
 * a factory that takes one argument.
 */
package de.cyvevia.smartphone.android.mdrsport;

import android.content.Context;
import android.support.annotation.NonNull;

import de.cyvevia.framework.app.ACoreModuleApplication;
import de.cyvevia.framework.module.VideoPlayerModule;
import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.IWebViewModule;
import de.cyvevia.framework.modules.WebViewModule;
import de.cyvevia.framework.utils.AudioModuleInjectHelper;
import de.cyvevia.smartphone.android.mdrsport.modules.DataModule;
import de.cyvevia.smartphone.android.mdrsport.modules.NavigationModule;
import de.cyvevia.smartphone.android.mdrsport.modules.PushModule;
import de.cyvevia.smartphone.android.mdrsport.modules.SettingsModule;
import de.cyvevia.smartphone.android.mdrsport.modules.SharingModule;
import de.cyvevia.smartphone.android.mdrsport.modules.TrackingModule;

/**
 * The app: creates its own modules and registers, beside the core types, every module that the
 * framework and the app inject.
 */
public class SportApplication extends ACoreModuleApplication {

    @NonNull
    @Override
    public ANavigationModule createNavigationModule() {
        return new NavigationModule();
    }

    @NonNull
    @Override
    public ASettingsModule createSettingsModule(Context context) {
        // Only the settings module receives the context passed in; the other create methods take
        // no arguments.
        return new SettingsModule(context);
    }

    @NonNull
    @Override
    public ADataModule createDataModule() {
        return new DataModule();
    }

    @NonNull
    @Override
    public ATrackingModule createTrackingModule() {
        return new TrackingModule();
    }

    @Override
    protected void registerInjections() {
        // Runs the base registration first, so its entries are added before the app's own.
        super.registerInjections();
        addSingleton(IPushModule.class, c -> new PushModule());
        // The factory argument is passed to the SharingModule constructor; the other factories
        // ignore theirs.
        addSingleton(ISharingModule.class, SharingModule::new);
        addSingleton(IWebViewModule.class, c -> new WebViewModule());
        addSingleton(IVideoPlayerModule.class, c -> new VideoPlayerModule());
        AudioModuleInjectHelper.addSingletons(this);
    }
}
