package de.cyvevia.framework.listener;

/**
 * Receives the result of one background poll on the main thread. Null means the poll failed.
 */
public interface IPollingTaskCallback<T> {

    void onResult(T result);
}
