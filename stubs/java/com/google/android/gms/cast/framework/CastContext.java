// Stand-in for the Cast framework's CastContext: one per application, holding its SessionManager.
package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Needs no OptionsProvider in the manifest, unlike the SDK, and is rebuilt whenever a different
 * application context asks.
 */
public class CastContext {
    private static CastContext sSharedInstance;

    private final Context mApplicationContext;
    private final SessionManager mSessionManager = new SessionManager();

    private CastContext(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sSharedInstance == null || sSharedInstance.mApplicationContext != applicationContext) {
            sSharedInstance = new CastContext(applicationContext);
        }
        return sSharedInstance;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }
}
