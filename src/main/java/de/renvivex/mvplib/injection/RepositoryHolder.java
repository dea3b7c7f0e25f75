/*
 * Holds one lazily created instance per registration: the creator runs on the first request, the
 * new object is injected with the same context, and later calls return the cached instance.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;
import android.support.annotation.NonNull;

class RepositoryHolder<T> {
    private final MVPInstanceCreator<? extends T> mCreator;

    private T mRepository;

    RepositoryHolder(@NonNull MVPInstanceCreator<? extends T> creator) {
        mCreator = creator;
    }

    T getOrCreateRepository(Context context) {
        if (mRepository == null) {
            mRepository = mCreator.create(context);
            // Injection runs only once, right after creation, so a cached instance is not injected
            // again.
            MVPInjector.inject(context, mRepository);
        }
        return mRepository;
    }

}
