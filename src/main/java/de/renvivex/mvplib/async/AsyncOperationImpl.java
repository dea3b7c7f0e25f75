package de.renvivex.mvplib.async;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Runs the work in a loader of the presenter's loader manager. The loader manager hands the
 * result over on the main thread while the host is started.
 */
public class AsyncOperationImpl<T> extends AsyncOperation<T> {

    private final LoaderManager.LoaderCallbacks<Result<T>> mCallbacks = new LoaderManager.LoaderCallbacks<Result<T>>() {
        @Override
        public Loader<Result<T>> onCreateLoader(int id, Bundle args) {
            return new OperationLoader<>(mPresenter.getContext(), mDoInBackground);
        }

        @Override
        public void onLoadFinished(Loader<Result<T>> loader, Result<T> result) {
            // The loader is released first, so a callback may start the same id again.
            mPresenter.resultDelivered(loader);
            deliver(result.mValue, result.mError);
        }

        @Override
        public void onLoaderReset(Loader<Result<T>> loader) {
            // The result is not kept anywhere, so there is nothing to release.
        }
    };

    public AsyncOperationImpl(int loaderId, MVPPresenter presenter, IDoInBackground<T> doInBackground) {
        super(loaderId, presenter, doInBackground);
    }

    @Override
    public LoaderManager.LoaderCallbacks<?> getCallbacks() {
        return mCallbacks;
    }

    static <T> Result<T> run(IDoInBackground<T> doInBackground) {
        try {
            return new Result<>(doInBackground.doInBackground(), null);
        } catch (Exception e) {
            return new Result<>(null, e);
        }
    }

    static class Result<T> {
        final T mValue;
        final Exception mError;

        Result(T value, Exception error) {
            mValue = value;
            mError = error;
        }
    }

    private static class OperationLoader<T> extends AsyncTaskLoader<Result<T>> {
        private final IDoInBackground<T> mDoInBackground;
        private Result<T> mResult;

        OperationLoader(Context context, IDoInBackground<T> doInBackground) {
            super(context);
            mDoInBackground = doInBackground;
        }

        @Override
        protected void onStartLoading() {
            if (mResult != null) {
                deliverResult(mResult);
            } else {
                forceLoad();
            }
        }

        @Override
        public Result<T> loadInBackground() {
            return run(mDoInBackground);
        }

        @Override
        public void deliverResult(Result<T> result) {
            mResult = result;
            super.deliverResult(result);
        }
    }
}
