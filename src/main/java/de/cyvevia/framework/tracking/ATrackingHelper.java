/*
 * Builds the key/value maps that describe the app's tracking events. getTrackingMap switches on
 * the event type and hands off to one private or public builder per event family. Each builder
 * starts from getDefaults(), which sets only the tool key; page-like events use
 * getDefaults(String) instead, which also adds the hierarchy and category keys built from the
 * subclass's getAppTrackingTitle. Builders whose output depends on the event then read
 * TrackingInfo.getTrackingParams under keys such as .type, .position, .title and .info.N, and join
 * them into the name and m_otp strings. Every non-null result is a new HashMap, so no state is
 * shared between calls.
 */
package de.cyvevia.framework.tracking;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses must supply getAppTrackingTitle, which is woven into nearly every value, and may
 * override the public builders, several of which return null here.
 */
public abstract class ATrackingHelper implements IAppTrackingHelper
{
    public ATrackingHelper()
    {

    }

    /**
     * Returns null for any event type not listed in the switch, and also whenever the chosen
     * builder returns null. A null event type cannot reach a case, because switching on a null
     * enum reference throws a NullPointerException; the NonNull annotation rules that out.
     */
    @Override
    public Map<String, String> getTrackingMap(@Nullable final TrackingInfo trackingInfo, @NonNull final TrackingEventType trackingEventType)
    {
        // Each case returns directly, so there is no fall-through between groups except where case
        // labels are stacked on purpose to share one builder.
        switch (trackingEventType)
        {
            // Warm and cold starts produce the same map, so the receiver cannot tell them apart
            // from this output.
            case APP_START_WARM:
            case APP_START_COLD:
                return getAppStart();
            // The three feed events differ only in the c8 label, the last segment of name, and the
            // m_otp operation passed to getFeedAction.
            case FEED_CALL:
                return getFeedAction("Aufruf Newsfeed", "aufruf", "app_feed_call");
            case FEED_TOP:
                return getFeedAction("Sprung zum Newsfeed-Anfang", "top", "app_feed_top");
            case FEED_MORE:
                return getFeedAction("Nachladen Newsfeed", "nachladen", "app_feed_more");
            // Story, content and push events pass the possibly-null trackingInfo straight through;
            // each builder checks for null itself.
            case STORY_CALL:
                return getStoryCall(trackingInfo);
            case STORY_CLOSE:
                return getStoryClose(trackingInfo);
            // All content-card variants share getContentCall, which tells them apart only through
            // the .info.1 type value in the tracking params.
            case CT_TEASER:
            case CT_TEXT_CALL:
            case CT_CITATION_CALL:
            case CT_CITATION_SIXTEEN_TO_NINE_CALL:
            case CT_CITATION_ONE_TO_ONE_CALL:
            case CT_IMAGE_SIXTEEN_TO_SIXTEEN_CALL:
            case CT_IMAGE_ONE_TO_ONE_CALL:
            case CT_AUDIO_SIXTEEN_TO_NINE_CALL:
            case CT_VIDEO_SIXTEEN_TO_NINE:
            case CT_VIDEO_SIXTEEN_TO_NINE_CALL:
            case CT_VIDEO_ONE_TO_ONE:
            case CT_VIDEO_ONE_TO_ONE_CALL:
            case CT_VIDEO_ONE_TO_ONE_USER_PLAY:
            case CT_VIDEO_ONE_TO_ONE_AUTO_PLAY:
                return getContentCall(trackingInfo);
            // A related-card view and a click on it go to different builders, but both build the
            // card name with the ".aktionen" suffix.
            case CT_RELATED_CALL:
                return getFunctionCardCall(trackingInfo);
            case CT_RELATED_CLICK:
                return getRelatedClicked(trackingInfo);
            case STORY_PUSHED_CALL:
                return getPushCall(trackingInfo);
            // Only story sharing has a built-in map; the audio and video sharing builders return
            // null unless a subclass overrides them.
            case SHARING:
                return getSharingStoryTrackingMap(trackingInfo);
            case SHARING_AUDIO:
                return getSharingAudioTrackingMap();
            case SHARING_VIDEO:
                return getSharingVideoTrackingMap();
            // The live-player menu entry is tracked exactly like an ordinary menu entry.
            case MENU_CALL_START:
                return getMenuOpened(trackingInfo);
            case MENU_APP_INFORMATION_CALL:
                return getAppInfoOpened();
            case MENU_LIVE_PLAYER_CALL:
            case MENU_ENTRY_CALL:
                return getMenuEntryOpened(trackingInfo);
            case MENU_CLOSE:
                return getMenuClosed(trackingInfo);
            case MENU_SETTINGS_CALL:
                return getSettingsOpened();
            case MENU_SETTINGS_CLOSE:
                return getSettingsClosed(trackingInfo);
            case MENU_EXPAND_CHILDREN:
                return getMenuExpandChildrenTrackingMap(trackingInfo);
            case MENU_COLLAPSE_CHILDREN:
                return getMenuCollapseChildrenTrackingMap(trackingInfo);
            // Each settings toggle passes a boolean that becomes the ".on" or ".off" suffix of
            // name in getDefaultSettingsMap.
            case SETTINGS_ACCESSIBILITY_MODE_OFF:
                return getSettingsAccessibility(false);
            case SETTINGS_ACCESSIBILITY_MODE_ON:
                return getSettingsAccessibility(true);
            case SETTINGS_BREAKING_NEWS_OFF:
                return getSettingsBreakingNews(false);
            case SETTINGS_BREAKING_NEWS_ON:
                return getSettingsBreakingNews(true);
            case SETTINGS_TRACKING_OFF:
                return getSettingsTracking(false);
            case SETTINGS_TRACKING_ON:
                return getSettingsTracking(true);
            case SETTINGS_AUDIO_CALL:
                return getSettingsAudioVideo();
            // The fifth argument is the value suffix (on, off, low or high) appended to name. The
            // fourth argument becomes the ns_category suffix and part of name, and the second and
            // third become m_h5 and m_h6.
            case SETTINGS_AUDIO_SHOW_AT_APP_START_ON:
                return getMediaSettingsChange("Audio Player Anzeige bei App-Start", "audioplayer", "anzeigebeistart", "audioplayer.anzeigebeistart", "on");
            case SETTINGS_AUDIO_SHOW_AT_APP_START_OFF:
                return getMediaSettingsChange("Audio Player Anzeige bei App-Start", "audioplayer", "anzeigebeistart", "audioplayer.anzeigebeistart", "off");
            case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW:
                return getMediaSettingsChange("Audio Player Streamingqualita\u0308t WLAN", "audioplayer", "streamqualitywlan", "audioplayer.streamqualitywlan", "low");
            case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH:
                return getMediaSettingsChange("Audio Player Streamingqualita\u0308t WLAN", "audioplayer", "streamqualitywlan", "audioplayer.streamqualitywlan", "high");
            case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW:
                return getMediaSettingsChange("Audio Player Streamingqualita\u0308t Mobile Daten", "audioplayer", "streamqualitymobil", "audioplayer.streamqualitymobil", "low");
            case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH:
                return getMediaSettingsChange("Audio Player Streamingqualita\u0308t Mobile Daten", "audioplayer", "streamqualitymobil", "audioplayer.streamqualitymobil", "high");
            case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW:
                return getMediaSettingsChange("Video Player Streamingqualita\u0308t WLAN", "videoplayer", "streamqualitywlan", "videoplayer.streamqualitywlan", "low");
            case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH:
                return getMediaSettingsChange("Video Player Streamingqualita\u0308t WLAN", "videoplayer", "streamqualitywlan", "videoplayer.streamqualitywlan", "high");
            case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW:
                return getMediaSettingsChange("Video Player Streamingqualita\u0308t Mobile Daten", "videoplayer", "streamqualitymobil", "videoplayer.streamqualitymobil", "low");
            case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH:
                return getMediaSettingsChange("Video Player Streamingqualita\u0308t Mobile Daten", "videoplayer", "streamqualitymobil", "videoplayer.streamqualitymobil", "high");
            case SETTINGS_VIDEO_AUTO_START_MOBILE_ON:
                return getMediaSettingsChange("Video Player Autostart Mobile Daten", "videoplayer", "autostartmobil", "videoplayer.autostartmobil", "on");
            case SETTINGS_VIDEO_AUTO_START_MOBILE_OFF:
                return getMediaSettingsChange("Video Player Autostart Mobile Daten", "videoplayer", "autostartmobil", "videoplayer.autostartmobil", "off");
            case SETTINGS_VIDEO_AUTO_START_WIFI_ON:
                return getMediaSettingsChange("Video Player Autostart WLAN", "videoplayer", "autostartwlan", "videoplayer.autostartwlan", "on");
            case SETTINGS_VIDEO_AUTO_START_WIFI_OFF:
                return getMediaSettingsChange("Video Player Autostart WLAN", "videoplayer", "autostartwlan", "videoplayer.autostartwlan", "off");
            // The app-start audio call and the audio autoplay event share getAudioPlayerAutoStart.
            case AUDIO_PLAYER_LOAD:
                return getAudioPlayerLoad(trackingInfo);
            case AUDIO_PLAYER_USER_START:
                return getAudioPlayerUserStart(trackingInfo);
            case AUDIO_PLAYER_CALL_APP_START:
            case AUDIO_AUTO_PLAY:
                return getAudioPlayerAutoStart(trackingInfo);
            case AUDIO_PLAYER_INTERACTION:
                return getAudioPlayerInteraction(trackingInfo);
            case AUDIO_PLAYER_CLOSE:
                return getAudioPlayerUserClose(trackingInfo);
            case AUDIO_PLAYER_STREAM:
                return getAudioPlayerStreamSense(trackingInfo);
            // The audio and video start and stop events share getMediaStreamTrackingMap. Only the
            // c8 label and the m_otp prefix change, and the .type value is appended to that
            // prefix.
            case AUDIO_STREAM_START:
                return getMediaStreamTrackingMap(trackingInfo, "Audioplayer > Streaming starten", "app_aplayer_call_streaming_");
            case AUDIO_STREAM_STOP:
                return getMediaStreamTrackingMap(trackingInfo, "Audioplayer > Streaming beenden", "app_aplayer_close_streaming_");
            // The video builders mirror the audio ones, but getVideoPlayerLoad also maps a type of
            // "video" to "ondemandcard".
            case VIDEO_PLAYER_LOAD:
                return getVideoPlayerLoad(trackingInfo);
            case VIDEO_PLAYER_USER_START:
                return getVideoPlayerUserStart(trackingInfo);
            case VIDEO_PLAYER_AUTO_START:
                return getVideoPlayerAutoStart(trackingInfo);
            case VIDEO_PLAYER_INTERACTION:
                return getVideoPlayerInteraction(trackingInfo);
            case VIDEO_PLAYER_STREAM:
                return getVideoPlayerStreamSense(trackingInfo);
            case VIDEO_PLAYER_SETTINGS_CLOSE:
                return getVideoPlayerSettingsCloseTrackingMap(trackingInfo);
            case VIDEO_PLAYER_SETTINGS_OPEN:
                return getVideoPlayerSettingsOpenTrackingMap(trackingInfo);
            case VIDEO_PLAYER_SETTING_CHANGE:
                return getVideoPlayerSettingsChangeTrackingMap(trackingInfo);
            case VIDEO_PLAYER_CLOSE:
                return getVideoPlayerCloseTrackingMap(trackingInfo);
            case VIDEO_STREAM_START:
                return getMediaStreamTrackingMap(trackingInfo, "Videoplayer > Streaming starten", "app_vplayer_call_streaming_");
            case VIDEO_STREAM_STOP:
                return getMediaStreamTrackingMap(trackingInfo, "Videoplayer > Streaming beenden", "app_vplayer_close_streaming_");
            // STREAMING_START and STREAMING_STOP write fixed m_otp and c8 values and ignore the
            // tracking params.
            case STREAMING_START:
                return getStreamingStartTrackingMap(trackingInfo);
            case STREAMING_STOP:
                return getStreamingStopTrackingMap(trackingInfo);
            // The traffic builders write their operation under the key m_opt rather than m_otp.
            // Report and hidden-report events share one builder.
            case TRAFFIC_DETAIL_INFO:
                return getTrafficDetailInfoTrackingMap();
            case TRAFFIC_FILTER_CALL:
                return getTrafficFilterCallTrackingMap();
            case TRAFFIC_LIST_CALL:
                return getTrafficListCallTrackingMap();
            case TRAFFIC_MAP_CALL:
                return getTrafficMapCallTrackingMap();
            case TRAFFIC_REPORT_CALL:
            case TRAFFIC_REPORT_CALL_HIDDEN:
                return getTrafficReportCallTrackingMap(trackingInfo);
            case TRAFFIC_SHOT_INFORMATION:
                return getTrafficShortInfoTrackingMap();
            case WEBVIEW_CALL:
                return getWebViewCallTrackingMap();
        }

        // Reached only for enum constants with no case above.
        return null;
    }

