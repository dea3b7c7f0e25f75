/*
 * Gives the framework sharing module a fixed base URL for native sharing; the context is only
 * handed to the superclass.
 */
package de.cyvevia.smartphone.android.mdrsport.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import de.cyvevia.framework.modules.ASharingModule;

public class SharingModule extends ASharingModule {

    public SharingModule(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getBaseUrlForNativeSharing() {
        return "https://app.broadcaster.example/news/appdocuments/";
    }
}
