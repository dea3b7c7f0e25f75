package de.cyvevia.smartphone.android.mdrsport;

import android.app.Dialog;
import android.widget.TextView;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.SplashActivity;
import de.cyvevia.testing.AppTest;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    private static final String CONFIG = "api/v1/appcontent/appconfig";

    @Test
    public void splashLoadsTheBackendsConfigAndTheMainScreenShowsItsMenu() throws Exception {
        sBackend.put(CONFIG, config().replace("\"Sport\"", "\"Sport heute\""));

        MainActivity main = startApp();

        assertEquals("[Sport heute, Tor-Alarm, Radio live, Video live, Einstellungen, App-Info]", menuTitles(main).toString());
        assertEquals(sBackend.getBaseUrl() + "web/sport.html",
                contentFragment(main).getArguments().getString("bundle.arg.url"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("DbConfigRepository.conf", "").contains("Sport heute"));
    }

    @Test
    public void withTheBackendDownTheBundledConfigIsUsed() {
        sBackend.fail(CONFIG, 500);

        MainActivity main = startApp();

        assertEquals(6, menuTitles(main).size());
        assertTrue(contentFragment(main) instanceof WebViewFragment);
        assertEquals("https://www.sport-broadcaster.example/",
                contentFragment(main).getArguments().getString("bundle.arg.url"));
    }

    @Test
    public void aNewerMinimumVersionShowsTheForcedUpdateInsteadOfTheMainScreen() throws Exception {
        sBackend.put(CONFIG, config().replace("\"minAppVersionAndroid\": 0", "\"minAppVersionAndroid\": 99"));

        SplashActivity splash = launch(SplashActivity.class, null);
        waitFor("the forced-update dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.force_update_alert_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    static List<String> menuTitles(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.navigation_bar);
        List<String> titles = new ArrayList<>();
        for (Object item : ((MVPRecyclerAdapter<?>) menu.getAdapter()).getItems()) {
            titles.add(((AMenuItem) item).getTitle());
        }
        return titles;
    }

    private static String config() throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                AppStartTest.class.getResource("/backend/" + CONFIG + ".json").toURI())), "UTF-8");
    }
}
