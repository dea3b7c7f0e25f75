/*
 * Adapts the speed change listener interface to one shared Listener, forwarding each call with the
 * source id given at construction, so one receiver can serve many views and tell them apart.
 */
package de.cyvevia.framework.videoplayer.generated.callback;

public final class IOnVideoPlaySpeedChangedListener implements de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener {
    final Listener mListener;
    final int mSourceId;
    public IOnVideoPlaySpeedChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onVideoPlaySpeedChanged(de.cyvevia.framework.enums.VideoPlaybackSpeed callbackArg_0) {
        // The speed passes through unchanged; mSourceId tells the receiver which view raised the
        // call.
        mListener._internalCallbackOnVideoPlaySpeedChanged(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnVideoPlaySpeedChanged(int sourceId , de.cyvevia.framework.enums.VideoPlaybackSpeed callbackArg_0);
    }
}
