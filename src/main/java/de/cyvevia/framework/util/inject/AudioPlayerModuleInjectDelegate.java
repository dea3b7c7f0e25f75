/*
 * Wraps MVP injection of an audio player module: callers call inject, then read the module, which
 * is null if injection threw a RuntimeException.
 */
package de.cyvevia.framework.util.inject;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IAudioPlayerModule;

public class AudioPlayerModuleInjectDelegate {
    private static final String TAG = AudioPlayerModuleInjectDelegate.class.getSimpleName();

    @MVPInject
    @Nullable
    private IAudioPlayerModule mAudioPlayerModule;

    public void inject(Context context) {
        try {
            MVPInjector.inject(context, this);
        } catch (RuntimeException e) {
            Log.e(TAG, "error injecting audio player module", e);
            // Makes getAudioPlayerModule return null after a failed injection instead of any
            // earlier value.
            mAudioPlayerModule = null;
        }
    }

    @Nullable
    public IAudioPlayerModule getAudioPlayerModule() {
        return mAudioPlayerModule;
    }
}
