/*
 * Registers the audio player singletons on an MVP application, each created by a factory that
 * receives a context. These are the audio module, a player variant helper, default player
 * properties and a simple audio player helper.
 */
package de.cyvevia.framework.utils;

import de.renvivex.mvplib.injection.MVPApplication;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISimpleAudioPlayerHelper;
import de.cyvevia.framework.modules.SimpleAudioPlayerHelper;
import de.cyvevia.framework.modules.models.IAudioPlayerProperties;

public class AudioModuleInjectHelper {

    private AudioModuleInjectHelper() {}

    public static void addSingletons(MVPApplication mvpApplication) {
        mvpApplication.addSingleton(IAudioPlayerModule.class, context -> new AudioPlayerModule(context));
        mvpApplication.addSingleton(PlayerVariantHelper.class, PlayerVariantHelper::new);
        mvpApplication.addSingleton(IAudioPlayerProperties.class, context -> getDefaultAudioPlayerProperties());
        mvpApplication.addSingleton(ISimpleAudioPlayerHelper.class, SimpleAudioPlayerHelper::new);
    }

    private static IAudioPlayerProperties getDefaultAudioPlayerProperties() {
        // The properties type has a single no-argument method; this lambda makes it always return
        // true.
        return () -> true;
    }
}
