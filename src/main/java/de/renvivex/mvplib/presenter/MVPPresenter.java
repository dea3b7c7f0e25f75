package de.renvivex.mvplib.presenter;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.util.SparseArrayCompat;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.async.AsyncOperation;
import de.renvivex.mvplib.async.AsyncOperationImpl;
import de.renvivex.mvplib.async.IAsyncCreator;
import de.renvivex.mvplib.util.bundler.InstanceStateBundler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The basic presenter. Every presenter must derive from this.
 */
public abstract class MVPPresenter extends BaseObservable {
    private Context mContext;
    private LoaderManager mLoaderManager;
    /**
     * Holds the operations started and not yet delivered, keyed by loader id. initLoaders
     * reconnects them.
     */
    private SparseArrayCompat<AsyncOperation<?>> mActiveLoaders = new SparseArrayCompat<>();
    private boolean mIsRestored = false;
    private Handler mHandler;

    /**
     * This is the default creator; tests swap it through setAsyncCreator.
     */
    private IAsyncCreator mAsyncCreator = new IAsyncCreator() {
        @Override
        public <T> AsyncOperation<T> create(int loaderId, AsyncOperation.IDoInBackground<T> doInBackground) {
            return new AsyncOperationImpl<>(loaderId, MVPPresenter.this, doInBackground);
        }
    };

    /**
     * This method call should be from the host (Activity, Fragment).<br/>
     * <p>
     * If the creation of logic for your Presenter class need of some initialization, do it in {@link MVPPresenter#onPresenterCreated()} method.
     *
     * @param context       the context form the host
     * @param loaderManager the loader manager to interact with loaders.
     * @see MVPPresenter#onPresenterCreated()
     */
    public void init(Context context, LoaderManager loaderManager) {
        mContext = context;
        mLoaderManager = loaderManager;
        // Runs after the context and loader manager are set, so onPresenterCreated can start async
        // work.
        onPresenterCreated();
    }

    /**
     * This should be called from the host at onStart() in case where the host has also the LoaderCallback in use.
     * (i.e. Fragment hold the same Loader as the Presenter was also init)
     */
    public void initLoaders() {
            // initLoader reuses an existing loader with the same id instead of restarting it.
            // Without a loader manager this does nothing.
            if (mLoaderManager != null) {
                for (int i = 0; i < mActiveLoaders.size(); i++) {
                    int key = mActiveLoaders.keyAt(i);
                    AsyncOperation<?> load = mActiveLoaders.get(key);
                    mLoaderManager.initLoader(key, null, load.getCallbacks());
                }
            }
    }

    /**
     * This should be called when the host is destroyed.
     * Host (especially Fragments) holds strong references to presenters as long as they lives!
     */
    public void onHostDestroyed() {
        // Clearing the context makes pending runDelayed tasks skip their runnable.
        mContext = null;
        mLoaderManager = null;
        mHandler = null;
    }

    /**
     * This is called at the end of {@link MVPPresenter#init(Context, LoaderManager)}.
     * <p>
     * You have to put here your Presenter-logic.
     *
     * @see MVPPresenter#doInBackground(int, AsyncOperation.IDoInBackground)
     */
    protected void onPresenterCreated() {

    }

    /**
     * An operation still pending under this id is returned as is, and the new doInBackground is
     * ignored. The cast assumes each id is always used with the same result type.
     */
    public <T> AsyncOperation<T> doInBackground(final int id, final AsyncOperation.IDoInBackground<T> doInBackground) {
        AsyncOperation<?> oldLoader = mActiveLoaders.get(id);
        if (oldLoader != null) {
            return (AsyncOperation<T>) oldLoader;
        } else {
            return mAsyncCreator.create(id, doInBackground);
        }
    }

    @VisibleForTesting
    final void setAsyncCreator(IAsyncCreator asyncCreator) {
        mAsyncCreator = asyncCreator;
    }

