/*
 * Lists every tracked event, grouped by app area in comment-marked blocks. Each constant carries a
 * hidden flag fixed at construction and read through isHidden. InfOnlineTracker logs an event only
 * when this flag is false and uses the constant's name() as the logged text. Renaming a constant
 * therefore changes what is reported, and flipping its flag decides whether it is reported at all.
 */
package de.cyvevia.framework.tracking;

public enum TrackingEventType {

    // App Events
    APP_START_COLD(true),
    APP_START_WARM(true),
    /**
     * FEED_CALL is false, so it is visible and logged. FEED_MORE and FEED_TOP, which follow, are
     * hidden.
     */
    FEED_CALL(false),
    FEED_MORE(true),
    FEED_TOP(true),
    STORY_CALL(true),
    STORY_CLOSE(true),
    STORY_PUSHED_CALL(true),
    SHARING(true),
    SHARING_AUDIO(true),
    SHARING_VIDEO(true),

    // Cell Events
    CT_TEASER(false),
    CT_TEXT_CALL(false),
    CT_CITATION_CALL(false),
    CT_CITATION_SIXTEEN_TO_NINE_CALL(false),
    CT_CITATION_ONE_TO_ONE_CALL(false),
    CT_IMAGE_SIXTEEN_TO_SIXTEEN_CALL(false),
    CT_IMAGE_ONE_TO_ONE_CALL(false),
    CT_AUDIO_SIXTEEN_TO_NINE_CALL(false),

    CT_VIDEO_SIXTEEN_TO_NINE(false),
    CT_VIDEO_SIXTEEN_TO_NINE_CALL(false),
    CT_VIDEO_ONE_TO_ONE(false),
    CT_VIDEO_ONE_TO_ONE_CALL(false),
    CT_VIDEO_ONE_TO_ONE_USER_PLAY(false),
    CT_VIDEO_ONE_TO_ONE_AUTO_PLAY(false),
    CT_RELATED_CALL(false),
    CT_RELATED_CLICK(true),

    // Menu Events
    MENU_CALL_START(false),
    MENU_CLOSE(true),
    MENU_SETTINGS_CALL(false),
    MENU_SETTINGS_CLOSE(true),
    MENU_ENTRY_CALL(true),
    MENU_LIVE_PLAYER_CALL(true),
    MENU_APP_INFORMATION_CALL(false),
    MENU_CONTACT_CALL(false),
    MENU_EXPAND_CHILDREN(true),
    MENU_COLLAPSE_CHILDREN(true),

    // Settings Events
    SETTINGS_TRACKING_ON(true),
    SETTINGS_TRACKING_OFF(true),
    SETTINGS_BREAKING_NEWS_ON(true),
    SETTINGS_BREAKING_NEWS_OFF(true),
    SETTINGS_ACCESSIBILITY_MODE_ON(true),
    SETTINGS_ACCESSIBILITY_MODE_OFF(true),
    SETTINGS_AUDIO_CALL(false),
    SETTINGS_AUDIO_SHOW_AT_APP_START_ON(true),
    SETTINGS_AUDIO_SHOW_AT_APP_START_OFF(true),
    SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW(true),
    SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH(true),
    SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW(true),
    SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH(true),
    SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW(true),
    SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH(true),
    SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW(true),
    SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH(true),
    SETTINGS_VIDEO_AUTO_START_MOBILE_ON(true),
    SETTINGS_VIDEO_AUTO_START_MOBILE_OFF(true),
    SETTINGS_VIDEO_AUTO_START_WIFI_ON(true),
    SETTINGS_VIDEO_AUTO_START_WIFI_OFF(true),

    // Player Events
    AUDIO_PLAYER_CALL_APP_START(true),
    AUDIO_PLAYER_USER_START(false),
    AUDIO_PLAYER_CLOSE(true),
    AUDIO_PLAYER_LOAD(true),
    /**
     * AUDIO_PLAYER_INTERACTION is visible, while its video counterpart, VIDEO_PLAYER_INTERACTION,
     * is hidden.
     */
    AUDIO_PLAYER_INTERACTION(false),

    AUDIO_PLAYER_STREAM(true),
    AUDIO_STREAM_START(true),
    AUDIO_STREAM_STOP(true),
    AUDIO_AUTO_PLAY(true),

    VIDEO_PLAYER_USER_START(false),
    VIDEO_PLAYER_AUTO_START(true),
    VIDEO_PLAYER_LOAD(true),
    VIDEO_PLAYER_INTERACTION(true),

    VIDEO_PLAYER_STREAM(true),
    VIDEO_STREAM_START(true),
    VIDEO_STREAM_STOP(true),

    /**
     * The four video player settings and close events are all visible, unlike the load, stream and
     * auto-start events above, which are hidden.
     */
    VIDEO_PLAYER_SETTINGS_OPEN(false),
    VIDEO_PLAYER_SETTING_CHANGE(false),
    VIDEO_PLAYER_SETTINGS_CLOSE(false),
    VIDEO_PLAYER_CLOSE(false),

    // Traffic Events
    TRAFFIC_MAP_CALL(false),
    TRAFFIC_LIST_CALL(false),
    TRAFFIC_FILTER_CALL(false),
    TRAFFIC_DETAIL_INFO(false),
    TRAFFIC_REPORT_CALL(false),
    /**
     * This constant differs from TRAFFIC_REPORT_CALL only in its flag, so a caller decides whether
     * the event is logged by which of the two it passes.
     */
    TRAFFIC_REPORT_CALL_HIDDEN(true),
    TRAFFIC_REPORT_LOCATION_CALL(false),
    TRAFFIC_REPORT_CONTACT_CALL(false),
    TRAFFIC_REPORT_DESCRIPTION_CALL(false),
    TRAFFIC_SHOT_INFORMATION(true),

    // Audio & Video Player Events
    AV_STREAM_REMOVE(false),
    AV_PLAYER_REMOVE(false),
    AV_PLAYER_STOP(false),
    /**
     * Within this group, only pause and resume are hidden; play, stop, remove and info are
     * visible.
     */
    AV_PLAYER_PAUSE(true),
    AV_PLAYER_RESUME(true),
    AV_PLAYER_PLAY(false),
    AV_PLAYER_INFO(false),
    AV_PLAYER_STREAM_REMOVE(false),
    AV_STOP_AND_REMOVE_ALL_PLAYER(false),

    // Web Events
    WEBVIEW_CALL(true),

    // Streaming Events
    STREAMING_START(true),
    STREAMING_STOP(true),

    // Misc Events
    GOAL_ALERT(false),

    // Weather Events
    WEATHER_SUCCESS_SEARCH(true),
    WEATHER_PLACE_SEARCH(true),
    WEATHER_ERROR(true);

    /**
     * Set once from the constructor argument; true keeps the event out of InfOnlineTracker's log.
     */
    private final boolean mIsHidden;

    TrackingEventType(boolean isHidden) {
        mIsHidden = isHidden;
    }

    public boolean isHidden() {
        return mIsHidden;
    }
}
