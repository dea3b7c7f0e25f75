package de.renvivex.mvplib.async;

import android.support.v4.app.LoaderManager;
import android.util.Log;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Work run away from the main thread for a presenter; the result or the error is handed to the
 * callbacks on the main thread.
 * <pre>
 * {@code
 * doInBackground(LOADER_ID, () -> logic.load())
 *         .addOnSuccess(this::onLoaded)
 *         .addOnError(this::onError)
 *         .execute();
 * }
 * </pre>
 *
 * @param <T> the type of the result
 */
public abstract class AsyncOperation<T> {
    private static final String TAG = AsyncOperation.class.getSimpleName();

    public interface IDoInBackground<T> {
        T doInBackground() throws Exception;
    }

    public interface IOnSuccess<T> {
        void onSuccess(T result);
    }

    public interface IOnError {
        void onError(Exception error);
    }

    private final int mLoaderId;
    protected final MVPPresenter mPresenter;
    protected final IDoInBackground<T> mDoInBackground;
    private IOnSuccess<T> mOnSuccess;
    private IOnError mOnError;

    protected AsyncOperation(int loaderId, MVPPresenter presenter, IDoInBackground<T> doInBackground) {
        mLoaderId = loaderId;
        mPresenter = presenter;
        mDoInBackground = doInBackground;
    }

    /**
     * Sets the callback for the result; a later call replaces it.
     */
    public AsyncOperation<T> addOnSuccess(IOnSuccess<T> onSuccess) {
        mOnSuccess = onSuccess;
        return this;
    }

    /**
     * Sets the callback for an exception thrown by the work; a later call replaces it.
     */
    public AsyncOperation<T> addOnError(IOnError onError) {
        mOnError = onError;
        return this;
    }

    /**
     * Starts the work through the loader manager of the presenter.
     */
    public void execute() {
        mPresenter.executeAsyncOperation(this, getCallbacks());
    }

    public int getLoaderID() {
        return mLoaderId;
    }

    public abstract LoaderManager.LoaderCallbacks<?> getCallbacks();

    /**
     * Drops the callbacks, so a result still arriving is not delivered.
     */
    public void destroy() {
        mOnSuccess = null;
        mOnError = null;
    }

    protected void deliver(T result, Exception error) {
        if (error != null) {
            if (mOnError != null) {
                mOnError.onError(error);
            } else {
                Log.e(TAG, "Operation " + mLoaderId + " failed", error);
            }
        } else if (mOnSuccess != null) {
            mOnSuccess.onSuccess(result);
        }
    }
}
