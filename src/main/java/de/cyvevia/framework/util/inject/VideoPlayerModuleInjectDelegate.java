/*
 * Wraps MVP injection of a video player module: callers call inject, then read the module, which
 * is null if injection threw a RuntimeException.
 */
package de.cyvevia.framework.util.inject;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IVideoPlayerModule;

public class VideoPlayerModuleInjectDelegate {
    private static final String TAG = VideoPlayerModuleInjectDelegate.class.getSimpleName();

    @MVPInject
    @Nullable
    private IVideoPlayerModule mVideoPlayerModule;

    public void inject(Context context) {
        try {
            MVPInjector.inject(context, this);
        } catch (RuntimeException e) {
            Log.e(TAG, "error injecting video player module", e);
            // Makes getVideoPlayerModule return null after a failed injection instead of any
            // earlier value.
            mVideoPlayerModule = null;
        }
    }

    @Nullable
    public IVideoPlayerModule getVideoPlayerModule() {
        return mVideoPlayerModule;
    }
}
