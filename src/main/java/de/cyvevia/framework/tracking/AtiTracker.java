/*
 * Forwards app tracking events to the ATInternet SDK, and every use of its tracker goes through
 * getTracker to the default tracker. The constructor stores the ATI config, bundle id and site id.
 * init sets the SDK configuration and the weak context reference; getGeneralPlacement reads that
 * context, so init must come before any event that sends a publisher impression. trackAction turns
 * each TrackingEventType into screen views and publisher impressions, built from the caller's
 * param map together with config chapters. AV player events go to a rich-media path that keeps one
 * SDK MediaPlayer and RichMedia pair per "rm.label" in mPlayers until that pair is stopped or
 * removed. Many event types only log.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.CustomVar;
import com.atinternet.tracker.MediaPlayer;
import com.atinternet.tracker.Publisher;
import com.atinternet.tracker.RichMedia;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.Tracker;

import de.cyvevia.framework.enums.WeatherErrorType;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IAtiRichMedia;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.util.AppConfigHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Its own state is the config, the ids and the active rich-media players. The SDK tracker is
 * fetched from the ATInternet singleton on each use and is never held in a field.
 */
public class AtiTracker implements ITracker {

    private final String TAG = AtiTracker.class.getSimpleName();

    /**
     * Held weakly, so this tracker does not keep the Context alive. It stays null until init and
     * can be cleared later, which is why onTrackingEnabled checks for both cases before using it.
     */
    private WeakReference<Context> mContext;
    /**
     * Taken from IConfig in the constructor. trackAction returns early when it is null, and nearly
     * every helper reads the level-2 name, level-2 id or chapter values from it.
     */
    private IAtiConfig mConfig;
    /**
     * Added as custom var 15 to every screen that goes through addGeneralParams.
     */
    private String mAppBundleId;
    /**
     * Used only as the "site" value in the SDK configuration that init builds.
     */
    private int mLevel1Id;
    /**
     * Active rich-media players keyed by the "rm.label" param. Each value pairs the SDK
     * MediaPlayer with the single RichMedia added to it, so a player's play, pause, stop and
     * remove events must all carry the same label to reach that pair.
     */
    private HashMap<String, Pair<MediaPlayer, RichMedia>> mPlayers;

    /**
     * Reads the ATI config right away, so config itself must be non-null. If getAtiConfig returns
     * null, trackAction later logs an error and tracks nothing.
     */
    public AtiTracker(final IConfig config, final String appBundleId, final int level1Id) {
        mConfig = config.getAtiConfig();
        mAppBundleId = appBundleId;
        mLevel1Id = level1Id;

        mPlayers = new HashMap<>();
    }

    /**
     * Initialize the atinternet tool With the following configuration
     */
    @Override
    public void init(final Context context) {
        // Set before the SDK is configured. Only a weak reference is kept, so anything that later
        // calls get must allow for the Context having been collected.
        mContext = new WeakReference<>(context);

        // Double-brace initialization: an anonymous HashMap subclass whose instance initializer
        // captures this tracker, which is how mLevel1Id becomes the "site" entry. The other values
        // are fixed literals that go to the SDK unchanged.
        HashMap configuration = new HashMap<String, Object>() {{
            put("site", mLevel1Id);
            put("identifier", "UUID");
            put("sessionBackgroundDuration", 60);
            put("enableCrashDetection", true);
            put("storage", "required");
            put("log", "logc211");
            put("logSSL", "logs1413");
            put("secure", true);
            put("hashUserId", true);
            put("persistIdentifiedVisitor", true);
            put("campaignLastPersistence", true);
        }};

        // The completion callback only writes a debug log, so nothing in this class waits for the
        // configuration to be applied before events are sent.
        getTracker().setConfig(configuration, () -> Log.d(TAG, "setConfigEnd: ATI Tracker Config set."), false);
    }

    /**
     * The opt-out flag is the inverse of the argument: enabling tracking passes false to
     * ATInternet.optOut. If init has not run or the Context has been collected, nothing happens
     * and the SDK opt-out state stays as it was.
     */
    @Override
    public void onTrackingEnabled(final boolean isEnabled) {

        if(mContext != null && mContext.get() != null) {
            ATInternet.optOut(mContext.get(), !isEnabled);
        }
    }

    /**
     * Let tracker know that activity is resumed.
     */
    @Override
    public void onActivityResume() {
        // try to dispatch all offline events
        getTracker().Offline().dispatch();
    }

    /**
     * Pause, start and stop do nothing here. Offline hits are dispatched only on resume.
     */
    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    /**
     * Player events that arrive through this method are ignored. Rich-media hits are driven only
     * by the AV_* event types passed to trackAction.
     */
    @Override
    public void trackPlayerEvent(@Nullable TrackingInfo trackingInfo, @NonNull PlayerEventType playerEventType,
                                 @NonNull PlayerSource playerSource) {

    }

