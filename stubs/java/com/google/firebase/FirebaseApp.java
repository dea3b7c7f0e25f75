// Stand-in for Firebase's FirebaseApp: the default app of this process. Like the SDK's start-up
// provider, it initialises itself with the running application when asked before initializeApp.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sDefaultApp;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sDefaultApp == null || sDefaultApp.mApplicationContext != applicationContext) {
            sDefaultApp = new FirebaseApp(applicationContext);
        }
        return sDefaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        Context running = ActivityThread.currentApplication();
        if (running != null) {
            return initializeApp(running);
        }
        if (sDefaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return sDefaultApp;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
