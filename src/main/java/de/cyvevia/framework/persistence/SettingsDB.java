/*
 * Thin wrapper over the app's default SharedPreferences. Each typed getter returns the stored
 * value or the given default, and each setter writes one key through its own editor.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores settings values by key in the default shared preferences.
 */
public class SettingsDB {

    private final SharedPreferences mPreferences;

    public SettingsDB(Context context) {
        // Using the application context keeps this object from holding on to a shorter-lived
        // context, such as an activity.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean hasValue(String key) {
        return mPreferences.contains(key);
    }

    /**
     * In SharedPreferences, reading a key that was stored with another type throws
     * ClassCastException, so each key must keep a single type.
     */
    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure, so a read right afterwards already sees the new value.
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public void setFloat(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
