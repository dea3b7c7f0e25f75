package de.renvivex.mvplib.async;

/**
 * Creates the operations that {@link de.renvivex.mvplib.presenter.MVPPresenter#doInBackground(int, AsyncOperation.IDoInBackground)}
 * hands out.
 */
public interface IAsyncCreator {
    <T> AsyncOperation<T> create(int loaderId, AsyncOperation.IDoInBackground<T> doInBackground);
}
