/*
 * Fills an AudioPresenterModel with titles for three playback kinds: podcast, on-demand and live
 * stream. The source content may be null, but the target model may not.
 */
package de.cyvevia.framework.logic.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

public interface IPlayerTitleSetter {

    void setPodCastAudioTitles(@Nullable IMediaContent streamInfo, @NonNull AudioPresenterModel streamingInfo);

    void setOnDemandAudioTitles(@Nullable IMediaContent playItem, @NonNull AudioPresenterModel streamingInfo);

    /**
     * Live streams also take the stream index and optional track info.
     */
    void setLiveStreamAudioTitles(int streamPosition, @NonNull AudioPresenterModel streamingInfo, @Nullable IMediaContent streamInfo, @Nullable ITrackInfo trackInfo);

}
