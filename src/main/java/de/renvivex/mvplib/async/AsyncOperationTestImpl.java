package de.renvivex.mvplib.async;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * For tests without a loader manager: {@link #execute()} runs the work at once in the calling
 * thread and then calls the callbacks.
 */
public class AsyncOperationTestImpl<T> extends AsyncOperationImpl<T> {

    public AsyncOperationTestImpl(int loaderId, MVPPresenter presenter, IDoInBackground<T> doInBackground) {
        super(loaderId, presenter, doInBackground);
    }

    @Override
    public void execute() {
        Result<T> result = run(mDoInBackground);
        deliver(result.mValue, result.mError);
    }
}
