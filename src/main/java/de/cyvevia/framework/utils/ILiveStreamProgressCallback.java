package de.cyvevia.framework.utils;

/**
 * Receives the progress of the current live stream track, both values in milliseconds.
 */
public interface ILiveStreamProgressCallback {

    void onLiveStreamProgressChanged(long current, long duration);
}
