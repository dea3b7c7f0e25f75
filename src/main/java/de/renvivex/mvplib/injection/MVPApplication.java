/*
 * Application that holds a registry of lazily created singletons keyed by canonical class name.
 * Subclasses register creators in registerInjections, which onCreate runs before super.onCreate.
 * getSingleton creates each instance on first request through its holder, passing this application
 * as the context.
 */
package de.renvivex.mvplib.injection;

import android.app.Application;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPApplication extends Application implements MVPRepositoryApp {
    private Map<String, RepositoryHolder<?>> mRepositoryMap = new HashMap<>();

    @Override
    public void onCreate() {
        registerInjections();
        super.onCreate();
    }

    /**
     * Register your injections. Use addSingleton() to register repositorys.
     */
    protected abstract void registerInjections();

    @Override
    public <D> void addSingleton(Class<D> tClass, @NonNull MVPInstanceCreator<? extends D> instanceCreator) {
        // Registering the same class again replaces its holder, so an instance made earlier is no
        // longer returned.
        mRepositoryMap.put(tClass.getCanonicalName(), new RepositoryHolder<D>(instanceCreator));
    }

    @Override
    public <T> T getSingleton(Class<T> tClass) {
        final RepositoryHolder<T> repositoryHolder = (RepositoryHolder<T>) mRepositoryMap.get(tClass.getCanonicalName());
        if (repositoryHolder == null) {
            // Asking for a type that was never added fails at once instead of returning null.
            throw new RuntimeException("The type \"" + tClass.getCanonicalName() + "\" was never registered");
        }
        return repositoryHolder.getOrCreateRepository(this);
    }
}
