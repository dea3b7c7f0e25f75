/*
 * Checks which events reach AT Internet, INFOnline and Adjust as the app is used, and how the
 * tracking setting and the stored or loaded config switch them on and off. AT Internet and
 * INFOnline records are read from Tracker.HITS and IOLSession.EVENTS and shortened by hits() and
 * comments(). Adjust is seen through a proxy IActivityHandler set with AdjustFactory, and
 * RecordingApp adds a proxy tracker that records each trackAction event type into ACTIONS. Records
 * are emptied before each test and again inside tests before the step under check. After each test
 * the driven activities are destroyed, Adjust is torn down and re-enabled, and the recorders are
 * emptied, so static state does not reach the next test.
 */
package de.cyvevia.framework.tracking;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IActivityHandler;
import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.smartphone.android.mdrsport.SportApplication;
import de.cyvevia.smartphone.android.mdrsport.modules.TrackingModule;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.SplashActivity;
import de.cyvevia.testing.AppTest;
import de.infonline.lib.IOLSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What tracking does, seen in the AT Internet (Tracker.HITS) and INFOnline (IOLSession.EVENTS)
 * stand-ins and, for Adjust, through the SDK's own hook for its activity handler.
 */
public class TrackingTest extends AppTest {

    /**
     * The URL whose cookies carry the tracking flag and the tracker ids.
     */
    private static final String COOKIE_URL = "https://www.media.example";

    /** What Adjust is told once it has started: "init", "onResume", "setEnabled false"... */
    private static final List<String> ADJUST = new CopyOnWriteArrayList<>();
    /** The events that reach the trackers of a RecordingApp. */
    private static final List<TrackingEventType> ACTIONS = new CopyOnWriteArrayList<>();

    /**
     * Records each call by method name, adding the first argument when it is a Boolean, so
     * setEnabled(false) becomes "setEnabled false". Methods returning boolean get false because a
     * proxy returning null for a primitive return type throws; all others get null.
     */
    private static final IActivityHandler ADJUST_HANDLER = (IActivityHandler) Proxy.newProxyInstance(
            IActivityHandler.class.getClassLoader(), new Class<?>[]{IActivityHandler.class}, (proxy, method, args) -> {
                ADJUST.add(method.getName() + (args != null && args[0] instanceof Boolean ? " " + args[0] : ""));
                return method.getReturnType() == boolean.class ? false : null;
            });

    @Before
    public void clearRecords() {
        // Both lists are static and would otherwise accumulate across tests.
        Tracker.HITS.clear();
        IOLSession.EVENTS.clear();
    }

