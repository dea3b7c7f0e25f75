/*
 * Robolectric tests that start the app through the inherited startApp, click menu rows by their
 * titles and check which fragment fills the content or which activity was started. Several tests
 * rewrite the served config in sBackend before starting, to reorder entries, add a group or add an
 * entry with an unknown target. The nested application subclasses swap in the framework's
 * left-drawer, no-menu and activity-menu modules, and a test picks one through @Config(application
 * = ...). The helpers row, click, settle and slide step the main looper and the drawer by hand,
 * since the test host draws no frames.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.function.Consumer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.model.GroupedMenuItem;
import de.cyvevia.framework.modules.impl.AActivityMenuNavigationModule;
import de.cyvevia.framework.modules.impl.ALeftMenuNavigationModule;
import de.cyvevia.framework.modules.impl.ANoMenuNavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.MenuActivity;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.SportApplication;
import de.cyvevia.smartphone.android.mdrsport.presenter.NavigationPresenter;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentGoalAlert;
import de.cyvevia.testing.AppTest;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu built from the served config, with the app's right drawer and the other navigation modules. */
@Config(qualifiers = "h1000dp")
public class MenuNavigationTest extends AppTest {

    /**
     * A menu group "Ligen" with two subs, written with a trailing comma so it can be spliced in
     * front of the existing entries of the config's menu array. "{base}" is replaced by the
     * backend's base URL, as the Tabelle check in the second test shows. After expanding, the
     * expected lists show only Tabelle, so the sub with target 10 is not displayed.
     */
    private static final String GROUP = "{\"title\": \"Ligen\", \"target\": 0, \"order\": 3.5, \"url\": \"{base}web/sport.html\", \"subs\": ["
            + "{\"title\": \"Tabelle\", \"target\": 0, \"url\": \"{base}web/tabelle.html\"}, {\"title\": \"Wetter\", \"target\": 10}]},";

    @Test
    public void eachDrawerEntryOpensItsScreenOrStartsItsPlayerAndBackReturns() {
        MainActivity main = startApp();
        DrawerLayout drawer = main.findViewById(R.id.navigation_drawer);

        // The drawer only counts as open after slide has stepped its animation. Checking
        // isDrawerOpen straight after the click would fail.
        main.findViewById(R.id.menu_navigation_drawer_right).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // Choosing an entry also closes the drawer, which the next slide and the END check
        // confirm.
        click(main, "Tor-Alarm");
        assertTrue(contentFragment(main) instanceof FragmentGoalAlert);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // performClick reaches the rows while the drawer is closed, so the later entries are
        // chosen without reopening it.
        click(main, "Einstellungen");
        assertTrue(contentFragment(main) instanceof SettingsFragment);
        click(main, "App-Info");
        assertTrue(contentFragment(main) instanceof AppInfoFragment);
        // Back pops the AppInfo screen and returns to Settings. settle lets the fragment
        // transaction run before the check.
        main.onBackPressed();
        settle();
        assertTrue(contentFragment(main) instanceof SettingsFragment);

        click(main, "Radio live");
        waitFor("the live radio to play", () -> {
            // Takes the last element of INSTANCES, the player added most recently. The wait passes
            // once that player is set to play a source whose URI holds the live radio id.
            SimpleExoPlayer player = SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
            return player.getPlayWhenReady() && player.getMediaSource() != null
                    && player.getMediaSource().getUri().toString().contains("audio-live-1");
        });
        click(main, "Video live");
        // The video entry does not replace the content. It starts VideoPlayerActivity with the
        // content id as an extra, and Settings stays on screen.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("video-live-1", video.getStringExtra("VideoPlayerActivity.content.id"));
        assertTrue(contentFragment(main) instanceof SettingsFragment);
    }

