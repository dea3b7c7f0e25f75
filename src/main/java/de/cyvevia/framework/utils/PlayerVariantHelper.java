/*
 * Reads a player variant number from the app resources once, at construction, and uses it together
 * with the presenter model's state to set player titles and choose a header image. Values 0 to 2
 * are kept and any other value becomes 1. Title setting is handed to an optional
 * IPlayerTitleSetter, picked by the model's content mode. The header image prefers the current
 * track's 16:9 image and falls back to the media content's image.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.DefaultPlayerTitleSetter;
import de.cyvevia.framework.logic.interfaces.IPlayerTitleSetter;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

public class PlayerVariantHelper {

    private final int mPlayerVariant;

    /**
     * May be null if the two-argument constructor is given null; setPlayerTitles then returns
     * without touching the model.
     */
    private IPlayerTitleSetter mPlayerTitleSetter;

    public PlayerVariantHelper(Context context) {
        this(context, new DefaultPlayerTitleSetter());
    }

    public PlayerVariantHelper(Context context, @Nullable IPlayerTitleSetter playerTitleSetter) {
        this.mPlayerTitleSetter = playerTitleSetter;
        // Read only here, so the variant is fixed for this object's lifetime; for example, a
        // resource value of 5 reaches the default branch and is stored as 1.
        int playerVariant = context.getResources().getInteger(R.integer.audio_player_variant);
        switch (playerVariant){
            case 0:
            case 1:
            case 2:
                mPlayerVariant = playerVariant;
                break;
            default:
                // unknown variants fall back to variant 1
                mPlayerVariant = 1;
        }
    }

    public int getPlayerVariant() {
        return mPlayerVariant;
    }

    public void setPlayerTitles(@NonNull AudioPresenterModel audioPresenterModel, @Nullable IMediaContent mediaContent, @Nullable ITrackInfo currentTrackInfo) {
        if(mPlayerTitleSetter == null){
            return;
        }
        // Only content modes 0, 1 and 4 reach the title setter, and only mode 1 also gets the
        // variant and current track. Modes such as 2 or 3 leave the existing titles unchanged.
        switch (audioPresenterModel.mContentMode.get()){
            case 0:
                mPlayerTitleSetter.setOnDemandAudioTitles(mediaContent, audioPresenterModel);
                break;
            case 1:
                mPlayerTitleSetter.setLiveStreamAudioTitles(mPlayerVariant, audioPresenterModel, mediaContent, currentTrackInfo);
                break;
            case 4:
                mPlayerTitleSetter.setPodCastAudioTitles(mediaContent, audioPresenterModel);
                break;
            default: //Do not change anything
                break;
        }
    }

    @Nullable
    public String getHeaderImageUrl(@NonNull AudioPresenterModel audioPresenterModel, @Nullable IMediaContent mediaContent, @Nullable ITrackInfo currentTrackInfo){
        if(currentTrackInfo == null){
            return null;
        }
        String mainImage = null;
        // The track image is used only in variant 0 or while playing, so in variants 1 and 2 a
        // paused player shows the content image.
        if(getPlayerVariant() == 0 || audioPresenterModel.mIsPlaying.get()){
            mainImage = currentTrackInfo.getImage16x9Big();
        }
        // The fallback also applies when the track image is null or empty, but it is never reached
        // when currentTrackInfo is null, because the method has already returned null.
        if(mediaContent != null && TextUtils.isEmpty(mainImage)){
            if(mediaContent.getMediaImage() != null){
                mainImage = mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
            } else {
                mainImage = null;
            }
        }
        return mainImage;
    }
}