    /** Activities this class drives itself; destroyed after each test. */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @After
    public void stopAdjust() {
        for (ActivityController<?> controller : mControllers) {
            // Skips activities a test has already destroyed, such as the splash.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Removing the hook and re-enabling Adjust undoes a test's setEnabled(false), so the next
        // app starts Adjust from scratch.
        Adjust.getDefaultInstance().teardown();
        AdjustFactory.setActivityHandler(null);
        Adjust.setEnabled(true);
        ADJUST.clear();
        ACTIONS.clear();
    }

    @Test
    public void screenMenuSettingsGoalAlertAndPlayerEventsReachBothTrackers() {
        MainActivity main = startApp();

        RecyclerView settings = openSettings(main);
        // Opening settings yields exactly one screen hit, shown as its name and then custom vars 4
        // and 6.
        assertEquals("[screen app_einstellungen.start [Einstellungen > Start] [app_settings_call_start]]", hits().toString());
        row(settings, 0).performClick();
        // The INFOnline event marks that the media screen was tracked; its AT Internet screen hit
        // is then the second entry.
        waitFor("the media settings", () -> comments().contains("SETTINGS_AUDIO_CALL"));
        assertEquals("[screen app_einstellungen.audiovideo [Einstellungen > Audio & Video] [app_settings_call_audiovideo]]",
                hits().subList(1, 2).toString());

        clickMenuEntry(main, "Tor-Alarm");
        waitFor("the goal alert screen", () -> comments().contains("GOAL_ALERT"));
        assertEquals("screen app_toralarm.ligen [Tor-Alarm > Ligen] [app_goalalarm]", hits().get(2));

        clickMenuEntry(main, "Radio live");
        waitFor("the live stream", () -> comments().contains("AV_PLAYER_INFO"));
        // containsAll fixes neither order nor any further rich media hits, only that play and info
        // both arrived.
        assertTrue(hits().toString(), hits().containsAll(Arrays.asList("richmedia play Sport live live", "richmedia info Sport live live")));
        // The whole INFOnline sequence in order: one event per screen, then the player's start,
        // play and info.
        assertEquals("[MENU_SETTINGS_CALL, SETTINGS_AUDIO_CALL, GOAL_ALERT, AUDIO_PLAYER_USER_START, AV_PLAYER_PLAY, AV_PLAYER_INFO]",
                comments().toString());
    }

    @Test
    public void turningTrackingOffStopsEventsAndOptsOutTurningItOnResumes() {
        MainActivity main = startApp();
        String before = CookieManager.getInstance().getCookie(COOKIE_URL);
        // With tracking on, the cookie carries the flag and both id names.
        assertTrue(before, before.contains("app_tracking_enabled=true") && before.contains("app_iol_id=")
                && before.contains("app_at_user_id="));

        tracking(openSettings(main)).performClick();
        assertTrue(ATInternet.optOutEnabled(main));
        assertFalse(IOLSession.isSessionRunning());
        // The host keeps an expired cookie with its empty value, where a device drops it.
        assertEquals("app_tracking_enabled=false; app_iol_id=; app_at_user_id=", CookieManager.getInstance().getCookie(COOKIE_URL));
        // Emptied after switching off so only the following navigation is measured; the empty
        // lists below show nothing was sent while off.
        clearRecords();
        clickMenuEntry(main, "App-Info");
        waitFor("the app info", () -> contentFragment(main) instanceof AppInfoFragment);
        RecyclerView settings = openSettings(main);
        assertEquals("[] []", hits() + " " + comments());

        tracking(settings).performClick();
        assertFalse(ATInternet.optOutEnabled(main));
        assertTrue(IOLSession.isSessionRunning());
        // After switching back on only the flag is checked, not the id values.
        assertTrue(CookieManager.getInstance().getCookie(COOKIE_URL).contains("app_tracking_enabled=true"));
        clickMenuEntry(main, "App-Info");
        // The same navigation now yields the app info event and screen hit again.
        waitFor("the app info event", () -> comments().contains("MENU_APP_INFORMATION_CALL"));
        assertEquals("[screen app_informationen [Informationen] [app_information_call]]", hits().toString());
    }

    @Test
    @Config(application = RecordingApp.class)
    public void adjustStartsWithTheStoredConfigAndFollowsTheActivitiesAndTheSetting() throws Exception {
        // RecordingApp stored a config listing adjust before its super.onCreate, so Adjust was
        // initialised during app creation, before any activity.
        assertEquals("[init]", ADJUST.toString());
        // The config the app loads at start also lists all three providers, so Adjust stays on.
        sBackend.put(CONFIG, config("[\"ivw\", \"ati\", \"adjust\"]"));

        MainActivity main = startApp();
        assertTrue(ADJUST.toString(), ADJUST.contains("onResume"));
        tracking(openSettings(main)).performClick();
        // Switching tracking off disables Adjust.
        assertTrue(ADJUST.toString(), ADJUST.contains("setEnabled false"));
    }

    @Test
    @Config(application = RecordingApp.class)
    public void coldOnTheFirstStartWarmWhenTheAppComesBack() {
        // Starts at the splash and waits for the intent it starts, then builds MainActivity from
        // that intent.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        mControllers.add(splash);
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can capture only
        // effectively final locals.
        waitFor("the main screen", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        mControllers.add(main);
        // The splash ends only after main is resumed, so the app never leaves the foreground; one
        // cold start is recorded.
        splash.pause().stop().destroy();
        assertEquals("[APP_START_COLD]", appStarts().toString());
        // A rotation recreates the screen while the app stays in front.
        main.recreate();
        assertEquals("[APP_START_COLD]", appStarts().toString());

        // Stopping main sends the app to the background; starting it again counts as one warm
        // start.
        main.pause().stop();
        main.start().resume();
        assertEquals("[APP_START_COLD, APP_START_WARM]", appStarts().toString());
    }

    @Test
    @Config(application = RecordingApp.class)
    public void theConfigsProvidersSelectTheTrackers() throws Exception {
        String screen = "[screen app_informationen [Informationen] [app_information_call]]";
        // The cases with Adjust come last: a new splash's resume still reaches the trackers of the case before.
        String[][] cases = { // the providers, the key of the ATI block, what reaches INFOnline, AT Internet and Adjust
                {"[\"ivw\"]", "ATI", "[MENU_APP_INFORMATION_CALL] [] false"},
                {"[\"ati\"]", "ATI", "[] " + screen + " false"},
                {"[]", "ATI", "[] [] false"},
                {"[\"adjust\"]", "ATI", "[] [] true"},
                {"null", "ATI", "[MENU_APP_INFORMATION_CALL] " + screen + " true"},
                {"null", "NO_ATI", "[MENU_APP_INFORMATION_CALL] [] true"},
        };
        // Each case loads its config, clears the Adjust record and the HTTP cache, starts, clears
        // start-up records and opens App-Info. For example, null providers with the block renamed
        // NO_ATI gives INFOnline and Adjust but no AT Internet hit: a null list turns every
        // provider on, but AT Internet also needs its block under ATI.
        for (String[] each : cases) {
            // Renames the key of the ATI block; with ATI the document stays as config built it.
            sBackend.put(CONFIG, config(each[0]).replace("\"ATI\"", "\"" + each[1] + "\""));
            ADJUST.clear();
            // Without this the cached answer would hand the previous case's config to the new
            // start.
            forgetCachedAnswers();
            MainActivity main = startApp();
            clearRecords();
            clickMenuEntry(main, "App-Info");
            waitFor("the app info", () -> contentFragment(main) instanceof AppInfoFragment);
            // The message names the failing case by its providers and block key.
            assertEquals(each[0] + " " + each[1], each[2], comments() + " " + hits() + " " + ADJUST.contains("onResume"));
        }
    }

    @Test
    @Config(application = NoAdjustApp.class)
    public void offOnlyTheStopOfAllPlayersPassesAndHiddenEventsStayOutOfInfOnline() {
        // NoAdjustApp's stored config lacks adjust, so the handler saw no call during app
        // creation.
        assertEquals("Adjust starts only when the stored config lists it", "[]", ADJUST.toString());
        MainActivity main = startApp();
        clickMenuEntry(main, "Sport");
        clickMenuEntry(main, "Radio live");
        waitFor("the live stream", () -> comments().contains("AV_PLAYER_INFO"));
        assertEquals("hidden MENU_ENTRY_CALL and MENU_LIVE_PLAYER_CALL are not logged",
                "[AUDIO_PLAYER_USER_START, AV_PLAYER_PLAY, AV_PLAYER_INFO]", comments().toString());
        RecyclerView settings = openSettings(main);
        // Emptied after opening settings so only the effects of the toggle remain.
        clearRecords();

        tracking(settings).performClick();
        // Switching off while the live stream plays sends exactly one rich media stop to AT
        // Internet and one stop-all event to INFOnline, nothing else.
        assertEquals("[richmedia stop Sport live live]", hits().toString());
        assertEquals("[AV_STOP_AND_REMOVE_ALL_PLAYER]", comments().toString());
    }

    /**
     * The app as it starts after an earlier run stored a config listing every provider, with a
     * recorder among its trackers and Adjust's activity handler recorded through the SDK's hook.
     */
    public static class RecordingApp extends SportApplication {
        /**
         * Package-private so NoAdjustApp can override the stored provider list.
         */
        String storedProviders() {
            return "[\"ivw\", \"ati\", \"adjust\"]";
        }

        @Override
        public void onCreate() {
            // A device grants the manifest's INTERNET permission at install, which Adjust checks; the host does not.
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
            // Set before super.onCreate, so Adjust's start during app creation uses the recording
            // handler.
            AdjustFactory.setActivityHandler(ADJUST_HANDLER);
            try {
                // Committed before super.onCreate so the config is in place when the app starts.
                // config declares Exception, which onCreate cannot throw, so it is rethrown as
                // AssertionError.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("DbConfigRepository.conf", config(storedProviders())).commit();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }

        @Override
        public ATrackingModule createTrackingModule() {
            return new TrackingModule() {
                @Override
                protected Collection<? extends ITracker> createTracker(IConfig config) {
                    // Keeps the trackers the config selects and appends the recorder.
                    List<ITracker> trackers = new ArrayList<>(super.createTracker(config));
                    trackers.add((ITracker) Proxy.newProxyInstance(ITracker.class.getClassLoader(), new Class<?>[]{ITracker.class},
                            (proxy, method, args) -> {
                                if (method.getName().equals("trackAction")) {
                                    // The event type is the second argument of trackAction; every
                                    // other call is ignored.
                                    ACTIONS.add((TrackingEventType) args[1]);
                                }
                                return null;
                            }));
                    return trackers;
                }
            };
        }
    }

    /** The same after a stored config without Adjust. */
    public static class NoAdjustApp extends RecordingApp {
        @Override
        String storedProviders() {
            return "[\"ivw\", \"ati\"]";
        }
    }

    /** Drops the answers the app's HTTP cache keeps for a minute, so that the next start loads the config anew. */
    private static void forgetCachedAnswers() {
        // listFiles gives null when the directory does not exist; the loop condition covers that.
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "okHttpCache").listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Deletes every cache file except those whose names start with journal.
            if (!files[i].getName().startsWith("journal")) {
                files[i].delete();
            }
        }
    }

    private static List<TrackingEventType> appStarts() {
        List<TrackingEventType> starts = new ArrayList<>(ACTIONS);
        // Keeps only start events, in recorded order and with duplicates.
        starts.retainAll(Arrays.asList(TrackingEventType.APP_START_COLD, TrackingEventType.APP_START_WARM));
        return starts;
    }

    private static String config(String providers) throws Exception {
        // Replaces the document's default provider list with the given one and fills in the
        // backend's base URL; config("null") makes the providers null.
        return document(CONFIG).replace("[\"ivw\", \"ati\"]", providers).replace("{base}", sBackend.getBaseUrl());
    }

    /** Each AT Internet hit in short: screens by name and custom vars 4 and 6, rich media by action, label and mode. */
    private static List<String> hits() {
        List<String> hits = new ArrayList<>();
        // Iterates over a copy of the list; hits other than screen and richmedia are dropped.
        for (Map<String, String> hit : new ArrayList<>(Tracker.HITS)) {
            if (hit.get("hit").equals("screen")) {
                hits.add("screen " + hit.get("name") + " " + hit.get("x4") + " " + hit.get("x6"));
            } else if (hit.get("hit").equals("richmedia")) {
                hits.add("richmedia " + hit.get("action") + " " + hit.get("label") + " " + hit.get("broadcastMode"));
            }
        }
        return hits;
    }

    /** The comment of each INFOnline event: the name of the event type. */
    private static List<String> comments() {
        List<String> comments = new ArrayList<>();
        // Iterates over a copy of the list.
        for (Map<String, String> event : new ArrayList<>(IOLSession.EVENTS)) {
            comments.add(event.get("comment"));
        }
        return comments;
    }

    private static RecyclerView openSettings(MainActivity main) {
        clickMenuEntry(main, "Einstellungen");
        waitFor("the settings", () -> contentFragment(main) instanceof SettingsFragment && contentFragment(main).getView() != null);
        RecyclerView list = find(contentFragment(main).getView(), RecyclerView.class);
        // Waits for more than two rows, so the tracking switch at row 2 exists.
        waitFor("the settings rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    private static SwitchCompat tracking(RecyclerView settings) {
        // Row 2 holds the tracking switch.
        return find(row(settings, 2), SwitchCompat.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Returns the first match in depth-first pre-order, the view itself first, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
