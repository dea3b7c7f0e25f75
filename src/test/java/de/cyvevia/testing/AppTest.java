package de.cyvevia.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.cyvevia.backend.BackendServer;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.SplashActivity;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app: the stand-in backend (its address set as backend.url before
 * the app is created), the player service bound as the device would, helpers that start the app
 * and wait for its background work, and the started activities destroyed after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The backend document of the app's config. */
    protected static final String CONFIG = "api/v1/appcontent/appconfig";

    protected static BackendServer sBackend;

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        if (sBackend == null) {
            sBackend = BackendServer.start();
        }
        System.setProperty("backend.url", sBackend.getBaseUrl());
    }

    @Before
    public void bindPlayerService() {
        sBackend.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PlayerBackgroundService.class);
        PlayerBackgroundService service = Robolectric.buildService(PlayerBackgroundService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    @After
    public void destroyActivities() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = mControllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes an activity; it is destroyed after the test. */
    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Launches the splash as the launcher does and returns the main screen it hands over to. */
    protected MainActivity startApp() {
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor("the splash to start the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = launch(MainActivity.class, next[0]);
        waitFor("the first menu entry to open", () -> contentFragment(main) != null);
        return main;
    }

    /** A document of the stand-in backend's data files, "{base}" not yet filled in. */
    protected static String document(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(AppTest.class.getResource("/backend/" + path + ".json").toURI())), "UTF-8");
    }

    /** The fragment in the main screen's content container. */
    protected static Fragment contentFragment(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** The titles of the drawer's entries. */
    protected static List<String> menuTitles(Activity activity) {
        RecyclerView menu = activity.findViewById(R.id.navigation_bar);
        List<String> titles = new ArrayList<>();
        for (Object item : ((MVPRecyclerAdapter<?>) menu.getAdapter()).getItems()) {
            titles.add(((AMenuItem) item).getTitle());
        }
        return titles;
    }

    /** Clicks the drawer entry with the title, as a user would. */
    protected static void clickMenuEntry(Activity activity, String title) {
        int position = menuTitles(activity).indexOf(title);
        assertTrue("no menu entry " + title, position >= 0);
        row(activity.findViewById(R.id.navigation_bar), position).performClick();
    }

    /** A row of a list, the list laid out on a phone-sized area first so that the row exists. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the main looper, its clock advancing in small steps, while the app's background work
     * goes on, until the condition holds; fails after ten seconds of real time.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