    /**
     * Public hook that returns null unless a subclass overrides it, so WEBVIEW_CALL yields no map
     * by default.
     */
    public Map<String, String> getWebViewCallTrackingMap()
    {
        return null;
    }

    /** app default values ! */
    private Map<String, String> getDefaults(String h3)
    {
        // Starts from the tool key alone; the keys below are added on top of it.
        Map<String, String> map = getDefaults();

        // Example with an app title of "app" and h3 "newsfeed": source becomes
        // "mdrde.app.newsfeed". With an empty or null h3, as passed by getAppStart, it stays
        // "mdrde.app".
        String source = "mdrde." + getAppTrackingTitle();

        if (!TextUtils.isEmpty(h3))
        {
            source = source  + "." + h3;
        }

        map.put("m_h1", "mdrde");
        map.put("m_h2", getAppTrackingTitle());
        // ns_category and m_quelle always carry the same source string.
        map.put("ns_category", source);
        map.put("m_quelle", source);

        return map;
    }

    /** all other default values ! */
    private Map<String, String> getDefaults()
    {
        // A new map is built on every call, so callers may change the result freely.
        Map<String, String> map = new HashMap<>();
        // Example: a title of "app" gives "app_mdrapp_android".
        map.put("mt_tool", "app_mdr" + getAppTrackingTitle() + "_android");
        return map;
    }