    /**
     * Use this to run something later on main thread.
     * The runnable is skipped if the presenter has no context anymore.
     *
     * @param runnable the task to run
     * @param delay    the delay in milliseconds
     */
    protected void runDelayed(final Runnable runnable, long delay) {
        // The handler is created lazily on the main looper, so runnables always run on the main
        // thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The context is checked when the task runs, not when it is posted, so a host
                // destroyed during the delay suppresses the task.
                if (mContext != null) {
                    runnable.run();
                }
            }
        }, delay);
    }

    @Nullable
    public Context getContext() {
        return mContext;
    }

    /**
     * This is a convenience method to register this presenter to the {@link BusManager}. <br/>
     * Only if this presenter implements {@link MVPEvents} it is registered. Unregister it with
     * {@link MVPPresenter#unregisterFromEventManager()} in {@link MVPPresenter#onPause()} or {@link MVPPresenter#onStop()}.<br/>
     * To deliver events to a presenter you can emit it with {@link MVPEventEmitter#getEvents()}
     * <p>
     * Example:
     * <pre>
     * {@code
     *  public class MyActivity extends AppCompatActivity implements MyEvents {
     *  private MVPEventEmitter<MyEvents> myEventsEmitter = new MVPEventEmitter<MyEvents>() {};
     *   void doSomething() {
     *   myEventsEmitter.getEvents().allDone();
     *   }
     *  }
     *
     *  // ... and in your Presenter
     *  class MyActivityPresenter extends MVPPresenter implements MyEvents {
     *  public void allDone() {
     *  // Done
     *  }
     *  }
     * }
     * </pre>
     *
     * @see BusManager
     * @see MVPEventEmitter
     * @see MVPEvents
     */
    public final void registerOnEventManager() {
        // Presenters that do not implement MVPEvents are not registered, and no error is raised.
        if (this instanceof MVPEvents) {
            BusManager.getInstance().registerCollector((MVPEvents) this);
        }
    }

    /**
     * This is a convenience method to unregister this presenter from the {@link BusManager} to receive events with.
     * <br/>
     * Before Usage make sure that you registerd to the {@link BusManager} with {@link MVPPresenter#registerOnEventManager()}
     *
     * @see MVPPresenter#registerOnEventManager()
     */
    public final void unregisterFromEventManager() {
        if (this instanceof MVPEvents) {
            BusManager.getInstance().unregisterCollector((MVPEvents) this);
        }
    }

    public boolean isRestored() {
        return mIsRestored;
    }

    /**
     * Any loader with this id is destroyed first so restartLoader begins fresh. This needs a
     * loader manager, because a null one throws here.
     */
    public void executeAsyncOperation(AsyncOperation operation, LoaderManager.LoaderCallbacks<?> loaderCallbacks) {
            try {
                mLoaderManager.destroyLoader(operation.getLoaderID());
            } catch (IllegalStateException ignored) {
            }
            mActiveLoaders.put(operation.getLoaderID(), operation);
            mLoaderManager.restartLoader(operation.getLoaderID(), null, loaderCallbacks);
    }

    /**
     * The loader is destroyed after delivery so it does not deliver again when reattached. Errors
     * are ignored, including a loader manager already cleared by onHostDestroyed.
     */
    public void resultDelivered(Loader<?> loader) {
        try {
            mLoaderManager.destroyLoader(loader.getId());
        } catch (IllegalStateException | NullPointerException e) {
        }
        mActiveLoaders.remove(loader.getId());
    }

    /**
     * Sometimes may be the LifeTime of an LoadMandager belonging to the Context and not to the Presenter (example the default LoaderManager of Activities / Fragments).
     * If you want to destroy the Loader and cancel the Task, call this method.
     *
     * @param loaderId Id of the Loader
     */
    public void destroyLoader(int loaderId) {
        // If destroyLoader throws, the operation stays pending and is not destroyed, because the
        // exception skips the removal.
        try {
            mLoaderManager.destroyLoader(loaderId);
            AsyncOperation lastOperation = mActiveLoaders.get(loaderId);
            mActiveLoaders.remove(loaderId);
            if (lastOperation != null) {
                lastOperation.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // getDeclaredFields covers only the concrete class, so annotated fields declared in
        // superclasses are not saved.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(MVPIncludeToState.class) && !Modifier.isStatic(field.getModifiers())) {

                InstanceStateBundler.saveFieldToBundle(field, this, outState);

            }
        }
    }

    /**
     * A null bundle resets isRestored to false; any bundle, even an empty one, sets it to true.
     */
    public void onRestoreInstance(Bundle savedState) {
        if (savedState != null) {
            mIsRestored = true;
            Field[] fields = getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(MVPIncludeToState.class) && !Modifier.isStatic(field.getModifiers())) {

                    InstanceStateBundler.restoreFieldFromBundle(field, this, savedState);

                }
            }
        } else {
            mIsRestored = false;
        }
    }

    // Lifecycle-------------------

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    // Lifecycle-------------------
}
