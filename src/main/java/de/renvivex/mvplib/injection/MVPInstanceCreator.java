package de.renvivex.mvplib.injection;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * implement this interface if you want to register a custom factory to create your repository
 *
 * @param <T>
 */
public interface MVPInstanceCreator<T> {
    /**
     * Create a new Instance of repository and return them.
     *
     * @param context The application-context
     * @return A new Instance of repository
     */
    @NonNull
    T create(Context context);
}
