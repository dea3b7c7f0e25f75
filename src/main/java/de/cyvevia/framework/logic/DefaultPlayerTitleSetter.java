/*
 * Fills an audio player model's title fields from either the current track info or the media
 * content, depending on the content mode and the player state.
 */
package de.cyvevia.framework.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.cyvevia.framework.enums.ContentMode;
import de.cyvevia.framework.logic.interfaces.IPlayerTitleSetter;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

/**
 * Default title setter.
 */

public class DefaultPlayerTitleSetter implements IPlayerTitleSetter {

    @Override
    public void setLiveStreamAudioTitles(@ContentMode int currentMode, @NonNull AudioPresenterModel playerModel, @Nullable IMediaContent mediaContent, @Nullable ITrackInfo trackInfo) {
        String title = null;
        String subtitle = null;
        if (trackInfo != null) {
            title = trackInfo.getTitle();
            subtitle = trackInfo.getInterpreter();
        }

        // On-demand audio shows track info whenever title and interpreter are both non-empty. Live
        // audio also needs the full player and active playback, and any other mode never shows it.
        // For example, live audio in the mini player always falls back to the content titles.
        boolean playTrackInfo = false;
        if (currentMode == ContentMode.ON_DEMAND_AUDIO) {
            playTrackInfo = !isEmpty(title, subtitle);
        } else if (ContentMode.LIVE_STREAM_AUDIO == currentMode) {
            playTrackInfo = !playerModel.mIsMiniPlayer && playerModel.mIsPlaying.get() && !isEmpty(title, subtitle);
        }

        if (playTrackInfo) {
            playerModel.mTitle.set(title);
            playerModel.mSubtitle.set(subtitle);
        } else if (mediaContent != null) {
            playerModel.mTitle.set(mediaContent.getTitle());
            playerModel.mShortTitle.set(mediaContent.getShortTitle());
            playerModel.mSubtitle.set("");
        }
    }

    @Override
    public void setOnDemandAudioTitles(@Nullable IMediaContent mediaContent, @NonNull AudioPresenterModel playerModel) {
        // Short title goes into the title field and top line into the subtitle, and null content
        // leaves the model as is; pod casts use the same mapping.
        if (mediaContent != null) {
            playerModel.mTitle.set(mediaContent.getShortTitle());
            playerModel.mSubtitle.set(mediaContent.getTopLine());
        }
    }

    @Override
    public void setPodCastAudioTitles(@Nullable IMediaContent mediaContent, @NonNull AudioPresenterModel playerModel) {
        if (mediaContent != null) {
            playerModel.mTitle.set(mediaContent.getShortTitle());
            playerModel.mSubtitle.set(mediaContent.getTopLine());
        }
    }

    private static boolean isEmpty(@Nullable String title, @Nullable String interpreter) {
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(interpreter);
    }
}
