/*
 * Groups fixed string and integer values into nested classes by use: bundle argument keys, media
 * type names, loader ids, tracking endpoints and settings keys. None of the values is computed;
 * callers compare against or look up by these exact values, so changing one changes what they
 * match.
 */
package de.cyvevia.framework.util;

/**
 * Collection of some constants.
 */
public class Constants {

    private Constants() {
    }

    /**
     * Key under which a URL argument is put into and read from a bundle.
     */
    public static class BundleArgumentKeys {
        public static final String BUNDLE_ARG_URL = "bundle.arg.url";
    }

    /**
     * collection of static media model types
     */
    public static class MediaModelTypes {
        /**
         * Media type names; string equality on these is case-sensitive, so each spelling must be
         * kept exactly.
         */
        public static final String TYPE_AUDIO = "audio";
        public static final String TYPE_VIDEO = "video";
        public static final String TYPE_AUDIO_LIVE = "audioLivestream";
        public static final String TYPE_VIDEO_LIVE = "videoLivestream";
        public static final String TYPE_AC_CONTAINER = "avContainer";
    }

    /**
     * collection of loader ids
     */
    public static class LoaderIds {

        private LoaderIds() {
        }

        /**
         * Six distinct ids, 0 to 5. A new id needs a value not yet in this list so that no two
         * share one.
         */
        public static final int SPLASH = 0;
        public static final int ARTICLE_TEASER = 1;
        public static final int MENU = 2;
        public static final int AUDIO = 3;
        public static final int AUDIO_CONTAINER = 4;
        public static final int SPLASH_CHANNELS = 5;
    }

    /**
     * collection of tracking paths
     */
    public static class Tracking {
        /**
         * Live and test endpoint strings kept side by side; this class holds both and does not
         * pick between them.
         */
        public static final String COM_SCORE_LIVE_POINT_URL = "https://de.sitestat.com/mdr/mdr/s";
        public static final String COM_SCORE_TEST_POINT_URL = "https://de.sitestat.com/mdr/test/s";
    }

    /**
     * Keys for settings and counters. Each key is the string value itself, so renaming a constant
     * is harmless, but changing its text leaves anything stored under the old text unreachable.
     */
    public static class SettingsKeys {
        public static final String AUDIO_MOBILE_QUALITY = "audio_mobile_quality";
        public static final String VIDEO_MOBILE_QUALITY = "video_mobile_quality";
        public static final String AUDIO_WIFI_QUALITY = "audio_wifi_quality";
        public static final String VIDEO_WIFI_QUALITY = "video_wifi_quality";
        public static final String DISABILITY_ACCESS_MODE_ENABLED = "disability.access.mode.enabled";

        public static final String SUBTITLES_ENABLED = "video.subtitles.enabled";

        public static final String VIDEO_PLAYBACK_SPEED = "video.playback.speed";

        public static final String SHOW_PLAYER_ON_START = "show.player.on.start";

        public static final String VIDEO_LOOP_ENABLED = "video.loop.enabled";

        /**
         * @deprecated replaced by separate preferences for mobile and wifi
         *
         * @see #VIDEO_AUTO_PLAY_MOBILE_ENABLED
         * @see #VIDEO_AUTO_PLAY_WIFI_ENABLED
         */
        @Deprecated
        public static final String VIDEO_AUTO_PLAY_ENABLED = "video.auto.play.enabled";
        public static final String VIDEO_AUTO_PLAY_MOBILE_ENABLED = "video.auto.play.enabled.mobile";
        public static final String VIDEO_AUTO_PLAY_WIFI_ENABLED = "video.auto.play.enabled.wifi";

        public static final String DEV_CONFIG_ENABLE = "dev.config";

        public static final String TEST_PATH_ENABLE = "test_path";

        public static final String PUSH_TOKEN = "push.token";

        public static final String REGISTERED_FOR_PUSH = "registered.for.push";

        public static final String BREAKING_PUSH_ENABLED = "breaking.push.enabled";

        public static final String GOAL_ALERT_PUSH_ENABLED = "goal.alert.push.enabled";

        public static final String AMOUNT_OF_APP_STARTS = "amount.of.app.starts";

        public static final String AMOUNT_OF_ARTICLES_OPENED = "amount.of.articles.opened";

        public static final String COUNT_UNTIL_BREAKING_PUSH_ALERT_SHOW = "count.until.alert.show";

        public static final String TRACKING = "tracking";
    }
}