    /**
     * Actual tracking happens here. This method uses a rich map of TrackingParams along with trackingEventType to track the given event.
     *
     * @param trackingInfo               tracking params
     * @param trackingEventType tracking event type.
     */
    @Override
    public void trackAction(@Nullable final TrackingInfo trackingInfo, @NonNull final TrackingEventType trackingEventType) {

        // Made non-null below so that every case can call get and containsKey directly. Missing
        // keys still return null, and string concatenation turns them into the text "null". For
        // example, a card with no ".position" gets a view name such as "p.cardnull.text".
        Map<String, String> params;

        // Checked before the switch because almost every case and helper reads mConfig. Without
        // it, no event of any type is tracked.
        if (mConfig == null) {
            Log.e(TAG, "trackAction: Not tracking via ATI, because config is null!");
            return;
        }

        if (trackingInfo != null) {
            params = trackingInfo.getTrackingParams();
        } else {
            params = new HashMap<>();
        }

        // getTrackingParams may itself return null, so an empty map is used again to keep the
        // non-null rule.
        if (params == null) {
            params = new HashMap<>();
        }

        Screen screen;
        String viewName;

        // Each case builds its own screen view, publisher impression or both, and cases that only
        // log send nothing to the SDK. The AV_* cases and VIDEO_PLAYER_CLOSE return instead of
        // breaking.
        switch (trackingEventType) {
            // Navigation
            case FEED_CALL: {
                // Defaults apply to the view name, custom var 4 and the impression. With no
                // ".name", the view is "app_feed_start.aufruf".
                String name = params.containsKey(".name") ? params.get(".name") : "start";
                String title = params.containsKey(".title") ? params.get(".title") : "Start";
                viewName = "app_feed" + "_" + name + ".aufruf";

                // getScreen supplies the config chapters. addGeneralParams runs next, so the
                // specific vars 4, 6, 9 and 10 added afterwards follow its defaults for the same
                // keys.
                screen = getScreen(viewName);

                addGeneralParams(screen, viewName);
                addCustomVar(screen, 4, "Aufruf Feed " + title);
                addCustomVar(screen, 6, "app_feed_call");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                // Like the view name above, the detailed placement and variant use ".name" and
                // ".title" with the defaults.
                String detailedPlacement = mConfig.getLvl2Name() + "." + mConfig.getChapter1() + "." + mConfig.getChapter2()
                        + "." + mConfig.getChapter3() + "." + "app_feed_" + name + ".aufruf";
                // With no ".title" the variant is "[Aufruf Feed Start]" and the publisher is
                // "[app_feed_call]". The general placement is the bracketed device string from
                // getGeneralPlacement.
                getTracker().Publishers()
                        .add(encodeCustomVar("app_feed_call", true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setVariant(encodeCustomVar("Aufruf Feed " + title, true))
                        .setDetailedPlacement(encodeCustomVar(detailedPlacement, true))
                        .sendImpression();
                break;
            }
            // CARDS
            // total calls:
            case CT_TEXT_CALL:
            case CT_CITATION_CALL:
            case CT_CITATION_SIXTEEN_TO_NINE_CALL:
            case CT_CITATION_ONE_TO_ONE_CALL:
            case CT_TEASER: {
                // Starts as "zitat", so all three citation types share that suffix. Only the
                // teaser and text types replace it.
                String name = "zitat";
                switch (trackingEventType) {
                    case CT_TEASER:
                        name = "teaser";
                        break;
                    case CT_TEXT_CALL:
                        name = "text";
                        break;
                    default:
                        break;
                }
                // Example: page name "p", position "2" and CT_TEXT_CALL give the view name
                // "p.card2.text".
                viewName = params.get("ati.page.name") + ".card" + params.get(".position") + "." + name;

                // Added without a name or chapters, unlike getScreen. addCustomParams then sets
                // the chapters and name from params, and setName further down replaces the name
                // with viewName.
                screen = getTracker().Screens().add();

                addGeneralParams(screen, viewName);
                // Called after addGeneralParams, so every non-empty ati.custom.var.* param is
                // added after the general defaults for the same key.
                addCustomParams(screen, params);

                // ".info.2" supplies the suffix of var 6. Var 13 repeats the same card path that
                // was built for the view name, but starts from the var-13 param instead of the
                // page name.
                addCustomVar(screen, 6, "app_card_call_" + params.get(".info.2"));
                // Vars 9 and 10 are passed through unbracketed, unlike the other custom vars, so a
                // missing param adds a null value here rather than "[null]".
                addCustomVar(screen, 9, params.get("ati.custom.var.9"), false);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".card" + params.get(".position") + "." + name);
                addCustomVar(screen, 16, params.get("ati.custom.var.16"));

                screen.setName(viewName);
                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Text/Zitat Karte");
                break;
            }
            case CT_IMAGE_SIXTEEN_TO_SIXTEEN_CALL:
            case CT_IMAGE_ONE_TO_ONE_CALL: {
                // ".type" overrides the default only in var 6. The view name and var 13 end with
                // ".info.1" instead.
                String type = params.containsKey(".type") ? params.get(".type") : "image";
                viewName = params.get("ati.page.name") + ".card" + params.get(".position") + "." + params.get(".info.1");

                screen = getTracker().Screens().add();

                addGeneralParams(screen, viewName);
                addCustomParams(screen, params);

                // Set before the custom vars, and it replaces the page name that addCustomParams
                // set. Var 9 keeps the "0" added by addGeneralParams.
                screen.setName(viewName);

                addCustomVar(screen, 6, "app_card_call_" + type);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".card" + params.get(".position") + "." + params.get(".info.1"));

                screen.sendView();
                break;
            }
            // Same shape as the image card, with "audio" as the default type for var 6.
            case CT_AUDIO_SIXTEEN_TO_NINE_CALL: {
                String type = params.containsKey(".type") ? params.get(".type") : "audio";
                viewName = params.get("ati.page.name") + ".card" + params.get(".position") + "." + params.get(".info.1");

                screen = getTracker().Screens().add();

                addGeneralParams(screen, viewName);
                addCustomParams(screen, params);

                screen.setName(viewName);

                addCustomVar(screen, 6, "app_card_call_" + type);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".card" + params.get(".position") + "." + params.get(".info.1"));

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Audio Karte");
                break;
            }
            // Same shape again, with "video" as the default type. Vars 9 and 16 keep their
            // defaults from addGeneralParams.
            case CT_VIDEO_SIXTEEN_TO_NINE_CALL:
            case CT_VIDEO_ONE_TO_ONE_CALL: {
                String type = params.containsKey(".type") ? params.get(".type") : "video";
                viewName = params.get("ati.page.name") + ".card" + params.get(".position") + "." + params.get(".info.1");

                screen = getTracker().Screens().add();

                addGeneralParams(screen, viewName);
                addCustomParams(screen, params);

                screen.setName(viewName);

                addCustomVar(screen, 6, "app_card_call_" + type);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".card" + params.get(".position") + "." + params.get(".info.1"));

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Audio Karte");
                break;
            }
            case CT_RELATED_CALL: {
                // Related-action cards use the fixed suffix ".aktionen" for both the view name and
                // var 13, so no card type is read from params.
                viewName = params.get("ati.page.name") + ".card" + params.get(".position") + ".aktionen";

                screen = getTracker().Screens().add();
                addGeneralParams(screen, viewName);
                addCustomParams(screen, params);

                addCustomVar(screen, 6, "app_card_call_related");
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".card" + params.get(".position") + ".aktionen");

