/*
 * Builds one flat string map of tracking values for an event by merging ATI page and rich-media
 * fields with extras from the caller. It optionally also keeps the media tracking pixel it came
 * from. Each constructor first fills the map from its ATI source and then copies the extras on
 * top, so an extra with the same key as an ATI field replaces it. Trackers and helpers read values
 * back through getTrackingParams using the public key constants. The getter returns the live map
 * rather than a copy.
 */
package de.cyvevia.framework.tracking;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.HashMap;
import java.util.Map;

public class TrackingInfo {

    /**
     * Neither builder writes these dot-prefixed keys, from .type to .info.4. They reach the map
     * only when a caller puts them in the extras.
     */
    public static final String TRACKING_EXTRA_TYPE = ".type";
    public static final String TRACKING_EXTRA_SOURCE_SUFFIX = ".source.suffix";
    public static final String TRACKING_EXTRA_NAME = ".name";
    public static final String TRACKING_EXTRA_DESCRIPTION = ".description";
    public static final String TRACKING_EXTRA_TITLE = ".title";
    public static final String TRACKING_EXTRA_POSITION = ".position";
    public static final String TRACKING_EXTRA_INFO_ONE = ".info.1";
    public static final String TRACKING_EXTRA_INFO_TWO = ".info.2";
    public static final String TRACKING_EXTRA_INFO_TREE = ".info.3";
    public static final String TRACKING_EXTRA_INFO_FOUR = ".info.4";
    /**
     * This private prefix is shared by the five page keys; for example, TRACKING_EXTRA_ATI_NAME
     * becomes "ati.page.name".
     */
    private static final String TRACKING_EXTRA_ATI_PAGE = "ati.page.";
    public static final String TRACKING_EXTRA_ATI_CHAPTER_1 = TRACKING_EXTRA_ATI_PAGE + "chapter1";
    public static final String TRACKING_EXTRA_ATI_CHAPTER_2 = TRACKING_EXTRA_ATI_PAGE + "chapter2";
    public static final String TRACKING_EXTRA_ATI_CHAPTER_3 = TRACKING_EXTRA_ATI_PAGE + "chapter3";
    public static final String TRACKING_EXTRA_ATI_LEVEL_2 = TRACKING_EXTRA_ATI_PAGE + "level2";
    public static final String TRACKING_EXTRA_ATI_NAME = TRACKING_EXTRA_ATI_PAGE + "name";
    /**
     * Holds only a prefix. buildAtiTrackingParams appends 1 to 16, giving the keys
     * ati.custom.var.1 through ati.custom.var.16.
     */
    public static final String TRACKING_EXTRA_ATI_CUSTOM_VAR = "ati.custom.var.";
    public static final String TRACKING_EXTRA_RM_TYPE = "rm.type";
    public static final String TRACKING_EXTRA_RM_LEVEL_2 = "rm.level2";
    public static final String TRACKING_EXTRA_RM_THEME_1 = "rm.theme1";
    public static final String TRACKING_EXTRA_RM_THEME_2 = "rm.theme2";
    public static final String TRACKING_EXTRA_RM_THEME_3 = "rm.theme3";
    public static final String TRACKING_EXTRA_RM_LABEL = "rm.label";
    public static final String TRACKING_EXTRA_RM_BROADCAST_MODE = "rm.broadcast.mode";
    public static final String TRACKING_EXTRA_RM_DURATION = "rm.duration";
    /**
     * The rich-media block below fills neither this key nor the card-number key, so only extras
     * can supply them.
     */
    public static final String TRACKING_EXTRA_RM_IS_BUFFERING = "rm.isbuffering";
    public static final String TRACKING_EXTRA_RM_IS_CARD_NUMBER = "rm.card.number";

    /**
     * Neither builder fills these keys; they come only from extras.
     */
    public static final String TRACKING_EXTRA_AUDIO_TYPE = "audio.type";
    public static final String TRACKING_EXTRA_MEDIA_POSITION = "media.position";
    public static final String TRACKING_EXTRA_NO_USER_START = "no.user.start";
    public static final String TRACKING_EXTRA_AUDIO_PLAYER_EXPANDER = "audio.player.expanded";
    public static final String TRACKING_EXTRA_WEATHER_ERROR_TYPE = "weather.error.type";

    /**
     * Null when the object was built from an IAtiConfig or from a null pixel. getTrackingPixel
     * then returns null.
     */
    private final IMediaTrackingPixel mMediaTrackingPixel;

    /**
     * Created empty at declaration and filled only by the constructors, so it is never null.
     */
    private final Map<String, String> mTrackingParams = new HashMap<>();

