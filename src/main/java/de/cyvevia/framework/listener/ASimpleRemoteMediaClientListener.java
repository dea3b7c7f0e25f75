package de.cyvevia.framework.listener;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * RemoteMediaClient listener whose callbacks do nothing unless a subclass overrides them, so a
 * subclass only writes the callbacks it needs.
 */
public abstract class ASimpleRemoteMediaClientListener implements RemoteMediaClient.Listener {

    @Override
    public void onStatusUpdated() {
    }
}
