/*
 * Contract for video playback, either embedded into a ViewGroup under an id or played from a media
 * scheme in an activity context, with optional start properties, a tracking map, full-screen state
 * and a reset of an embedded video's position.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.models.IVideoPlayerProperties;
import de.cyvevia.framework.observer.IConsumer;

import java.util.Map;

public interface IVideoPlayerModule {

    /**
     * startSettings and resumePosition may both be null.
     */
    void embedPlayer(ViewGroup embedLayout, IMediaContent mediaContent, String id, @Nullable IVideoPlayerProperties startSettings, Map<String, String> tracking, @Nullable Integer resumePosition);

    /**
     * finishCallback may be null; it consumes IVideoPlayerProperties, the same type accepted as
     * startSettings.
     */
    void play(Context activityContext, MediaScheme mediaScheme, @Nullable IVideoPlayerProperties startSettings, @Nullable IConsumer<IVideoPlayerProperties> finishCallback, Map<String, String> tracking);

    void pause();

    /**
     * Acts on all card videos at once rather than on one embed.
     */
    void trackCloseAllCardVideos();

    boolean getIsInFullScreen();
    void setIsInFullScreen(boolean isInFullScreen);

    void resetEmbedVideoPosition(ViewGroup embedLayout);
}