                screen.setName(viewName);
                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Funktions Karte");
                break;
            }
            // Clicks, sharing, and the menu, settings and player cases below that contain only a
            // Log call send no hit at all.
            case CT_RELATED_CLICK: {
                Log.d(TAG, "trackAction: Klick Funktions Karte");
                break;
            }
            // SHARING
            case SHARING:
            case SHARING_VIDEO:
            case SHARING_AUDIO:
                Log.d(TAG, "trackAction: Share");
                break;
            // MENU
            case MENU_CALL_START: {
                // The menu, settings, information and contact views use fixed names and labels
                // through getScreen and never read params.
                viewName = "app_menu.00";
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Menü");
                addCustomVar(screen, 6, "app_menu_call_00");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Menu");
                break;
            }
            case MENU_CLOSE: {
                Log.d(TAG, "trackAction: Schließen Menu");
                break;
            }
            case MENU_SETTINGS_CALL: {
                viewName = "app_einstellungen.start";
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Einstellungen > Start");
                addCustomVar(screen, 6, "app_settings_call_start");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Einstellungen");
                break;
            }
            case MENU_SETTINGS_CLOSE: {
                Log.d(TAG, "trackAction: Aufruf Menu from Settings");
                break;
            }
            case MENU_ENTRY_CALL: {
                Log.d(TAG, "trackAction: Aufruf Menueintrag");
                break;
            }
            case MENU_APP_INFORMATION_CALL: {
                viewName = "app_informationen";
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Informationen");
                addCustomVar(screen, 6, "app_information_call");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Informationen");
                break;
            }
            case MENU_CONTACT_CALL: {
                viewName = "app_kontakt";
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Kontakt");
                addCustomVar(screen, 6, "app_contact_call");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Kontakt");
                break;
            }
            case MENU_EXPAND_CHILDREN: {
                Log.d(TAG, "trackAction: Expand Untermenu");
                break;
            }
            case MENU_COLLAPSE_CHILDREN: {
                Log.d(TAG, "trackAction: Collapse Untermenu");
                break;
            }
            // SETTINGS:
            case SETTINGS_TRACKING_ON: {
                Log.d(TAG, "trackAction: Tracking An");
                break;
            }
            case SETTINGS_TRACKING_OFF: {
                Log.d(TAG, "trackAction: Tracking Aus");
                break;
            }
            case SETTINGS_BREAKING_NEWS_ON: {
                Log.d(TAG, "trackAction: Push An");
                break;
            }
            case SETTINGS_BREAKING_NEWS_OFF: {
                Log.d(TAG, "trackAction: Push Aus");
                break;
            }
            case SETTINGS_ACCESSIBILITY_MODE_ON: {
                Log.d(TAG, "trackAction: Zugänglichkeit An");
                break;
            }
            case SETTINGS_ACCESSIBILITY_MODE_OFF: {
                Log.d(TAG, "trackAction: Zugänglichkeit Aus");
                break;
            }
            // The audio and video settings view follows the same fixed pattern. The toggles and
            // quality choices after it only log.
            case SETTINGS_AUDIO_CALL: {
                viewName = "app_einstellungen.audiovideo";
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Einstellungen > Audio & Video");
                addCustomVar(screen, 6, "app_settings_call_audiovideo");
                addCustomVar(screen, 9, "0", false);
                addCustomVar(screen, 10, "0", false);

                screen.sendView();

                Log.d(TAG, "trackAction: Aufruf Audio & Video Einstellungen");
                break;
            }
            case SETTINGS_AUDIO_SHOW_AT_APP_START_ON: {
                Log.d(TAG, "trackAction: audio on app start An");
                break;
            }
            case SETTINGS_AUDIO_SHOW_AT_APP_START_OFF: {
                Log.d(TAG, "trackAction: audio on app start Aus");
                break;
            }
            case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_LOW: {
                Log.d(TAG, "trackAction: Audio Qulaity Wifi Low");
                break;
            }
            case SETTINGS_AUDIO_STREAM_QUALITY_WIFI_HIGH: {
                Log.d(TAG, "trackAction: Audio Qulaity Wifi High");
                break;
            }
            case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_LOW: {
                Log.d(TAG, "trackAction: Audio Qulaity Mobile Low");
                break;
            }
            case SETTINGS_AUDIO_STREAM_QUALITY_MOBILE_HIGH: {
                Log.d(TAG, "trackAction: Audio Qulaity Mobile High");
                break;
            }
            case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW: {
                Log.d(TAG, "trackAction: Video Qulaity Wifi Low");
                break;
            }
            case SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH: {
                Log.d(TAG, "trackAction: Video Qulaity Wifi High");
                break;
            }
            case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW: {
                Log.d(TAG, "trackAction: Video Qulaity Wifi Low");
                break;
            }
            case SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH: {
                Log.d(TAG, "trackAction: Video Qulaity Wifi High");
                break;
            }
            case SETTINGS_VIDEO_AUTO_START_MOBILE_ON: {
                Log.d(TAG, "trackAction: Video Autostart Mobile On");
                break;
            }
            case SETTINGS_VIDEO_AUTO_START_MOBILE_OFF: {
                Log.d(TAG, "trackAction: Video Autostart Mobile Aus");
                break;
            }
            case SETTINGS_VIDEO_AUTO_START_WIFI_ON: {
                Log.d(TAG, "trackAction: Video Autostart Wifi On");
                break;
            }
            case SETTINGS_VIDEO_AUTO_START_WIFI_OFF: {
                Log.d(TAG, "trackAction: Video Autostart Wifi Aus");
                break;
            }
            // AUDIO PLAYER
            case AUDIO_PLAYER_USER_START: {
                // A caller can suppress the whole user-start hit by adding "no.user.start" with
                // any value. The method then returns without sending a screen view or an
                // impression.
                if(params.containsKey("no.user.start")){
                    return;
                }

                String playerType = params.get(".type");
                String expandedString = ".card" + params.get(".position");
                boolean isLivestream = playerType != null && playerType.toLowerCase().contains("livestream");
                // The card suffix is dropped when there is no position, and also for any
                // livestream. Example: page "p", position "3" and ".type" "Podcast" give
                // "p.card3", while ".type" "Livestream" gives just "p".
                if (params.get(".position") == null) {
                    expandedString = "";
                }
                if(isLivestream) {
                    expandedString = "";
                }

                String name = params.get("ati.page.name") + expandedString;

                String campaignId = "";

                // This screen name is replaced by setName below. The config chapters it gets from
                // getScreen are also replaced, by addCustomParams.
                screen = getScreen(params.get(".title") + "." + params.get(".position"));

                // The url "play" makes the default var 13 end in ".play"; var 13 is added again
                // further down from the var-13 param.
                addGeneralParams(screen, "play");
                addCustomParams(screen, params);

                screen.setName(name);

                // "audio.type" must hold an integer string. Otherwise Integer.valueOf throws
                // NumberFormatException and no hit is sent.
                int type = Integer.valueOf(params.get("audio.type"));
                String actualTab = name;
                // Without a position, the hit belongs to the player tab itself. Chapters come from
                // config with chapter 3 blank, and the name becomes the tab: type 4 with
                // "audio.player.expanded" "true" gives "app_podcastmaxi".
                if (params.get(".position") == null) {
                    screen.setLevel2(mConfig.getLvl2Id());
                    screen.setChapter1(mConfig.getChapter1());
                    screen.setChapter2(mConfig.getChapter2());
                    screen.setChapter3("");

                    // Boolean.valueOf returns true only for "true" in any letter case, so a
                    // missing or other value means "mini".
                    Boolean maxi = Boolean.valueOf(params.get("audio.player.expanded"));
                    // 1 = livestream, 4 = podcast, 0 = on demand
                    if (type == 1) {
                        String maxiString = maxi ? "maxi" : "mini";
                        actualTab = "app_livestream" + maxiString;
                        screen.setName(actualTab);
                    } else if (type == 4) {
                        String maxiString = maxi ? "maxi" : "mini";
                        actualTab = "app_podcast" + maxiString;
                        screen.setName(actualTab);
                    } else if (type == 0) {
                        String maxiString = maxi ? "maxi" : "mini";
                        actualTab = "app_ondemand" + maxiString;
                        screen.setName(actualTab);
                    } else {
                        // An unrecognised type leaves actualTab empty, and the view keeps the
                        // page-based name.
                        actualTab = "";
                    }
                }

                String shortCampaignName = "";
                // The livestream check wins over type: a livestream ".type" with type 1, 4 or 0
                // always gives "app_aplayer_audiolivestreamplay_livestream". A non-live type 4
                // gives "app_aplayer_audioplay_podcast". Any other type adds no var 6 here.
                if (type == 1) {
                    shortCampaignName = "livestream";
                    campaignId = "app_aplayer_" + (isLivestream ? "audiolivestreamplay_" + "livestream" : "audioplay_" + shortCampaignName);
                    addCustomVar(screen, 6, campaignId);
                } else if (type == 4) {
                    shortCampaignName = "podcast";
                    campaignId = "app_aplayer_" + (isLivestream ? "audiolivestreamplay_" + "livestream" : "audioplay_" + shortCampaignName);
                    addCustomVar(screen, 6, campaignId);
                } else if (type == 0) {
                    shortCampaignName = "ondemand";
                    campaignId = "app_aplayer_" + (isLivestream ? "audiolivestreamplay_" + "livestream" : "audioplay_" + "ondemand");
                    addCustomVar(screen, 6, campaignId);
                }
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                // Var 12 is the app-name string from buildAppNameString, added again here although
                // addGeneralParams already added it.
                addCustomVar(screen, 12, buildAppNameString());
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".play");
                addCustomVar(screen, 16, isLivestream ? "audiolivestreamplay" : "audioplay");
                screen.sendView();

                // sentAVPublisherTag reads the media theme from trackingInfo's rich-media pixel,
                // so this event needs a trackingInfo that carries an ATI rich-media pixel.
                // actualTab becomes its advertiser id and is empty whenever a position is present.
                String pubVar = isLivestream ? "audiolivestream." : "audio.";
                sentAVPublisherTag(pubVar + "appplayer.userplay", actualTab, params, trackingInfo);

                // Example: ".type" "Audio" with type 0 gives "app_aplayer_audioplay_ondemand". For
                // an unrecognised type shortCampaignName stays empty, so the name ends in "play_".
                String publisherName = "app_aplayer_" + params.get(".type").toLowerCase() + "play_" + shortCampaignName;

                // setGeneralPublisherVars fills the variant, detailed placement and creation from
                // params and sends the remaining fields empty, before the impression is sent.
                Publisher autoStartPublisher = getTracker().Publishers()
                        .add(encodeCustomVar(publisherName, true))
                        .setGeneralPlacement(getGeneralPlacement());
                setGeneralPublisherVars(autoStartPublisher, params);
                autoStartPublisher.sendImpression();

                Log.d(TAG, "trackAction: Aufruf Audio Start durch Nutzer");
                break;
            }
            case AUDIO_PLAYER_CLOSE: {
                Log.d(TAG, "trackAction: audio player close " + params);
                Log.d(TAG, "trackAction: Schließen des Audio Players");
                break;
            }
            case AUDIO_PLAYER_LOAD: {
                Log.d(TAG, "trackAction: LOAD " + params);
                Log.d(TAG, "trackAction: Laden des Audio Players");
                break;
            }
            case AUDIO_PLAYER_INTERACTION: {
                Log.d(TAG, "trackAction: Inderaktion mit Audio Players");
                break;
            }
            case AUDIO_AUTO_PLAY: {

                // Same rule as the user start: "audio.type" must parse as an integer, or
                // Integer.valueOf throws.
                int type = Integer.valueOf(params.get("audio.type"));

                // Unlike the user start, the tab is always derived from the type and the expanded
                // flag, never from the page name. An unknown type gives an empty tab.
                String actualTab = "";
                Boolean maxi = Boolean.valueOf(params.get("audio.player.expanded"));
                if (type == 1) {
                    String maxiString = maxi ? "maxi" : "mini";
                    actualTab = "app_livestream" + maxiString;
                } else if (type == 4) {
                    String maxiString = maxi ? "maxi" : "mini";
                    actualTab = "app_podcast" + maxiString;
                } else if (type == 0) {
                    String maxiString = maxi ? "maxi" : "mini";
                    actualTab = "app_ondemand" + maxiString;
                }
                String playerType = params.get(".type");
                boolean isLivestream = playerType != null && playerType.toLowerCase().contains("livestream");

                String pubVar = isLivestream ? "audiolivestream." : "audio.";
                sentAVPublisherTag(pubVar + "appplayer.autoplay", actualTab, params, trackingInfo);

                // Auto-play names come from createCampaignId and ignore ".type". Type 1 is always
                // the livestream name, and other unknown types give "[]".
                String name = createCampaignId(type);

                Publisher autoStartPublisher = getTracker().Publishers()
                        .add(encodeCustomVar(name, true))
                        .setGeneralPlacement(getGeneralPlacement());
                setGeneralPublisherVars(autoStartPublisher, params);
                autoStartPublisher.sendImpression();

                Log.d(TAG, "trackAction: Audio Autostart");
                break;
            }
            case AV_PLAYER_STOP:
            case AV_PLAYER_PAUSE:
            case AV_PLAYER_RESUME:
            case AV_PLAYER_PLAY:
            case AV_PLAYER_INFO:
            case AV_PLAYER_STREAM_REMOVE:
            case AV_PLAYER_REMOVE:
            case AV_STOP_AND_REMOVE_ALL_PLAYER: {
               // All AV player events are handled entirely by the rich-media path.
               // AV_STOP_AND_REMOVE_ALL_PLAYER works there even when trackingInfo is null.
               sendRichMediaTrackingEvent(trackingInfo, params, trackingEventType);
               return;
            }
            // VIDEO PLAYER
            case VIDEO_PLAYER_USER_START: {
                // The same "no.user.start" key suppresses the video user-start hit.
                if(params.containsKey("no.user.start")){
                    return;
                }
                String expandedString = ".card" + params.get(".position");
                // Here livestream requires ".info.1" to be exactly "live". The AV-Events tag below
                // uses a case-insensitive contains check instead, so a value such as "Live" counts
                // as live only there.
                boolean isLivestream = "live".equals(params.get(".info.1"));
                if (params.get(".position") == null) {
                    expandedString = "";
                }
                if(isLivestream) {
                    expandedString = "";
                }
                String name = params.get("ati.page.name") + expandedString;

                // Becomes "app_vplayer_videolivestreamplay_livestream" or
                // "app_vplayer_videoplay_ondemand" once isLivestream is known.
                String campaignId = "app_vplayer_video";

                screen = getTracker().Screens().add();

                addGeneralParams(screen, "play");
                addCustomParams(screen, params);

                screen.setName(name);

                String actualTab = "";
                // Without a position, the view is the full player: chapters come from config with
                // chapter 3 blank, and the name is the fixed "app_ondemandmaxi".
                if (params.get(".position") == null) {
                    actualTab = "app_ondemandmaxi";
                    screen.setLevel2(mConfig.getLvl2Id());
                    screen.setChapter1(mConfig.getChapter1());
                    screen.setChapter2(mConfig.getChapter2());
                    screen.setChapter3("");
                    screen.setName(actualTab);
                }

                campaignId = isLivestream ? campaignId + "livestreamplay_livestream" : campaignId + "play_ondemand";

                addCustomVar(screen, 6, campaignId);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 12, buildAppNameString());
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".play");
                addCustomVar(screen, 16, isLivestream ? "videolivestreamplay" : "videoplay");
                screen.sendView();

                String info = params.get(".info.1");
                boolean containsLive = info != null && info.toLowerCase().contains("live");
                String pubVar = containsLive ? "videolivestream." : "video.";
                // The advertiser id is the tab when one was set, and otherwise the page and card
                // name built above.
                sentAVPublisherTag(pubVar + "appplayer.userplay", actualTab.length() == 0 ? name : actualTab, params, trackingInfo);

                // Only ".info.1" equal to "ondemand" gives "app_vplayer_videoplay_ondemand". Any
                // other value, including a missing one, gives
                // "app_vplayer_videolivestreamplay_livestream".
                String videoCampaign = "app_vplayer_video";
                videoCampaign += "ondemand".equals(params.get(".info.1")) ? "play_" : "livestreamplay_";
                videoCampaign += "ondemand".equals(params.get(".info.1")) ? "ondemand" : "livestream";

                Publisher autoStartPublisher = getTracker().Publishers()
                        .add(encodeCustomVar(videoCampaign, true))
                        .setGeneralPlacement(getGeneralPlacement());
                setGeneralPublisherVars(autoStartPublisher, params);
                autoStartPublisher.sendImpression();

                Log.d(TAG, "trackAction: Aufruf Video Start durch Nutzer");
                break;
            }
            case VIDEO_PLAYER_AUTO_START: {
                String info = params.get(".info.1");
                boolean isLivestream = info != null && info.toLowerCase().contains("live");

                String pubVar = isLivestream ? "videolivestream." : "video.";
                // The advertiser id is "<page>.card<position>" when a position exists, and
                // otherwise "app_ondemandmaxi".
                sentAVPublisherTag(pubVar + "appplayer.autoplay", params.get(".position") != null
                        ? params.get("ati.page.name")
                        + ".card" + params.get(".position") : "app_ondemandmaxi", params, trackingInfo);

                // Example: ".info.1" "ondemand" gives "app_vplayer_auto_videoplay_ondemand"; any
                // other value gives the auto livestream name.
                String videoCampaign = "app_vplayer_auto_video";
                videoCampaign += "ondemand".equals(params.get(".info.1")) ? "play_" : "livestreamplay_";
                videoCampaign += "ondemand".equals(params.get(".info.1")) ? "ondemand" : "livestream";

                Publisher autoStartPublisher = getTracker().Publishers()
                        .add(encodeCustomVar(videoCampaign, true))
                        .setGeneralPlacement(getGeneralPlacement());
                setGeneralPublisherVars(autoStartPublisher, params);
                autoStartPublisher.sendImpression();

                Log.d(TAG, "trackAction: Aufruf Video Start durch Nutzer");
                Log.d(TAG, "trackAction: Video Autostart");
                break;
            }
            case VIDEO_PLAYER_LOAD: {
                Log.d(TAG, "trackAction: Laden des Video Players");
                break;
            }
            case VIDEO_PLAYER_INTERACTION: {
                Log.d(TAG, "trackAction: Inderaktion mit Video Players");
                break;
            }
            case VIDEO_PLAYER_SETTINGS_OPEN: {

                String name = params.get("ati.page.name");

                String campaignId = "app_vplayer_call_settings";

                screen = getTracker().Screens().add();

                // With an empty url the default var 13 ends in a trailing dot. Var 13 is then set
                // from params, and finally to the var-13 param plus ".einstellungen".
                addGeneralParams(screen, "");
                addCustomParams(screen, params);

                screen.setName(name);

                String actualTab = "";
                if (params.get(".position") == null) {
                    actualTab = "app_ondemandmaxi";
                    screen.setLevel2(mConfig.getLvl2Id());
                    screen.setChapter1(mConfig.getChapter1());
                    screen.setChapter2(mConfig.getChapter2());
                    screen.setChapter3("");
                    screen.setName(actualTab);
                }

                addCustomVar(screen, 6, campaignId);
                addCustomVar(screen, 10, params.get("ati.custom.var.10"), false);
                addCustomVar(screen, 12, buildAppNameString());
                addCustomVar(screen, 13, params.get("ati.custom.var.13") + ".einstellungen");
                screen.sendView();
                Log.d(TAG, "trackAction: Aufruf Video Player Settings");
                break;
            }
            case VIDEO_PLAYER_SETTINGS_CLOSE: {
                Log.d(TAG, "trackAction: Schließen Video Player Settings");
                break;
            }
            case VIDEO_PLAYER_CLOSE: {
                Log.d(TAG, "trackAction: Schließen des Video Players");
                // In the rich-media path this type matches none of the send cases, so for a known
                // label only logRichMedia runs. getRichMedia creates players only for
                // AV_PLAYER_PLAY, so an unknown label does nothing.
                sendRichMediaTrackingEvent(trackingInfo, params, TrackingEventType.VIDEO_PLAYER_CLOSE);
                return;
            }
            // TRAFFIC
            case TRAFFIC_MAP_CALL:
                // Traffic views read no params. Vars 9 and 10 keep the "0" from addGeneralParams.
                viewName = "app_verkehr.karte";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Karte");
                addCustomVar(screen, 6, "app_traffic_call_map");

                screen.sendView();
                break;
            case TRAFFIC_LIST_CALL:

                viewName = "app_verkehr.liste";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Liste");
                addCustomVar(screen, 6, "app_traffic_call_list");

                screen.sendView();

                break;
            case TRAFFIC_FILTER_CALL:

                viewName = "app_verkehr.filter";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Filter");
                addCustomVar(screen, 6, "app_traffic_call_filter");

                screen.sendView();
                break;

            case TRAFFIC_DETAIL_INFO:
                viewName = "app_verkehr.einzelmeldung";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Einzelmeldung");
                addCustomVar(screen, 6, "app_traffic_call_message");

                screen.sendView();
                break;

            // The report form and its location step both use var 6 "app_traffic_form". Only their
            // view names and var 4 differ.
            case TRAFFIC_REPORT_CALL:
                viewName = "app_verkehr.melden.formular";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Melden > Formular");
                addCustomVar(screen, 6, "app_traffic_form");

                screen.sendView();

                break;

            case TRAFFIC_REPORT_LOCATION_CALL:
                viewName = "app_verkehr.melden.formular.standort";

                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Verkehr > Melden > Formular > Standort");
                addCustomVar(screen, 6, "app_traffic_form");

                screen.sendView();
                break;
            case GOAL_ALERT: {
                // Names come from ".name" and ".title". A missing key shows up as the text, for
                // example "app_toralarm.null".
                viewName = "app_toralarm." + params.get(".name");

                screen = getScreen(viewName);

                addGeneralParams(screen, viewName);

                addCustomVar(screen, 4, "Tor-Alarm" + " > " + params.get(".title"));
                addCustomVar(screen, 6, "app_goalalarm");

                screen.sendView();
                break;
            }
            // WEATHER
            case WEATHER_ERROR: {

                // Compared with the toString of WeatherErrorType constants. A null or empty value
                // skips the block, and an unmatched value breaks out of the switch, so neither
                // sends a hit.
                String weatherError = params.get("weather.error.type");
                if (weatherError != null && !weatherError.isEmpty()) {
                    String viewNameError;
                    String customVarError;
                    String page;
                    String err;
                    if (weatherError.equals(WeatherErrorType.OTHER_ERROR.toString())) {
                        viewNameError = "app_wetter.fehler" + ".unbekannterfehler";
                        customVarError = "Wetter > Fehler > " + "Unbekannter Fehler";
                        page = ".fehler" + ".unbekannterfehler";
                        err = "Wetter > Fehler > " + "Unbekannter Fehler";
                    } else if (weatherError.equals(WeatherErrorType.NO_CONNECTION.toString())) {
                        viewNameError = "app_wetter.fehler" + ".internetverbinding";
                        customVarError = "Wetter > Fehler > " + "Internetverbinding";
                        page = ".fehler" + ".internetverbinding";
                        err = "Wetter > Fehler > " + "Internetverbinding";
                    } else if (weatherError.equals(WeatherErrorType.NO_RESULT.toString())) {
                        viewNameError = "app_wetter.fehler" + ".keinergebnis";
                        customVarError = "Wetter > Fehler > " + "Kein Ergebnis";
                        page = ".fehler" + ".keinergebnis";
                        err = "Wetter > Fehler > " + "Kein Ergebnis";
                    } else if (weatherError.equals(WeatherErrorType.GPS.toString())) {
                        viewNameError = "app_wetter.fehler" + ".standortfreigabe";
                        customVarError = "Wetter > Fehler > " + "Standortfreigabe";
                        page = ".fehler" + ".standortfreigabe";
                        err = "Wetter > Fehler > " + "Standortfreigabe";
                    } else {
                        break;
                    }

                    Screen screenError = getScreen(viewNameError);
                    addGeneralParams(screenError, viewNameError);

                    // Applies the same config chapters that getScreen already passed, including
                    // chapter 3.
                    setChapters(screenError);

                    addCustomVar(screenError, 4, customVarError);
                    addCustomVar(screenError, 6, "app_weather_call_error");
                    screenError.sendView();

                    String publisherName = "app_weather_call_error";

                    // The detailed placement puts the config path in front of the page. For
                    // example, page ".fehler.keinergebnis" gives a value ending in
                    // "app_wetter.fehler.keinergebnis".
                    getTracker().Publishers().add(encodeCustomVar(publisherName, true))
                            .setGeneralPlacement(getGeneralPlacement())
                            .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement(page), true))
                            .setVariant(encodeCustomVar(err, true))
                            .sendImpression();
                }

                break;
            }
            case WEATHER_SUCCESS_SEARCH: {
                // One page suffix is used for both the view name and the publisher's detailed
                // placement, so the two stay in step.
                String page = ".überblick";
                viewName = "app_wetter" + page;
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                setChapters(screen);

                addCustomVar(screen, 4, "Wetter > Überblick");
                addCustomVar(screen, 6, "app_weather_call_overview");
                screen.sendView();

                String publisherName = "app_weather_call_overview";

                getTracker().Publishers().add(encodeCustomVar(publisherName, true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement(page), true))
                        .setVariant(encodeCustomVar("Wetter > Überblick", true))
                        .sendImpression();
                break;
            }
            case WEATHER_PLACE_SEARCH: {
                String page = ".ortsuche";
                viewName = "app_wetter" + page;
                screen = getScreen(viewName);
                addGeneralParams(screen, viewName);

                setChapters(screen);

                addCustomVar(screen, 4, "Wetter > Ortsuche");
                addCustomVar(screen, 6, "app_weather_call_citysearch");
                screen.sendView();

                String publisherName = "app_weather_call_citysearch";

                getTracker().Publishers().add(encodeCustomVar(publisherName, true))
                        .setGeneralPlacement(getGeneralPlacement())
                        .setDetailedPlacement(encodeCustomVar(getDetailWeatherPlacement(page), true))
                        .setVariant(encodeCustomVar("Wetter > Ortsuche", true))
                        .sendImpression();
                break;
            }

            // DEFAULT
            default:
                break;
        }

    }

    /**
     * Builds the general placement value from app name, app version, OS version and device.
     */
    private String getGeneralPlacement() {
        // The whole string is bracketed once, as "[<app>|<version
        // code>|android|<release>|<maker>|<model>]". The version code is read through the context
        // stored by init.
        String appName = buildAppNameString();
        String appVersion = String.valueOf(AppConfigHelper.getAppVersionCode(mContext.get()));
        String os = "android";
        String osVersion = Build.VERSION.RELEASE;
        String device = getManufacturer() + "|" + Build.MODEL;

        return encodeCustomVar((appName + "|" + appVersion + "|" + os + "|" + osVersion + "|" + device), true);
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is, so "abc" becomes "Abc". A
     * null manufacturer gives an empty string, and so does an empty one.
     */
    private static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null)
            manufacturer = "";
        if (manufacturer.length() > 0)
            return String.valueOf(manufacturer.charAt(0)).toUpperCase() + manufacturer.substring(1);

        return manufacturer;
    }

    /**
     * Creates, updates and sends request for ATI RichMedia player.
     *
     * @param trackingInfo         trackingParams of a player context
     * @param params               params from TrackerEventType context
     * @param trackingEventType    TrackerEventType
     */
    private void sendRichMediaTrackingEvent(@Nullable final TrackingInfo trackingInfo, final Map<String, String> params, TrackingEventType trackingEventType) {

        // Runs before the trackingInfo null check, so every stored player is stopped and removed
        // even without a pixel. When trackingInfo is present, the label lookup below still runs on
        // the now empty map.
        if (trackingEventType == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {
            stopAllAndRemoveRichMediaPlayer();
        }

        if (trackingInfo != null) {
            // Reuses the stored player for "rm.label" if there is one. Otherwise a new player is
            // created only for AV_PLAYER_PLAY, so other events for an unknown label get null.
            RichMedia richMedia = getRichMedia(trackingInfo.getTrackingPixel(), params, trackingEventType);

            if (richMedia != null) {

                switch (trackingEventType) {
                    // STOP sends a stop hit, then drops the player from the SDK and the map.
                    case AV_PLAYER_STOP:
                        richMedia.sendStop();
                        removeRichMediaPlayer(params);
                        break;
                    case AV_PLAYER_PAUSE:
                        richMedia.sendPause();
                        break;
                    case AV_PLAYER_RESUME:
                        richMedia.sendResume();
                        break;
                    case AV_PLAYER_PLAY:
                        // The refresh duration comes from the pixel's rich-media data.
                        // "rm.isbuffering" gives false when it is absent or not "true".
                        richMedia.sendPlay(
                                trackingInfo.getTrackingPixel().getAtiPixel().getRichMedia().getRefreshDuration(),
                                Boolean.valueOf(params.get("rm.isbuffering"))
                        );
                        break;
                    case AV_PLAYER_INFO:
                        richMedia.sendInfo(Boolean.valueOf(params.get("rm.isbuffering")));
                        break;
                    case AV_PLAYER_STREAM_REMOVE:
                        removeRichMediaStream(trackingInfo.getTrackingPixel(), params);
                        break;
                    case AV_PLAYER_REMOVE:
                        removeRichMediaPlayer(params);
                        break;
                    default:
                        break;
                }

                // After STOP or REMOVE this still logs the RichMedia object that was just dropped
                // from mPlayers.
                logRichMedia(trackingEventType, richMedia);

            } else if (trackingEventType == TrackingEventType.AV_PLAYER_REMOVE) {
                // Reaching here means the label has no entry in mPlayers, so stopRichMediaPlayer
                // and removeRichMediaPlayer both find nothing and do nothing.
                stopRichMediaPlayer(params);
                removeRichMediaPlayer(params);
            }
        }
    }

    /**
     * Sends stop request for all RichMediaPlayers and clears the current player map.
     */
    private void stopAllAndRemoveRichMediaPlayer() {
        // Sends stop for every tracked RichMedia before forgetting all of them. The SDK player
        // objects are removed from Players() as well.
        for (Map.Entry<String, Pair<MediaPlayer, RichMedia>> entry : mPlayers.entrySet()) {
            Pair<MediaPlayer, RichMedia> data = entry.getValue();
            data.second.sendStop();
            getTracker().Players().remove(data.first.getPlayerId());
        }
        // Cleared after the loop, because removing entries while iterating over entrySet would
        // throw ConcurrentModificationException.
        mPlayers.clear();
    }

    /**
     * Sends a stop only. The pair stays in mPlayers until removeRichMediaPlayer or a stop-all
     * runs.
     */
    private void stopRichMediaPlayer(final Map<String, String> params) {
        Pair<MediaPlayer, RichMedia> data = mPlayers.get(params.get("rm.label"));
        if (data != null) {
            RichMedia rm = data.second;
            rm.sendStop();
        }
    }

    /**
     * Removes the SDK player by id first, then the map entry. An unknown label changes nothing.
     */
    private void removeRichMediaPlayer(final Map<String, String> params) {
        Pair<MediaPlayer, RichMedia> data = mPlayers.get(params.get("rm.label"));
        if (data != null) {
            getTracker().Players().remove(data.first.getPlayerId());
            mPlayers.remove(params.get("rm.label"));
        }
    }

    /**
     * The params for vars 4, 13 and 10 fill the variant, detailed placement and creation, and a
     * missing one is sent as "[null]". Format, advertiser id and URL are always "[]".
     */
    private void setGeneralPublisherVars(Publisher publisher, final Map<String, String> params) {
        publisher.setVariant(encodeCustomVar(params.get("ati.custom.var.4"), true));
        publisher.setDetailedPlacement(encodeCustomVar(params.get("ati.custom.var.13"), true));
        publisher.setCreation(encodeCustomVar(params.get("ati.custom.var.10"), true));
        publisher.setFormat(encodeCustomVar("", true));
        publisher.setAdvertiserId(encodeCustomVar("", true));
        publisher.setUrl(encodeCustomVar("", true));
    }

    /**
     * Retrieves the RichMedia AtiPixel information from the tracking event
     *
     * @param trackingPixel TrackingParams received from Events
     * @param params         params from TrackerEvent entity.
     * @param type    TrackingEventType
     * @return @{@link RichMedia} Information
     */
    private RichMedia getRichMedia(@Nullable final IMediaTrackingPixel trackingPixel, final Map<String, String> params,
                                   TrackingEventType type) {

        // Any existing pair for the label wins, whatever the event type, so a second PLAY with the
        // same label reuses the first RichMedia.
        Pair<MediaPlayer, RichMedia> data = mPlayers.get(params.get("rm.label"));

        if (data != null) {
            return data.second;
        }

        // A new player is built only when there is a pixel and the event is a play. Every other
        // case falls through to return null.
        if (trackingPixel != null && TrackingEventType.AV_PLAYER_PLAY == type) {
            IAtiPixel atiPixel = trackingPixel.getAtiPixel();
            IAtiRichMedia rm = atiPixel.getRichMedia();

            if (rm == null) {
                return null;
            }

            String campaignName = "";

            // Calls from Dialogue cards
            if (params.get("rm.card.number") != null && !params.get("rm.card.number").isEmpty()
                    && !params.get("rm.card.number").equals("null")) {
                // A card number counts only when it is non-empty and not the text "null". Example:
                // page "p", card "2" and custom var 3 "x" give "p.card2.x".
                campaignName = params.get("ati.page.name") + "." + ((params.get("rm.card.number") != null && !params.get("rm.card.number").isEmpty()
                    && !params.get("rm.card.number").equals("null")) ? "card" + params.get("rm.card.number") : "") +
                    "." + atiPixel.getCustomVar(String.valueOf(3));
            } else {
                // Audio calls in tabs
                if (rm.getMediaType().equals("audio")) {

                    // For another better campaign/placement value, the player get
                    // some expanded or small parameter.
                    Boolean maxi = Boolean.valueOf(params.get("audio.player.expanded"));
                    // "audio.type" must parse as an integer, just as in trackAction, or creation
                    // stops with an exception.
                    int audioType = Integer.valueOf(params.get("audio.type"));

                    // Example: level-2 name "a" and chapters "b", "c", "d" give the prefix
                    // "a.b.c.d.", and type 0 collapsed gives "a.b.c.d.app_ondemandmini".
                    String prefix = mConfig.getLvl2Name() + "." + mConfig.getChapter1() + "." + mConfig.getChapter2() +
                            "." + mConfig.getChapter3() + ".";
                    if (audioType == 1) {
                        String maxiString = maxi ? "maxi" : "mini";
                        campaignName = prefix + "app_livestream" + maxiString;
                    } else if (audioType == 4) {
                        String maxiString = maxi ? "maxi" : "mini";
                        campaignName = prefix + "app_podcast" + maxiString;
                    } else if (audioType == 0) {
                        String maxiString = maxi ? "maxi" : "mini";
                        campaignName = prefix + "app_ondemand" + maxiString;
                    } else {
                        // Unknown audio types keep only the prefix, which ends in a dot.
                        campaignName = prefix;
                    }
                } else {
                    // fallback
                    campaignName = mConfig.getChapter1() + "." + mConfig.getChapter2() +
                            "." + mConfig.getChapter3() + "." + "app_ondemandmaxi";
                }
            }

            // Left without brackets: every value this method passes to the RichMedia uses
            // encode=false.
            campaignName = encodeCustomVar(campaignName, false);

            RichMedia richMedia;
            // The player type is chosen from the pixel's broadcast mode and media type by
            // getRichMediaPlayerType.
            RichMediaPlayerType playerType = getRichMediaPlayerType(rm.getBroadCastMode(), rm.getMediaType());
            // The page's level-2 value must be a numeric string, or Integer.valueOf throws before a
            // player is added.
            int level2 = Integer.valueOf(atiPixel.getPage().getLevel2());
            // The SDK player is added before the type switch. The UNKNOWN branch therefore removes
            // it again and returns null, so no unused player is left in the SDK.
            MediaPlayer player = getTracker().Players().add();
            switch (playerType) {
                case AUDIO:
                    // Clip types get the pixel's duration as the second argument. Live types get
                    // the campaign name there instead.
                    richMedia = player.Audios().add(encodeCustomVar(atiPixel.getCustomVar(String.valueOf(3)),
                            false), rm.getDuration());
                    break;
                case VIDEO:
                    richMedia = player.Videos().add(encodeCustomVar(atiPixel.getCustomVar(String.valueOf(3)),
                            false), rm.getDuration());
                    break;
                case LIVE_AUDIO:
                    richMedia = player.LiveAudios().add(encodeCustomVar(atiPixel.getCustomVar(String.valueOf(3)),
                            false), campaignName);
                    break;
                case LIVE_VIDEO:
                    richMedia = player.LiveVideos().add(encodeCustomVar(atiPixel.getCustomVar(String.valueOf(3)),
                            false), campaignName);
                    break;
                default:
                    getTracker().Players().remove(player.getPlayerId());
                    return null;
            }

            richMedia.setMediaTheme1(campaignName);
            richMedia.setMediaTheme2(encodeCustomVar(rm.getMediaTheme2(), false));
            richMedia.setMediaTheme3(encodeCustomVar(rm.getMediaTheme3() != null ? rm.getMediaTheme3() : "", false));
            richMedia.setMediaLevel2(level2);
            // Only "live" maps to BroadcastMode.Live. Any other value, including null, becomes
            // Clip.
            richMedia.setBroadcastMode("live".equals(rm.getBroadCastMode()) ? RichMedia.BroadcastMode.Live : RichMedia.BroadcastMode.Clip);
            richMedia.setEmbedded(false);

            // Stored under the label only after the whole setup, so later pause, info and stop
            // events for the same label find this instance.
            mPlayers.put(params.get("rm.label"), new Pair<>(player, richMedia));
            return richMedia;
        }

        return null;
    }

    /**
     * Every call sends an impression for the fixed publisher "[AV-Events]", with the action as
     * variant and the title as advertiser id. The format is read from trackingInfo's pixel chain,
     * so trackingInfo and its rich-media data must be non-null.
     */
    private void sentAVPublisherTag(String action, String title, final Map<String, String> params, TrackingInfo trackingInfo) {
        getTracker().Publishers()
                .add(encodeCustomVar("AV-Events", true))
                .setVariant(encodeCustomVar(action, true))
                .setDetailedPlacement(encodeCustomVar(mConfig.getChapter2(), true))
                .setCreation(encodeCustomVar(params.get("ati.custom.var.3"), true))
                .setFormat(encodeCustomVar(trackingInfo.getTrackingPixel().getAtiPixel().getRichMedia().getMediaTheme2(), true))
                .setUrl(encodeCustomVar(params.get("ati.custom.var.13"), true))
                .setAdvertiserId(encodeCustomVar(title, true))
                .sendImpression();
    }

    private void removeRichMediaStream(@Nullable final IMediaTrackingPixel trackingPixel, final Map<String, String> params) {
        // Reached only after getRichMedia returned a stored pair for this label. Creation happens
        // only on play, so the lookup finds an entry.
        Pair<MediaPlayer, RichMedia> data = mPlayers.get(params.get("rm.label"));
        MediaPlayer player = data.first;
        RichMedia current = data.second;
        String mediaLabel = current.getMediaLabel();

        // The media is removed by its label from the collection that matches its type. The map
        // entry is dropped afterwards in every case, including UNKNOWN.
        switch (getRichMediaPlayerType(current.getBroadcastMode().stringValue(), current.getMediaType())) {
            case AUDIO:
                player.Audios().remove(mediaLabel);
                break;
            case VIDEO:
                player.Videos().remove(mediaLabel);
                break;
            case LIVE_AUDIO:
                player.LiveAudios().remove(mediaLabel);
                break;
            case LIVE_VIDEO:
                player.LiveVideos().remove(mediaLabel);
                break;
            default:
                break;
        }

        mPlayers.remove(params.get("rm.label"));
    }

    /**
     * String switches throw NullPointerException when mediaType or broadCastMode is null. Matching
     * is case-sensitive, so "Audio" or "LIVE" give UNKNOWN.
     */
    private RichMediaPlayerType getRichMediaPlayerType(String broadCastMode, String mediaType) {
        switch (mediaType) {
            case "audio":
                switch (broadCastMode) {
                    case "live":
                        return RichMediaPlayerType.LIVE_AUDIO;
                    case "clip":
                        return RichMediaPlayerType.AUDIO;
                }
            case "video":
                switch (broadCastMode) {
                    case "live":
                        return RichMediaPlayerType.LIVE_VIDEO;
                    case "clip":
                        return RichMediaPlayerType.VIDEO;
                }
        }

        return RichMediaPlayerType.UNKNOWN;
    }

    /**
     * Only the event type is logged at debug level; the media fields are logged at verbose level.
     */
    private void logRichMedia(TrackingEventType trackingEventType, RichMedia rm) {
        Log.d(TAG, "rich media: " + trackingEventType);
        Log.v(TAG, "rich media: rm.type" + rm.getMediaType());
        Log.v(TAG, "rich media: rm.theme1" + rm.getMediaTheme1());
        Log.v(TAG, "rich media: rm.theme2" + rm.getMediaTheme2());
        Log.v(TAG, "rich media: rm.theme3" + rm.getMediaTheme3());
        Log.v(TAG, "rich media: Media label " + rm.getMediaLabel());
        Log.v(TAG, "rich media: Media level 2 " + rm.getMediaLevel2());
        Log.v(TAG, "rich media: rm.duration" + rm.getDuration());
        Log.v(TAG, "rich media: rm.broadcast.mode" + rm.getBroadcastMode());
    }

/* -------------------------------- HELPERS ---------------------------------------------------*/

    private String buildAppNameString() {
        String chapterName = mConfig.getChapter2();
        // Example: chapter 2 "app_news" gives "app_mdrnews_android". "app_mdr" is special-cased so
        // it becomes "app_mdr_android", and a null chapter gives an empty string.
        if ("app_mdr".equals(chapterName)) {
            return chapterName + "_android";
        }
        return chapterName != null ? chapterName.replace("app_", "app_mdr") + "_android" : "";
    }

    /**
     * Used only for audio auto-play. Types other than 1, 4 and 0 return an empty name, which is
     * encoded as "[]".
     */
    private String createCampaignId(int type) {
        String campaignId;
        if (type == 1) {
            campaignId = "app_aplayer_auto_audiolivestreamplay_livestream";
            return campaignId;
        } else if (type == 4) {
            campaignId = "app_aplayer_auto_audioplay_podcast";
            return campaignId;
        } else if (type == 0) {
            campaignId = "app_aplayer_auto_audioplay_ondemand";
            return campaignId;
        }
        return "";
    }

    private String getDetailWeatherPlacement(String page) {
        // Example: level-2 name "a", chapters "b", "c", "d" and page ".ortsuche" give
        // "a.b.c.d.app_wetter.ortsuche".
        return (mConfig.getLvl2Name()) + "." + mConfig.getChapter1() + "." + mConfig.getChapter2() +
                "." + mConfig.getChapter3() + "." + "app_wetter" + page;
    }

    /**
     * Passes the chapter values to screen, known in this app as:{@link de.cyvevia.framework.models.IConfig}
     */
    private Screen getScreen(String screenName) {
        // Each call adds a new screen to the SDK's Screens collection. Nothing here reuses an
        // earlier screen.
        return getTracker().Screens().add(screenName, mConfig.getChapter1(),
                mConfig.getChapter2(), mConfig.getChapter3());
    }

    private void addGeneralParams(Screen screen, String url) {
        // First adds "[]" for the listed keys, then adds defaults. Keys 13 and 14 therefore get
        // both a blank value and a real one, while key 15 gets only the bundle id.
        for (int key : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 14, 16}) {
            screen.CustomVars().add(key, encodeCustomVar("", true), CustomVar.CustomVarType.App);
        }
        // Vars 9 and 10 are added as "0" without brackets, the same way trackAction adds them.
        addCustomVar(screen, 9, "0", false);
        addCustomVar(screen, 10, "0", false);
        addCustomVar(screen, 12, buildAppNameString());
        // Example: url "app_kontakt" with level-2 name "a" and chapters "b", "c", "d" gives
        // "[a.b.c.d.app_kontakt]". Var 14 stops after chapter 2.
        addCustomVar(screen, 13, mConfig.getLvl2Name() + "." + mConfig.getChapter1() + "." + mConfig.getChapter2() +
                "." + mConfig.getChapter3() + "." + url);
        addCustomVar(screen, 14, mConfig.getLvl2Name() + "." + mConfig.getChapter1() + "." + mConfig.getChapter2());
        addCustomVar(screen, 15, mAppBundleId);

        // The level-2 id comes from config. Some player cases set it again after addCustomParams.
        screen.setLevel2(mConfig.getLvl2Id());
    }

    private void addCustomParams(Screen screen, Map<String, String> params) {
        // Keys 9, 10, 12 and 16 are not copied from params here. The cases in trackAction add them
        // explicitly where they need them.
        int[] allCustomVariables = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 14, 15};
        for (int i = 0; i < allCustomVariables.length; i++) {
            String variableString = params.get("ati.custom.var." + String.valueOf(allCustomVariables[i]));
            // TextUtils.isEmpty is true for both null and "", so missing or empty params add
            // nothing.
            if (!TextUtils.isEmpty(variableString)) {
                addCustomVar(screen, allCustomVariables[i], variableString);
            }
        }

        String chapter1 = params.get("ati.page.chapter1");
        String chapter2 = params.get("ati.page.chapter2");
        String chapter3 = params.get("ati.page.chapter3");
        // Chapters 1 and 2 are set even when their params are null. Only chapter 3 is replaced by
        // an empty string.
        screen.setChapter1(chapter1);
        screen.setChapter2(chapter2);
        Log.d(TAG, "Chapter3 " + chapter3);
        screen.setChapter3(chapter3 != null ? chapter3 : "");
        String name = params.get("ati.page.name");
        // The name is overwritten with the page name, so callers that need a different name call
        // setName afterwards.
        screen.setName(name);
    }

    /**
     * Copies all three config chapters onto the screen. The weather cases use it.
     */
    private void setChapters(Screen screen) {
        screen.setChapter1(mConfig.getChapter1());
        screen.setChapter2(mConfig.getChapter2());
        screen.setChapter3(mConfig.getChapter3());
    }

    /**
     * With encode=false the value is passed through unchanged, null included.
     */
    private void addCustomVar(Screen screen, int key, String value, boolean encode) {
        screen.CustomVars().add(key, encodeCustomVar(value, encode), CustomVar.CustomVarType.App);
    }

    private void addCustomVar(Screen screen, int key, String value) {
        addCustomVar(screen, key, value, true);
    }

    /**
     * Example: "x" becomes "[x]", null becomes "[null]" and "" becomes "[]".
     */
    private String encodeCustomVar(String value, boolean encode) {
        return encode ? "[" + value + "]" : value;
    }

    private Tracker getTracker() {
        // Fetched on every call instead of being cached, so every method works on the same default
        // tracker that init configured.
        return ATInternet.getInstance().getDefaultTracker();
    }

    /**
     * UNKNOWN covers any media type or broadcast mode combination that the switch does not match.
     * getRichMedia then creates no RichMedia, and removeRichMediaStream removes nothing from the
     * player.
     */
    private enum RichMediaPlayerType {
        AUDIO, VIDEO, LIVE_AUDIO, LIVE_VIDEO, UNKNOWN
    }

}
