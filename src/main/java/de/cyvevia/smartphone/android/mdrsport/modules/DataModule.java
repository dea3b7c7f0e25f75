package de.cyvevia.smartphone.android.mdrsport.modules;

import android.support.annotation.Nullable;

import de.cyvevia.framework.modules.ADataModule;

import java.util.List;

public class DataModule extends ADataModule {

    @Override
    public String getBaseUrl() {
        // The backend address is a setting: the system property backend.url overrides the literal.
        return System.getProperty("backend.url", "https://www.broadcaster.example");
    }

    @Nullable
    @Override
    public List<Class<?>> getExternalApiServices() {
        // No extra API service classes are registered. The Nullable annotation allows this null.
        return null;
    }
}
