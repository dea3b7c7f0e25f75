/*
 * Contract for an audio player that is attached to an activity's coordinator layout, plays a media
 * scheme with a player source map, pauses, and is released through destroy with a context.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;

import de.cyvevia.framework.models.media.MediaScheme;

import java.util.Map;

public interface IAudioPlayerModule {

    void init(@NonNull Activity activity, @NonNull CoordinatorLayout activityPlayerLayout);

    void reuseInit(@NonNull Activity activity, @NonNull CoordinatorLayout activityPlayerLayout);

    void play(MediaScheme mediaScheme, boolean addArticleContext, Map<String, String> playerSource);

    void pause();

    void destroy(Context context);
}
