package de.cyvevia.framework.persistence;

import android.content.Context;
import android.support.annotation.NonNull;

import de.cyvevia.framework.models.IConfig;

/**
 * Interface for persisting and restoring config objects e.g. in preferences or database.
 */
@SuppressWarnings("unused")
public interface IDbConfigRepository {
    /**
     * Writes a {@link IConfig}.
     *
     * @param context context needed to persist the config object.
     * @param config  config to save.
     */
    void writeConfig(Context context, IConfig config);

    /**
     * Restores a {@link IConfig} from persistence.
     *
     * @param context context needed to get the corresponding config object from persistence.
     * @return A new restored {@link IConfig}.
     */
    @NonNull
    IConfig restoreConfig(Context context);
}
