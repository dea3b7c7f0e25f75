package de.cyvevia.framework.persistence;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.enums.PersistenceType;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.logic.SettingsLogic;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;

/**
 * This class is used for saving settings. It has a default value and can hold
 * a value for easy access to it.
 *
 * @param <T> Type for the value of this object.
 */
@SuppressWarnings("unused")
public abstract class ASettingsObject<T> {
    private T mValue;
    @NonNull
    private T mDefault;
    @NonNull
    private final String mKey;
    @NonNull
    private final SettingsCategory mCategory;
    /**
     * The callback fires only from setValue, never from restore.
     */
    private Consumer<ASettingsObject> mCallback;

    protected ASettingsObject(@NonNull T defaultValue, @NonNull String key) {
        // Settings created without an explicit category land in SettingsCategory.DEFAULT.
        this(defaultValue, key, SettingsCategory.DEFAULT);
    }

    protected ASettingsObject(@NonNull T defaultValue, @NonNull String key, SettingsCategory category) {
        mDefault = defaultValue;
        mKey = key;
        mCategory = category;
    }

    public void setCallback(Consumer<ASettingsObject> callback) {
        mCallback = callback;
    }

    public T getValue() {
        // A null value means "not set". So setValue(null) makes getValue return the current
        // default again.
        return mValue == null ? mDefault : mValue;
    }

    /**
     * The callback fires on every call, even if the value is unchanged or null. It receives this
     * object, so it can read the new value.
     */
    public void setValue(T mValue) {
        this.mValue = mValue;
        if (mCallback != null) {
            mCallback.accept(this);
        }
    }

    @NonNull
    public T getDefault() {
        return mDefault;
    }

    public void setDefault(@NonNull T defaultValue) {
        mDefault = defaultValue;
    }

    @NonNull
    public String getKey() {
        return mKey;
    }

    @NonNull
    public SettingsCategory getCategory() {
        return mCategory;
    }

    /**
     * Restores this object with the given config logic.
     *
     * @param configLogic A config logic to restore this object.
     */
    public void restore(SettingsLogic configLogic) {
        // This overwrites the value without notifying the callback.
        mValue = configLogic.getValue(this);
    }

    /**
     * Gets the persistence type of the default value.
     *
     * @return Persistence type
     */
    public PersistenceType getType() {
        // The type comes from the default's runtime class, not from the stored value. Any other
        // class, for example a Double default, yields NONE.
        PersistenceType persistenceType = PersistenceType.NONE;
        if (mDefault instanceof Boolean) {
            persistenceType = PersistenceType.BOOLEAN;
        } else if (mDefault instanceof Integer) {
            persistenceType = PersistenceType.INT;
        } else if (mDefault instanceof Long) {
            persistenceType = PersistenceType.LONG;
        } else if (mDefault instanceof Float) {
            persistenceType = PersistenceType.FLOAT;
        } else if (mDefault instanceof String) {
            persistenceType = PersistenceType.STRING;
        }
        return persistenceType;
    }

    /**
     * Creates a model for UI to display this setting object.
     *
     * @return A {@link SettingsItemPresenter} for this object.
     */
    @Nullable
    public abstract SettingsItemPresenter<T> createItemPresenter();
}