    @Test
    public void entriesFollowTheirOrderUnknownTargetsAreDroppedAndGroupsExpandAndCollapse() throws Exception {
        // String.replace changes every occurrence of "order": 1, to 9. The group and an entry
        // "Neu" with the unknown target 42 are then put in front of the menu. The expected list
        // below omits Neu.
        sBackend.put(CONFIG, document(CONFIG).replace("\"order\": 1,", "\"order\": 9,")
                .replace("\"menu\": [", "\"menu\": [" + GROUP + "{\"title\": \"Neu\", \"target\": 42, \"order\": 1},"));
        MainActivity main = startApp();
        String collapsed = "[Tor-Alarm, Radio live, Ligen, Video live, Einstellungen, App-Info, Sport]";
        assertEquals(collapsed, menuTitles(main).toString());
        // At start the content is the screen of Tor-Alarm, the first entry in the list.
        assertTrue(contentFragment(main) instanceof FragmentGoalAlert);

        click(main, "Ligen");
        assertEquals("[Tor-Alarm, Radio live, Ligen, Tabelle, Video live, Einstellungen, App-Info, Sport]", menuTitles(main).toString());
        // Clicking the group only expands it and inserts Tabelle below it. The content stays
        // unchanged, even though the group has a url of its own.
        assertTrue(contentFragment(main) instanceof FragmentGoalAlert);
        click(main, "Tabelle");
        // Worked example: "{base}web/tabelle.html" becomes the backend base URL followed by
        // web/tabelle.html in the fragment's url argument.
        assertEquals(sBackend.getBaseUrl() + "web/tabelle.html", contentFragment(main).getArguments().getString("bundle.arg.url"));
        // A second click on the group collapses it back to the original order.
        click(main, "Ligen");
        assertEquals(collapsed, menuTitles(main).toString());
    }

    @Test
    @Config(application = LeftMenuApp.class)
    public void leftDrawerOpensAtTheStartEdgeAndAnEntryWithoutScreenLeavesTheMenuUsable() throws Exception {
        // Changes every "order": 1, to 0. With that, the fixed entry from LeftMenuApp lands second
        // in the list.
        sBackend.put(CONFIG, document(CONFIG).replace("\"order\": 1,", "\"order\": 0,"));
        MainActivity main = startApp();
        assertEquals("Über uns", menuTitles(main).get(1));

        DrawerLayout drawer = main.findViewById(R.id.navigation_drawer);
        // In this module the menu icon opens the drawer at the start edge, not at END.
        main.findViewById(R.id.menu_icon).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The entry has an empty url and no screen of its own, yet it still shows a
        // WebViewFragment. The following click proves that the menu still reacts.
        click(main, "Über uns");
        assertTrue(contentFragment(main) instanceof WebViewFragment);
        click(main, "Einstellungen");
        assertTrue(contentFragment(main) instanceof SettingsFragment);
    }

