// Stand-in for Firebase's FirebaseInstanceId: the push token is made on the device (random) the
// first time it is asked for and kept in the app's SharedPreferences until the app data is cleared.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "standin.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    /** A completed task with the kept token. */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token;
        synchronized (FirebaseInstanceId.class) {
            token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_TOKEN, token).commit();
            }
        }
        final String result = token;
        return Tasks.forResult(() -> result);
    }
}
