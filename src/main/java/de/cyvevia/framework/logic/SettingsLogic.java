/*
 * Reads and writes typed settings values in a SettingsDB, choosing the typed getter or setter from
 * each settings object's declared type. restore hands this instance to every object in the list,
 * so each object can load itself, for example through getValue. getValue returns null when the key
 * is not stored and uses the object's default as the fallback passed to the typed getter. The
 * stored value, and the default passed to the getters, must match the declared type, or the casts
 * fail with ClassCastException.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.persistence.SettingsDB;

import java.util.List;

public class SettingsLogic {
    private SettingsDB mSettingsDB;

    public SettingsLogic(Context context){
        // A new SettingsDB is created for each SettingsLogic from the given context.
        mSettingsDB = new SettingsDB(context);
    }


    public void restore(List<ASettingsObject> settings){
        // Objects are restored in list order, and each one receives this instance.
        Stream.of(settings).forEach(settingsObject -> settingsObject.restore(this));
    }

    @Nullable
    public <T> T getValue(ASettingsObject<T> settingsObject) {
        // An absent key gives null, not the default, so callers must handle null and apply the
        // default themselves.
        if (mSettingsDB.hasValue(settingsObject.getKey())) {
            switch (settingsObject.getType()) {
                case INT:
                    return (T) Integer.valueOf(mSettingsDB.getInt(settingsObject.getKey(), (Integer) settingsObject.getDefault()));
                case LONG:
                    return (T) Long.valueOf(mSettingsDB.getLong(settingsObject.getKey(), (Long) settingsObject.getDefault()));
                case FLOAT:
                    return (T) Float.valueOf(mSettingsDB.getFloat(settingsObject.getKey(), (Float) settingsObject.getDefault()));
                case BOOLEAN:
                    return (T) Boolean.valueOf(mSettingsDB.getBoolean(settingsObject.getKey(), (Boolean) settingsObject.getDefault()));
                case STRING:
                    return (T) mSettingsDB.getString(settingsObject.getKey(), (String) settingsObject.getDefault());
            }
        }
        // Also reached for a type with no case in the switch.
        return null;
    }

    public <T> void persistValue(ASettingsObject<T> settingsObject) {
        // A type with no case here stores nothing and does not raise an error.
        switch (settingsObject.getType()) {
            case INT:
                mSettingsDB.setInt(settingsObject.getKey(), (Integer) settingsObject.getValue());
                break;
            case LONG:
                mSettingsDB.setLong(settingsObject.getKey(), (Long) settingsObject.getValue());
                break;
            case FLOAT:
                mSettingsDB.setFloat(settingsObject.getKey(), (Float) settingsObject.getValue());
                break;
            case BOOLEAN:
                mSettingsDB.setBoolean(settingsObject.getKey(), (Boolean) settingsObject.getValue());
                break;
            case STRING:
                mSettingsDB.setString(settingsObject.getKey(), (String) settingsObject.getValue());
                break;
        }
    }

    /**
     * These untyped helpers skip the settings objects and use the raw key directly.
     */
    public void setString(String key, String value){
        mSettingsDB.setString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return mSettingsDB.getString(key, defaultValue);
    }
}