    @Test
    @Config(application = NoMenuApp.class)
    public void withoutMenuTheFirstEntryShowsAndBackLeavesTheApp() {
        MainActivity main = startApp();
        // Without a menu, the content is the first entry's web page and the layout has no
        // navigation_bar list.
        assertTrue(contentFragment(main) instanceof WebViewFragment);
        assertNull(main.findViewById(R.id.navigation_bar));

        main.onBackPressed();
        // With no back stack to pop, back finishes the main activity.
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(application = ActivityMenuApp.class)
    public void menuActivityOpensOneEntryPerTransitionExpandsGroupsAndGoesBack() throws Exception {
        sBackend.put(CONFIG, document(CONFIG).replace("\"menu\": [", "\"menu\": [" + GROUP));
        MainActivity main = startApp();
        ArrayList<View> button = new ArrayList<>();
        // The menu button is found by its content description.
        main.getWindow().getDecorView().findViewsWithText(button, main.getString(R.string.cd_menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
        // The menu opens as a separate MenuActivity started with FLAG_ACTIVITY_SINGLE_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // Robolectric does not move the caller through its lifecycle when another activity starts,
        // so main is paused and stopped by hand here and restarted at the end.
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnStop(main);
        MenuActivity menu = launch(MenuActivity.class, intent);
        // The entries appear only after loading, so the test waits for the group title before
        // clicking anything.
        waitFor("the menu entries", () -> menuTitles(menu).contains("Ligen"));

        click(menu, "Ligen");
        assertTrue(menuTitles(menu).contains("Tabelle"));
        // This click skips settle, so the Settings transition is still running when App-Info is
        // clicked next. The assertion expects that second click to be ignored.
        row(menu, "Einstellungen").performClick();
        click(menu, "App-Info");
        assertTrue("ignored while the transition runs", contentFragment(menu) instanceof SettingsFragment);
        click(menu, "App-Info");
        assertTrue(contentFragment(menu) instanceof AppInfoFragment);

        menu.onBackPressed();
        settle();
        assertTrue(contentFragment(menu) instanceof SettingsFragment);
        menu.onBackPressed();
        settle();
        // The second back leaves no content fragment, and the third finishes MenuActivity.
        assertNull(contentFragment(menu));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // Brings main back through restart, start and resume, the order the platform uses when an
        // activity returns to the front.
        getInstrumentation().callActivityOnRestart(main);
        getInstrumentation().callActivityOnStart(main);
        getInstrumentation().callActivityOnResume(main);
    }

    private static View row(Activity activity, String title) {
        RecyclerView menu = activity.findViewById(R.id.navigation_bar);
        // Looks up the holder at the title's position in menuTitles. A holder exists only for a
        // row that has been laid out, and the class's h1000dp qualifier gives a tall screen.
        return menu.findViewHolderForAdapterPosition(menuTitles(activity).indexOf(title)).itemView;
    }

    /** Clicks the menu row with the title, as a user would, and lets the app react. */
    private static void click(Activity activity, String title) {
        row(activity, title).performClick();
        settle();
    }

    private static void settle() {
        // Advances the main looper clock by 100 ms. This runs every task posted so far and every
        // delayed task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The host draws no frames, and the drawer slides in computeScroll while it is drawn: step it here. */
    private static void slide(DrawerLayout drawer) {
        // 20 steps of 50 ms give one second of looper time. After each step, computeScroll moves
        // the drawer further along its slide.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    /** Apps that pick the framework's other navigation modules, each with the app's presenter. */
    public static class LeftMenuApp extends SportApplication {
        @Override
        public ANavigationModule createNavigationModule() {
            // Each app below overrides only createPresenter and returns the app's
            // NavigationPresenter. This one also replaces the presenter's createMenuItems.
            return new ALeftMenuNavigationModule<ANavigationPresenter>() {
                @Override
                protected ANavigationPresenter createPresenter(IOnMenuEntryClickListener listener) {
                    return new NavigationPresenter(listener) {
                        @Override
                        protected List<? extends AMenuItem> createMenuItems(Consumer<AMenuItem> consumer) {
                            // A fixed entry with no screen of its own.
                            return Collections.singletonList(new GroupedMenuItem("Über uns", null, null, null, null, consumer, MenuTarget.WEB_VIEW, ""));
                        }
                    };
                }
            };
        }
    }

    public static class NoMenuApp extends SportApplication {
        @Override
        public ANavigationModule createNavigationModule() {
            // With no menu, the plain NavigationPresenter is enough.
            return new ANoMenuNavigationModule<ANavigationPresenter>() {
                @Override
                protected ANavigationPresenter createPresenter(IOnMenuEntryClickListener listener) {
                    return new NavigationPresenter(listener);
                }
            };
        }
    }

    public static class ActivityMenuApp extends SportApplication {
        @Override
        public ANavigationModule createNavigationModule() {
            // Besides the presenter, this module needs the enter and exit animation resources
            // supplied below.
            return new AActivityMenuNavigationModule<ANavigationPresenter>() {
                @Override
                protected ANavigationPresenter createPresenter(IOnMenuEntryClickListener listener) {
                    return new NavigationPresenter(listener);
                }

                @Override
                protected int getEnterAnimationResourceId() {
                    return R.anim.low_level_fragment_enter;
                }

                @Override
                protected int getExitAnimationResourceId() {
                    return R.anim.low_level_fragment_exit;
                }
            };
        }
    }
}
