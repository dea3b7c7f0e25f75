/*
 * Runs the given Runnable on a background thread through a single-use AsyncTask; execute() queues
 * it on AsyncTask's shared serial executor, and nothing is returned to the caller.
 */
package de.cyvevia.framework.util;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

public class DoInBackgroundHelper {

    public static void doInBackground(@NonNull Runnable runnable) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                runnable.run();
                return null;
            }
        }.execute();
    }
}
