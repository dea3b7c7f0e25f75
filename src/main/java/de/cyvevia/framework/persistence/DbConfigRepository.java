/*
 * Stores the app config as JSON in the default SharedPreferences and restores it. When nothing is
 * stored, it builds a config from the bundled appconfig resource instead. Writing and the fallback
 * both attach the default channel list, which is read from the channels resource and filtered to
 * valid streams. Resource read errors are logged and replaced with a MockConfig or an empty
 * channel list, so the IOException is not passed on to callers.
 */
package de.cyvevia.framework.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.logic.mock.MockConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.networking.model.ApiConfig;
import de.cyvevia.framework.networking.model.ApiStream;
import de.cyvevia.framework.util.RawResourceReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementation of {@link IDbConfigRepository} to persist config objects into a Shared Preferences object.
 */
@SuppressWarnings("WeakerAccess")
public class DbConfigRepository implements IDbConfigRepository {

    private static final String TAG = "DbConfigRepository";

    /**
     * Preference key derived from the tag, giving "DbConfigRepository.conf".
     */
    private static final String PREF_CONFIG = TAG + ".conf";

    private static @NonNull IConfig loadDefaultConfig(Context context) {
        try {
            ApiConfig config = RawResourceReader.readObject(context, R.raw.appconfig, ApiConfig.class);
            config.setDefaultChannels(getDefaultChannels(context));
            config.removeInvalidObjects();
            return config;
        } catch (IOException e) {
            Log.e(TAG, "Error while creating a default appconfig from a raw resource.", e);
            // If the appconfig resource cannot be read, a MockConfig is returned, so callers still
            // get a non-null IConfig.
            return new MockConfig();
        }
    }

    /**
     * Writes a {@link IConfig} to a {@link SharedPreferences} object.
     *
     * @param context context to use the {@link PreferenceManager}.
     * @param config  config to write.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void writeConfig(Context context, IConfig config) {
        // The config is wrapped in an ApiConfig together with the current default channels before
        // serialising, so the stored JSON carries both.
        String json = new Gson().toJson(new ApiConfig(config, getDefaultChannels(context)));
        // commit() writes synchronously, unlike apply(), so the value is on disk when this
        // returns; the lint suppression covers that choice.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .edit()
                .putString(PREF_CONFIG, json)
                .commit();
    }

    /**
     * Restores a {@link IConfig} from a {@link SharedPreferences} object.
     *
     * @param context context needed to use a {@link PreferenceManager}.
     * @return A new restored {@link IConfig}.
     */
    @Override
    public @NonNull IConfig restoreConfig(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(PREF_CONFIG, null);
        // A missing key means nothing has been written yet. Stored JSON takes precedence, and the
        // raw resources are only read when it is absent.
        if (json != null) {
            return new Gson().fromJson(json, ApiConfig.class);
        }
        return loadDefaultConfig(context);
    }

    private static @NonNull List<ApiStream> getDefaultChannels(Context context) {
        try {
            List<ApiStream> defaultChannels = new ArrayList<>();
            // The parsed array is wrapped as a list. Invalid entries are dropped below; for
            // example, three streams with one invalid yield two defaults.
            List<ApiStream> apiStreams = Arrays.asList(
                    RawResourceReader.readObject(context, R.raw.channels, ApiStream[].class));
            for (ApiStream apiStream : apiStreams) {
                if (apiStream.isValid()) {
                    defaultChannels.add(apiStream);
                }
            }
            return defaultChannels;
        } catch (IOException e) {
            // On failure an empty list is returned, so configs carry no default channels instead
            // of the error propagating.
            Log.e(TAG, "Error while creating a default appconfig from a raw resource.", e);
            return new ArrayList<>();
        }
    }
}