    /**
     * Pads a single-character position to two characters so menu names sort and compare evenly.
     */
    private String getPositionString(@Nullable String position)
    {
        // A missing position becomes "00".
        if (position == null) return "00";

        // Only strings shorter than two characters get a leading zero: "3" becomes "03", "12"
        // stays "12", "123" stays "123", and "" becomes "0".
        return (position.length() < 2 ? "0" : "") + position;
    }

    private Map<String, String> getAppStart()
    {
        // Passing "" keeps the category at "mdrde.<title>" with no third segment.
        Map<String, String> map = getDefaults("");

        map.put("c8", "App-Start");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".appstart");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("m_otp", "app_start");

        return map;
    }

    /**
     * titleChapter2 becomes the c8 label, titleChapter3 the last name segment, and operation the
     * m_otp value.
     */
    private Map<String, String> getFeedAction(String titleChapter2, String titleChapter3, String operation)
    {
        Map<String, String> map = getDefaults("newsfeed");

        map.put("c8", titleChapter2);
        map.put("name", "mdrde." + getAppTrackingTitle() + ".newsfeed." + titleChapter3);
        map.put("m_h3", "newsfeed");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("m_otp", operation);

        return map;
    }

    private Map<String, String> getStoryCall(@Nullable final TrackingInfo trackingInfo)
    {
        // Uses the bare defaults, so there are no category or hierarchy keys; only
        // getComScoreParameters and m_otp add to the tool key.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            // Merged before m_otp is written, so the story-specific m_otp always wins over any
            // m_otp key in that map.
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                // The story id is read from .info.1. If it is absent, Java string concatenation
                // renders it as "null" in m_otp.
                String storyid = trackingParams.get(".info.1");

                map.put("m_otp", " app_story_call_" + storyid);
            }
        }

        return map;
    }

    private Map<String, String> getStoryClose(@Nullable final TrackingInfo trackingInfo)
    {
        // Same shape as getStoryCall, with "close" in place of "call" in the m_otp value.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                String storyid = trackingParams.get(".info.1");
                map.put("m_otp", " app_story_close_" + storyid);
            }
        }

        return map;
    }

    /**
     * Builds the card name from whatever name getComScoreParameters supplied, falling back to an
     * empty prefix.
     */
    private Map<String, String> getContentCall(@Nullable final TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                // Here the position is used raw, not padded by getPositionString, so "3" gives
                // ".card3" and not ".card03".
                String position = trackingParams.get(".position");
                String type = trackingParams.get(".info.1");
                String storyid = trackingParams.get(".info.2");

                String name = map.get("name");
                if (name == null) name = "";

                // Example: position "3" and .info.1 "image" give name ".card3.image" on an empty
                // prefix. When .info.1 is absent, "teaser" is used instead.
                map.put("name", name + ".card" + position + "." + (type == null ? "teaser" : type));
                // Here the story id comes from .info.2, whereas story and push events read it from
                // .info.1.
                map.put("m_otp", "app_card_call_" + storyid);
            }
        }

        return map;
    }

    private Map<String, String> getPushCall(@Nullable final TrackingInfo trackingInfo)
    {
        // Reuses the whole story-call map, including its m_otp, and only adds m_push on top.
        Map<String, String> map = getStoryCall(trackingInfo);
        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                // An absent or empty .type is sent as "true"; any other value is passed through as
                // the push type.
                map.put("m_push", TextUtils.isEmpty(type) ? "true" : type);
            }
        }
        return map;
    }

    /**
     * Tracks a related-actions card being shown. The name gets ".card<position>.aktionen" and
     * m_otp is fixed, so nothing else identifies the card.
     */
    private Map<String, String> getFunctionCardCall(@Nullable final TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                String position = trackingParams.get(".position");

                String name = map.get("name");
                if (name == null) name = "";
                map.put("name", name + ".card" + position + ".aktionen");
                map.put("m_otp", "app_card_call_related");
            }
        }

        return map;
    }

    /**
     * Tracks a click inside a related-actions card. The clicked link comes from .info.1 and is
     * labelled as a web link.
     */
    private Map<String, String> getRelatedClicked(@Nullable final TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                String position = trackingParams.get(".position");

                String name = map.get("name");
                if (name == null) name = "";
                map.put("name", name + ".card" + position + ".aktionen");
                map.put("m_link", trackingParams.get(".info.1"));
                map.put("m_linktyp", "Weblink");
            }
        }

        // Written outside the null checks, so m_otp is present even when trackingInfo or its
        // params are null.
        map.put("m_otp", "app_card_related");
        return map;
    }

    public Map<String, String> getSharingStoryTrackingMap(@Nullable TrackingInfo trackingInfo)
    {
        // Starts from the story-call map for its id-related keys, then overwrites m_otp with the
        // related-card operation and adds the sharing keys.
        Map<String, String> map = getStoryCall(trackingInfo);

        map.put("m_otp", "app_card_related");
        map.put("m_share", "link");
        map.put("m_linktyp", "sharing");
        map.put("m_link", "ShareExtensionAndroid");

        return map;
    }

    // Tracking overwrites
    // ##############################################################
    public Map<String, String> getSharingAudioTrackingMap()
    {
        // Public hook that returns null unless a subclass overrides it, so SHARING_AUDIO yields no
        // map by default.
        return null;
    }

    public Map<String, String> getSharingVideoTrackingMap()
    {
        // Public hook that returns null unless a subclass overrides it, so SHARING_VIDEO yields no
        // map by default.
        return null;
    }
    // end of overwrites
    // ###############################################################

    private Map<String, String> getMenuOpened(@Nullable final TrackingInfo trackingInfo)
    {
        // The fixed keys are written first, so the menu-start label and link survive even when
        // trackingInfo is null. Only name, m_otp, m_linktyp and m_teaser depend on the params.
        Map<String, String> map = getDefaults("menu");

        map.put("c8", "Menü > Start");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("m_h3", "menu");
        map.put("m_link", "Start");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();

            if (trackingParams != null)
            {
                // The padded position is reused for name, m_otp and m_teaser, so position "4"
                // shows up as "04" in all three.
                String position = getPositionString(trackingParams.get(".position"));

                map.put("name", "mdrde." + getAppTrackingTitle() + ".menu." + position);
                map.put("m_otp", "app_menu_call_" + position);
                // HashMap accepts null values, so a missing .type is stored as a null entry rather
                // than left out.
                map.put("m_linktyp", trackingParams.get(".type"));
                map.put("m_teaser", position);
            }
        }

        return map;
    }

    private Map<String, String> getMenuEntryOpened(@Nullable final TrackingInfo trackingInfo)
    {
        // Unlike getMenuOpened, c8, the timestamps, name and link are all set only when params are
        // present. With null input the map holds just the defaults and m_h3.
        final Map<String, String> map = getDefaults("menu");
        map.put("m_h3", "menu");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String title = trackingParams.get(".title");
                String position = getPositionString(trackingParams.get(".position"));
                map.put("c8", "Menü > " + title);
                map.put("m_adt", "0000.00.00T00:00");
                map.put("m_pdt", "0000.00.00T00:00");
                map.put("name", "mdrde." + getAppTrackingTitle() + ".menu." + position);
                map.put("m_otp", "app_menu_call_" + position);
                map.put("m_link", title);
                map.put("m_linktyp", trackingParams.get(".type"));
                map.put("m_teaser", position);
                // .info.1 is passed through as ns_sc_href, and only for menu-entry calls.
                map.put("ns_sc_href", trackingParams.get(".info.1"));
            }
        }

        return map;
    }

    /**
     * Mirrors getMenuEntryOpened but writes "app_menu_close_" in m_otp and omits ns_sc_href.
     */
    private Map<String, String> getMenuClosed(@Nullable final TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults("menu");
        map.put("m_h3", "menu");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String title = trackingParams.get(".title");
                String position = getPositionString(trackingParams.get(".position"));
                map.put("c8", "Menü > " + title);
                map.put("m_adt", "0000.00.00T00:00");
                map.put("m_pdt", "0000.00.00T00:00");
                map.put("name", "mdrde." + getAppTrackingTitle() + ".menu." + position);
                map.put("m_otp", "app_menu_close_" + position);
                map.put("m_link", title);
                map.put("m_linktyp", trackingParams.get(".type"));
                map.put("m_teaser", position);
            }
        }

        return map;
    }

    public Map<String, String> getSettingsOpened()
    {
        // The category becomes "mdrde.<title>.einstellungen", and the fixed start values need no
        // input.
        Map<String, String> map = getDefaults("einstellungen");

        map.put("c8", "Einstellungen > Start");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".einstellungen.start");
        map.put("m_h3", "einstellungen");
        map.put("m_otp", "app_settings_call_start");

        return map;
    }

    /**
     * The .title parameter names the settings screen being left; it forms both the last name
     * segment and the m_otp suffix.
     */
    public Map<String, String> getSettingsClosed(@Nullable final TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults("einstellungen");

        map.put("c8", "Einstellungen > Schließen");
        map.put("m_h3", "einstellungen");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String source = trackingParams.get(".title");
                map.put("name", "mdrde." + getAppTrackingTitle() + ".einstellungen." + source);
                map.put("m_adt", "0000.00.00T00:00");
                map.put("m_pdt", "0000.00.00T00:00");
                map.put("m_otp", "app_settings_close_" + source);
            }
        }

        return map;
    }

    /**
     * Matches getMenuEntryOpened's keys except the timestamps and ns_sc_href. Expanding counts as
     * a menu call, while getMenuCollapseChildrenTrackingMap writes the close operation for the
     * same position.
     */
    public Map<String, String> getMenuExpandChildrenTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults("menu");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String position = getPositionString(trackingParams.get(".position"));

                map.put("c8", "Menu > " + trackingParams.get(".title"));
                map.put("m_h3", "menu");
                map.put("m_otp", "app_menu_call_" + position);
                map.put("m_link", trackingParams.get(".title"));
                map.put("name", "mdrde." + getAppTrackingTitle() + ".menu." + position);
                map.put("m_linktyp", trackingParams.get(".type"));
                map.put("m_teaser", position);
            }
        }

        return map;
    }

    /**
     * Differs from getMenuExpandChildrenTrackingMap only in the "app_menu_close_" prefix of m_otp.
     */
    public Map<String, String> getMenuCollapseChildrenTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults("menu");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String position = getPositionString(trackingParams.get(".position"));

                map.put("c8", "Menu > " + trackingParams.get(".title"));
                map.put("m_h3", "menu");
                map.put("m_otp", "app_menu_close_" + position);
                map.put("m_link", trackingParams.get(".title"));
                map.put("name", "mdrde." + getAppTrackingTitle() + ".menu." + position);
                map.put("m_linktyp", trackingParams.get(".type"));
                map.put("m_teaser", position);
            }
        }

        return map;
    }

    private Map<String, String> getSettingsTracking(boolean on)
    {
        // The dotted path becomes both the category suffix and the name stem. For on=true, name
        // ends in ".einstellungen.start.freigabestatistikdaten.on".
        Map<String, String> map = getDefaultSettingsMap("einstellungen.start.freigabestatistikdaten", on);

        map.put("c8", "Einstellungen > Start > A\u0308ndern: Messung von Nutzungsstatistiken");
        map.put("m_h5", "freigabestatistikdaten");

        return map;
    }

    private Map<String, String> getSettingsBreakingNews(boolean on)
    {
        // m_h5 and m_h6 split the path's last two segments, "pushabo" and "eilnews".
        Map<String, String> map = getDefaultSettingsMap("einstellungen.start.pushabo.eilnews", on);

        map.put("c8", "Einstellungen > Start > A\u0308ndern: Push-Abo Eil-News");
        map.put("m_h5", "pushabo");
        map.put("m_h6", "eilnews");

        return map;
    }

    private Map<String, String> getSettingsAccessibility(boolean on)
    {
        // For on=false, name ends in ".einstellungen.start.vollbild.off".
        Map<String, String> map = getDefaultSettingsMap("einstellungen.start.vollbild", on);

        map.put("c8", "Einstellungen > Start > A\u0308ndern: Vollbild-Darstellung");
        map.put("m_h5", "vollbild");

        return map;
    }

    /**
     * Shared base for the three start-screen toggles. h3 is the full dotted path after the app
     * title and feeds both ns_category and name, while m_h3 and m_h4 stay fixed at einstellungen
     * and start.
     */
    private Map<String, String> getDefaultSettingsMap(String h3, boolean on)
    {
        Map<String, String> map = getDefaults(h3);

        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        // Example with title "app", h3 "einstellungen.start.vollbild" and on=true: name is
        // "mdrde.app.einstellungen.start.vollbild.on".
        map.put("name", "mdrde." + getAppTrackingTitle() + "." + h3 + (on ? ".on" : ".off"));
        map.put("m_h3", "einstellungen");
        map.put("m_h4", "start");
        map.put("m_otp", "app_settings_start");

        return map;
    }

    private Map<String, String> getSettingsAudioVideo()
    {
        Map<String, String> map = getDefaults("einstellungen");

        map.put("c8", "Einstellungen > Audio & Video");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".einstellungen.audiovideo");
        map.put("m_h3", "einstellungen");
        map.put("m_otp", "app_settings_call_audiovideo");

        return map;
    }

    private Map<String, String> getMediaSettingsChange(String title, String h4, String h5, String h6, String on)
    {
        // Only the combined h6 path goes into the category, for example
        // "mdrde.<title>.audioplayer.streamqualitywlan".
        Map<String, String> map = getDefaults(h6);

        map.put("c8", "Einstellungen > Audio & Video > A\u0308ndern: " + title);
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        // Example for video Wi-Fi quality high: name is
        // "mdrde.<title>.einstellungen.audiovideo.videoplayer.streamqualitywlan.high".
        map.put("name", "mdrde." + getAppTrackingTitle() + ".einstellungen.audiovideo." + h6 + "." + on);
        map.put("m_h3", "einstellungen");
        map.put("m_h4", "audiovideo");
        // The parameter named h4 fills m_h5 and the one named h5 fills m_h6, so the hierarchy is
        // shifted by one level against the parameter names.
        map.put("m_h5", h4);
        map.put("m_h6", h5);
        map.put("m_otp", "app_settings_audiovideo");

        return map;
    }

    private Map<String, String> getAppInfoOpened()
    {
        Map<String, String> map = getDefaults("informationen");

        map.put("c8", "Informationen");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".informationen");
        map.put("m_adt", "0000.00.00T00:00");
        map.put("m_pdt", "0000.00.00T00:00");
        map.put("m_h3", "informationen");
        map.put("m_otp", "app_information_call");

        return map;
    }

    private Map<String, String> getAudioPlayerLoad(@Nullable TrackingInfo trackingInfo)
    {
        // The audio and video player builders use the bare defaults plus getComScoreParameters, so
        // they carry no category or hierarchy keys.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                map.put("m_otp", "app_aplayer_call_" + type);
            }
        }

        // Set after the null checks, so the load label is present even for null input.
        map.put("c8", "Audioplayer > Laden");

        return map;
    }

    private Map<String, String> getAudioPlayerUserStart(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                // Lower-casing lets "Livestream" or "LIVESTREAM" match the livestream branch, but
                // it also lower-cases the type suffix that ends up in m_otp.
                if (type != null) type = type.toLowerCase();
                // Examples: "livestream" gives "app_aplayer_audiolivestreamplay_livestream", and
                // "podcast" gives "app_aplayer_audioplay_podcast". A null type matches nothing and
                // yields "app_aplayer_audioplay_null".
                map.put("m_otp", "app_aplayer_audio" + (TextUtils.equals(type, "livestream") ? type : "") + "play_" + type);
            }
        }

        return map;
    }

    private Map<String, String> getAudioPlayerAutoStart(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                String operation = "";

                // Both spellings are normalised to "livestream". Matching is case-sensitive here
                // because, unlike getAudioPlayerUserStart, no lower-casing happens.
                if (TextUtils.equals(type, "livestream") || TextUtils.equals(type, "audioLivestream"))
                {
                    operation = "livestream";
                    type = "livestream";
                }

                // Example: "audioLivestream" gives
                // "app_aplayer_auto_audiolivestreamplay_livestream", and any other type t gives
                // "app_aplayer_auto_audioplay_t".
                map.put("m_otp", "app_aplayer_auto_audio" + operation + "play_" + type);
            }
        }

        return map;
    }

    private Map<String, String> getAudioPlayerUserClose(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                map.put("m_otp", "app_aplayer_close_" + type);
            }

            // Unlike getAudioPlayerLoad, the close label is added only when trackingInfo is
            // non-null.
            map.put("c8", "Audioplayer > Schließen");
        }

        return map;
    }

    private Map<String, String> getAudioPlayerInteraction(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                // A missing .type makes the whole result null, so getTrackingMap returns null for
                // this event. A null trackingInfo or null params still yields a map without m_otp.
                if (trackingParams.get(".type") == null) return null;

                String interaction = trackingParams.get(".type");
                map.put("m_otp", "app_aplayer_interaction_" + interaction);
            }
        }

        return map;
    }

    private Map<String, String> getAudioPlayerStreamSense(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");

                // Like the interaction builder, a missing .type returns null rather than a partial
                // map.
                if (type == null) return null;

                String operation = "";

                if (TextUtils.equals(type, "livestream") || TextUtils.equals(type, "audioLivestream"))
                {
                    operation = "livestream";
                    type = "livestream";
                }

                // Example: "audioLivestream" gives "app_aplayer_audiolivestream_livestream", and
                // type t gives "app_aplayer_audio_t". Note the underscore, which the play variants
                // do not have.
                map.put("m_otp", "app_aplayer_audio" + operation + "_" + type);
            }
        }

        return map;
    }

    private Map<String, String> getVideoPlayerLoad(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                // Only the exact type "video" is renamed, giving "app_vplayer_call_ondemandcard";
                // any other type is appended unchanged.
                map.put("m_otp", "app_vplayer_call_" + (TextUtils.equals(type, "video") ? "ondemandcard" : type));
            }
        }

        map.put("c8", "Videoplayer > Laden");

        return map;
    }

    private Map<String, String> getVideoPlayerUserStart(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                // Unlike the audio user-start builder, there is no livestream special case and no
                // lower-casing.
                map.put("m_otp", "app_vplayer_videoplay_" + type);
            }
        }

        return map;
    }

    private Map<String, String> getVideoPlayerAutoStart(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                map.put("m_otp", "app_vplayer_auto_videoplay_" + type);
            }
        }

        return map;
    }

    private Map<String, String> getVideoPlayerInteraction(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            // The params map is fetched twice rather than held in a local, so both calls must
            // return the same map for the null check to cover the read.
            if (trackingInfo.getTrackingParams() != null)
            {
                String interaction = trackingInfo.getTrackingParams().get(".type");
                map.put("m_otp", "app_vplayer_interaction_" + interaction);
            }

            // The interaction label is written only for non-null trackingInfo, even when the
            // params are null.
            map.put("c8", "Videoplayer > Interaktionen");
        }

        return map;
    }

    private Map<String, String> getVideoPlayerStreamSense(@Nullable TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                map.put("m_otp", "app_vplayer_video_" + type);
            }
        }

        return map;
    }

    public Map<String, String> getVideoPlayerSettingsCloseTrackingMap(TrackingInfo trackingInfo)
    {
        // The open and close settings builders ignore the tracking params. They need only a
        // non-null trackingInfo to add m_otp and the ".einstellungen" name suffix.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            map.put("m_otp", "app_vplayer_close_settings");
            // Appends to whatever name getComScoreParameters put into the map; string
            // concatenation turns a missing name into the text "null".
            map.put("name", map.get("name") + ".einstellungen");
        }

        return map;
    }

    public Map<String, String> getVideoPlayerSettingsOpenTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            map.put("m_otp", "app_vplayer_call_settings");
            map.put("name", map.get("name") + ".einstellungen");
        }

        return map;
    }

    public Map<String, String> getVideoPlayerSettingsChangeTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();
        // This builder needs both trackingInfo and its params before it adds anything, so either
        // one being null leaves only the tool key.
        Map<String, String> trackingParams = trackingInfo != null ? trackingInfo.getTrackingParams() : null;
        if (trackingParams != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            // The changed setting's key comes from .info.1 and becomes the m_otp suffix.
            String key = trackingParams.get(".info.1");

            map.put("m_otp", "app_vplayer_settings_" + key);
            map.put("name", map.get("name") + ".einstellungen");
        }

        return map;
    }

    public Map<String, String> getVideoPlayerCloseTrackingMap(TrackingInfo trackingInfo)
    {
        // m_otp and c8 are fixed values, written only for non-null trackingInfo.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            map.put("m_otp", "app_vplayer_close");
            map.put("c8", "Videoplayer > Schließen");
        }

        return map;
    }

    /**
     * c8 and the otp prefix come from the caller. Example: AUDIO_STREAM_START with .type "x" gives
     * m_otp "app_aplayer_call_streaming_x".
     */
    public Map<String, String> getMediaStreamTrackingMap(TrackingInfo trackingInfo, String c8, String otp)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                String type = trackingParams.get(".type");
                map.put("m_otp", otp + type);
            }
        }

        // c8 is written after the null checks, so the label is present even for null input.
        map.put("c8", c8);

        return map;
    }

    public Map<String, String> getStreamingStartTrackingMap(TrackingInfo trackingInfo)
    {
        // The streaming start and stop builders write fixed values and never read the tracking
        // params. A null trackingInfo leaves only the tool key.
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            map.put("m_otp", " app_aplayer_call_streaming_chromecast");
            map.put("c8", "Audioplayer > Streaming starten");
        }

        return map;
    }

    public Map<String, String> getStreamingStopTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults();

        if (trackingInfo != null)
        {
            map.putAll(getComScoreParameters(trackingInfo));

            map.put("m_otp", " app_aplayer_close_streaming_chromecast");
            map.put("c8", "Audioplayer > Streaming beenden");
        }

        return map;
    }

    private Map<String, String> getTrafficMapCallTrackingMap()
    {
        // The traffic builders pass "Verkehr" with a capital letter, so their category ends in
        // ".Verkehr" while name uses ".verkehr".
        Map<String, String> map = getDefaults("Verkehr");

        map.put("c8", "Verkehr > Karte");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".verkehr.karte");
        map.put("m_opt", "app_traffic_call_map");

        return map;
    }

    private Map<String, String> getTrafficListCallTrackingMap()
    {
        Map<String, String> map = getDefaults("Verkehr");

        map.put("c8", "Verkehr > Liste");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".verkehr.liste");
        map.put("m_opt", "app_traffic_call_list");

        return map;
    }

    private Map<String, String> getTrafficFilterCallTrackingMap()
    {
        Map<String, String> map = getDefaults("Verkehr");

        map.put("c8", "Verkehr > Filter");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".verkehr.filter");
        map.put("m_opt", "app_traffic_call_filter");

        return map;
    }

    private Map<String, String> getTrafficReportCallTrackingMap(TrackingInfo trackingInfo)
    {
        Map<String, String> map = getDefaults("Verkehr");
        // Both builders start from the form's base text; the parameter values are appended
        // directly, with no separator.
        StringBuilder stringBuilderTitle = new StringBuilder("Verkehr > Melden > Formular");
        StringBuilder stringBuilderName = new StringBuilder("mdrde." + getAppTrackingTitle() + ".verkehr.melden.formular");

        if (trackingInfo != null)
        {
            Map<String, String> trackingParams = trackingInfo.getTrackingParams();
            if (trackingParams != null)
            {
                // A missing .description or .type is appended as the text "null", because
                // StringBuilder.append renders a null String that way.
                stringBuilderTitle.append(trackingParams.get(".description"));
                stringBuilderName.append(trackingParams.get(".type"));

                // The form state and link type are added only when .info.1 equals "SENT" exactly,
                // and the null check stops equals from being called on a missing value.
                if (trackingParams.get(".info.1") != null && trackingParams.get(".info.1").equals("SENT"))
                {
                    map.put("m_fstate", trackingParams.get(".info.2"));
                    map.put("m_linktyp", trackingParams.get(".info.3"));
                }
            }
        }

        // Written after the branch, so c8, name, m_opt and m_form are always present, even for
        // null input.
        map.put("c8", stringBuilderTitle.toString());
        map.put("name", stringBuilderName.toString());
        map.put("m_opt", "app_traffic_call_filter");
        map.put("m_form", "mdrde." + getAppTrackingTitle() + ".verkehr");

        return map;
    }

    private Map<String, String> getTrafficDetailInfoTrackingMap()
    {
        // Fixed single-message view with no parameters, like the other traffic screen builders.
        Map<String, String> map = getDefaults("Verkehr");

        map.put("c8", "Verkehr > Einzelmeldung");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".verkehr.rinzelmeldung");
        map.put("m_opt", "app_traffic_call_message");

        return map;
    }

    private Map<String, String> getTrafficShortInfoTrackingMap()
    {
        Map<String, String> map = getDefaults("Verkehr");

        map.put("c8", "Verkehr > Karte > Kurzinfo");
        map.put("name", "mdrde." + getAppTrackingTitle() + ".verkehr.karte.kurzinfo");
        map.put("m_opt", "app_traffic_call_shortinfo");

        return map;
    }

    /**
     * Returns a new empty map, so merging it with putAll adds nothing. Any name key later read
     * from the result falls back as each caller handles null.
     */
    @NonNull
    private Map<String, String> getComScoreParameters(@NonNull TrackingInfo trackingInfo)
    {
        return new HashMap<>();
    }

    /**
     * Used as the second hierarchy level, inside the category and name strings, and inside the
     * tool key. The NonNull annotation keeps "null" out of those strings.
     */
    @NonNull
    public abstract String getAppTrackingTitle();
}