    public TrackingInfo(IAtiConfig atiPixel, Map<String, String> trackingExtraParams) {
        mMediaTrackingPixel = null;
        // ATI values go in first so that extras added next overwrite any key they share. For
        // example, an extra ati.page.name replaces the config's level-2 name.
        mTrackingParams.putAll(buildAtiTrackingParams(atiPixel));
        // A null extras map adds nothing instead of failing, since HashMap.putAll(null) would
        // throw a NullPointerException.
        mTrackingParams.putAll(trackingExtraParams == null ? new HashMap<>() : trackingExtraParams);
    }

    public TrackingInfo(@Nullable IMediaTrackingPixel mediaTrackingPixel, Map<String, String> trackingExtraParams) {
        if (mediaTrackingPixel != null) {
            mMediaTrackingPixel = mediaTrackingPixel;
            // Only the pixel's ATI part feeds the map. If getAtiPixel returns null, the builder
            // returns an empty map and only the extras remain.
            mTrackingParams.putAll(buildAtiTrackingParams(mediaTrackingPixel.getAtiPixel()));
        } else {
            mMediaTrackingPixel = null;
        }

        mTrackingParams.putAll(trackingExtraParams == null ? new HashMap<>() : trackingExtraParams);
    }

    @Nullable
    public IMediaTrackingPixel getTrackingPixel() {
        return mMediaTrackingPixel;
    }

    /**
     * Returns the internal map itself, so the caller's changes show up in this object and in later
     * reads.
     */
    @Nullable
    public Map<String, String> getTrackingParams() {
        return mTrackingParams;
    }

    /**
     * A null pixel yields an empty map. Otherwise, the custom vars are always written, and the
     * page and rich-media fields are added when those parts exist.
     */
    private Map<String, String> buildAtiTrackingParams(IAtiPixel atiPixel) {
        Map<String, String> atiParams = new HashMap<>();
        if (atiPixel != null) {
            // All 16 custom-var keys are written whatever the pixel holds. HashMap keeps null
            // values, so an absent var would still appear as a key mapped to null.
            for (int i = 1; i <= 16; i++) {
                atiParams.put(TRACKING_EXTRA_ATI_CUSTOM_VAR + String.valueOf(i), atiPixel.getCustomVar(String.valueOf(i)));
            }

            // When the page or rich-media part is missing, its whole block is skipped, so those
            // keys are absent from the map rather than mapped to null.
            if (atiPixel.getPage() != null) {
                atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_1, atiPixel.getPage().getChapter1());
                atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_2, atiPixel.getPage().getChapter2());
                atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_3, atiPixel.getPage().getChapter3());
                atiParams.put(TRACKING_EXTRA_ATI_LEVEL_2, atiPixel.getPage().getLevel2());
                atiParams.put(TRACKING_EXTRA_ATI_NAME, atiPixel.getPage().getName());
            }

            if (atiPixel.getRichMedia() != null) {
                atiParams.put(TRACKING_EXTRA_RM_TYPE, atiPixel.getRichMedia().getMediaType());
                atiParams.put(TRACKING_EXTRA_RM_LEVEL_2, atiPixel.getRichMedia().getMediaLevel2());
                atiParams.put(TRACKING_EXTRA_RM_LABEL, atiPixel.getRichMedia().getMediaLabel());
                atiParams.put(TRACKING_EXTRA_RM_THEME_1, atiPixel.getRichMedia().getMediaTheme1());
                atiParams.put(TRACKING_EXTRA_RM_THEME_2, atiPixel.getRichMedia().getMediaTheme2());
                atiParams.put(TRACKING_EXTRA_RM_THEME_3, atiPixel.getRichMedia().getMediaTheme3());
                atiParams.put(TRACKING_EXTRA_RM_BROADCAST_MODE, atiPixel.getRichMedia().getBroadCastMode());
                // Duration is turned into text with String.valueOf; for example, a duration of 120
                // is stored as "120".
                atiParams.put(TRACKING_EXTRA_RM_DURATION, String.valueOf(atiPixel.getRichMedia().getDuration()));
            }
        }

        return atiParams;
    }

    /**
     * The config form writes only the five page keys. The level-2 key gets the numeric id as text,
     * for example id 5 gives ati.page.level2 = "5", while the name key gets getLvl2Name.
     */
    private Map<String, String> buildAtiTrackingParams(IAtiConfig atiPixelConfig) {
        Map<String, String> atiParams = new HashMap<>();
        if (atiPixelConfig != null) {
            atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_1, atiPixelConfig.getChapter1());
            atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_2, atiPixelConfig.getChapter2());
            atiParams.put(TRACKING_EXTRA_ATI_CHAPTER_3, atiPixelConfig.getChapter3());
            atiParams.put(TRACKING_EXTRA_ATI_LEVEL_2, String.valueOf(atiPixelConfig.getLvl2Id()));
            atiParams.put(TRACKING_EXTRA_ATI_NAME, atiPixelConfig.getLvl2Name());
        }

        return atiParams;
    }

}
