/*
 * Starts the app through its splash screen against the backend that AppTest runs, and checks what
 * becomes of the config document. A served config reaches the drawer, the first entry's URL and
 * the shared preferences. A failing backend leads to the bundled config. A minimum version above
 * the app's own stops the start with a forced-update dialog.
 */
package de.cyvevia.smartphone.android.mdrsport;

import android.app.Dialog;
import android.widget.TextView;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.SplashActivity;
import de.cyvevia.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    @Test
    public void splashLoadsTheBackendsConfigAndTheMainScreenShowsItsMenu() throws Exception {
        // A minimum equal to the app's own version code lets the app start.
        sBackend.put(CONFIG, document(CONFIG).replace("\"Sport\"", "\"Sport heute\"")
                .replace("\"minAppVersionAndroid\": 0", "\"minAppVersionAndroid\": 1904300258"));

        MainActivity main = startApp();

        // The renamed first title shows that the served config was used, not the bundled one.
        assertEquals("[Sport heute, Tor-Alarm, Radio live, Video live, Einstellungen, App-Info]", menuTitles(main).toString());
        // The first entry opens a page under the backend's own address.
        assertEquals(sBackend.getBaseUrl() + "web/sport.html",
                contentFragment(main).getArguments().getString("bundle.arg.url"));
        // The served config is stored under "DbConfigRepository.conf", so the renamed title must
        // appear in that text.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("DbConfigRepository.conf", "").contains("Sport heute"));
    }

    @Test
    public void withTheBackendDownTheBundledConfigIsUsed() {
        // The config request answers with status 500.
        sBackend.fail(CONFIG, 500);

        MainActivity main = startApp();

        assertEquals(6, menuTitles(main).size());
        assertTrue(contentFragment(main) instanceof WebViewFragment);
        // The bundled config's first entry points to a fixed external address instead of the
        // backend.
        assertEquals("https://www.sport-broadcaster.example/",
                contentFragment(main).getArguments().getString("bundle.arg.url"));
    }

    @Test
    public void aNewerMinimumVersionShowsTheForcedUpdateInsteadOfTheMainScreen() throws Exception {
        // One above the minimum that lets the app start, so the app counts as outdated.
        sBackend.put(CONFIG, document(CONFIG).replace("\"minAppVersionAndroid\": 0", "\"minAppVersionAndroid\": 1904300259"));

        // Launched directly, because startApp would wait for a main screen that never comes.
        SplashActivity splash = launch(SplashActivity.class, null);
        waitFor("the forced-update dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.force_update_alert_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Five seconds of main-looper time pass so that a delayed hand-over would have run; no
        // activity may have been started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
