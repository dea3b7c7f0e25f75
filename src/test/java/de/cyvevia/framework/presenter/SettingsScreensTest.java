/*
 * Drives the running app through its menu and screens and checks what a user sees and what gets
 * stored or launched. Each test opens a screen by its menu entry or the navigation module. It then
 * waits until the fragment's view and its RecyclerView rows exist before reading texts or clicking
 * switches, radio buttons and links. Results are read back through a new SettingsModule, default
 * SharedPreferences, the tracking libraries' state or the intents the activity started. The view
 * helpers search view trees depth first, parent before children, and openSettings, titles, texts
 * and find are not private.
 */
package de.cyvevia.framework.presenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.atinternet.tracker.ATInternet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.MediaSettingsFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.modules.SettingsModule;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.infonline.lib.IOLSession;
import de.renvivex.mvplib.injection.MVPApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, media settings, app info and contact screens, reached as the app reaches them. */
public class SettingsScreensTest extends AppTest {

    @Test
    public void theSettingsEntryListsTheVisibleSettingsAndTheTrackingToggleSwitchesTrackingAndPersists() {
        MainActivity main = startApp();
        RecyclerView list = openSettings(main);

        // Only three rows appear, so settings the app hides do not become rows; the tracking
        // switch is the third row, index 2.
        assertEquals("[Audio & Video, Eilmeldungen, Nutzungsmessung]", titles(list).toString());
        CompoundButton tracking = find(row(list, 2), SwitchCompat.class);
        assertTrue(tracking.isChecked());

        // One click turns tracking off: the INFOnline session stops and AT Internet opts out.
        tracking.performClick();
        assertFalse(IOLSession.isSessionRunning());
        assertTrue(ATInternet.optOutEnabled(main));
        // stored also reads false for a missing key, so it is the new module on the next line that
        // shows the value was written.
        assertFalse(stored("tracking"));
        assertFalse(new SettingsModule(main).isTrackingEnabled());

        // The second click reverses each effect.
        tracking.performClick();
        assertTrue(IOLSession.isSessionRunning());
        assertFalse(ATInternet.optOutEnabled(main));
        assertTrue(new SettingsModule(main).isTrackingEnabled());
    }

    @Test
    public void theAudioAndVideoLinkShowsTheMediaSettingsWhichStoreChanges() {
        MainActivity main = startApp();
        RecyclerView settings = openSettings(main);

        // Row 0 is Audio & Video; its screen opens as a child fragment in SettingsFragment's
        // content_container, not as the main content.
        row(settings, 0).performClick();
        SettingsFragment parent = (SettingsFragment) contentFragment(main);
        // Waits for the child's view as well, since the RecyclerView lookup needs an inflated
        // view.
        waitFor("the media settings", () -> child(parent) instanceof MediaSettingsFragment && child(parent).getView() != null);
        RecyclerView list = find(child(parent).getView(), RecyclerView.class);
        waitFor("the media rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals("[Audio, Player beim Start anzeigen, Audio-Qualität im WLAN, Audio-Qualität im Mobilfunknetz,"
                + " Video, Video-Qualität im WLAN, Video-Qualität im Mobilfunknetz]", titles(list).toString());
        // The header rows Audio and Video count as rows: row 1 is the start-player switch, row 2
        // the Wi-Fi audio quality, row 6 the mobile video quality.
        find(row(list, 1), CompoundButton.class).performClick();
        radios(row(list, 2)).get(1).performClick();
        radios(row(list, 6)).get(0).performClick();

        // A new module reads only stored values. The checks show the second radio of a quality row
        // stores low quality and the first stores high.
        SettingsModule restarted = new SettingsModule(main);
        assertTrue(restarted.showMiniAudioPlayerOnStart());
        assertFalse(restarted.useHighQualityForWifi());
        assertTrue(restarted.useHighQualityForMobileVideo());
    }

    @Test
    public void theInfoEntryShowsVersionSystemDeviceAndTheEndOfThePushToken() {
        // Manufacturer and model are fixed so the device line is predictable; the screen shows the
        // manufacturer with its first letter capitalized, joined to the model by " - ".
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        // Set before the app starts; the info screen shows only the token's last five characters,
        // here 12345.
        settings().setPushToken("token-abcdef12345");
        MainActivity main = startApp();

        clickMenuEntry(main, "App-Info");
        waitFor("the app info", () -> contentFragment(main) instanceof AppInfoFragment && contentFragment(main).getView() != null);
        // Runs pending main-looper tasks so texts filled in after the view exists are present.
        idle();

        List<String> texts = texts(contentFragment(main).getView());
        // texts skips empty TextViews, so labels and values alternate in tree order.
        assertEquals("[Version, 4.0.4 (1904300258), Betriebssystem, " + android.os.Build.VERSION.RELEASE
                + ", Gerät, Samsung - SM-G991B, Push-ID, 12345]", texts.toString());
    }

    @Test
    public void theContactScreenRatesTheAppAndMailsTheEditorsAndTheSupport() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        // Registers an app that answers a SENDTO mailto intent for the support address, so the
        // support mail can be aimed at that package.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "de.example.mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "app-support@broadcaster.example", null)), mailApp);
        MainActivity main = startApp();

        ((MVPApplication) main.getApplication()).getSingleton(ANavigationModule.class).navigateToFragment(main, ContactFragment.class);
        waitFor("the contact screen", () -> contentFragment(main) instanceof ContactFragment && contentFragment(main).getView() != null);
        View view = contentFragment(main).getView();
        // Drops activities started during launch so each getNextStartedActivity below returns the
        // intent of the click just made.
        shadowOf(main).clearNextStartedActivities();

        withText(view, "Bewerten Sie die App im Play Store").performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link uses the market scheme with the app's package id.
        assertEquals("market://details?id=de.cyvevia.smartphone.android.mdrsport", rate.getDataString());

        withText(view, "redaktion@broadcaster.example").performClick();
        // Mail links start a chooser; chosen checks that and unwraps the intent it carries.
        Intent editors = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, editors.getAction());
        assertEquals("redaktion@broadcaster.example", editors.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Nachricht an die Redaktion", editors.getStringExtra(Intent.EXTRA_SUBJECT));
        // The editors' mail names no package, so any mail app may take it.
        assertEquals(null, editors.getPackage());

        withText(view, "app-support@broadcaster.example").performClick();
        Intent support = chosen(shadowOf(main).getNextStartedActivity());
        // The support mail is pinned to the package registered above.
        assertEquals("de.example.mail", support.getPackage());
        assertEquals("Anfrage zur Sport-App", support.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body repeats the info screen's labels and values, each on its own line.
        assertEquals("Bitte beschreiben Sie Ihr Anliegen. Angaben zu App und Gerät:\nVersion\n4.0.4 (1904300258)\nBetriebssystem\n"
                + android.os.Build.VERSION.RELEASE + "\nGerät\nSamsung - SM-G991B", support.getStringExtra(Intent.EXTRA_TEXT));
    }

    static ASettingsModule settings() {
        return ((MVPApplication) RuntimeEnvironment.getApplication()).getSingleton(ASettingsModule.class);
    }

    static boolean stored(String key) {
        // Reads default SharedPreferences directly; an absent key reads false.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, false);
    }

    public static RecyclerView openSettings(MainActivity main) {
        clickMenuEntry(main, "Einstellungen");
        waitFor("the settings", () -> contentFragment(main) instanceof SettingsFragment && contentFragment(main).getView() != null);
        RecyclerView list = find(contentFragment(main).getView(), RecyclerView.class);
        // Returns only once the adapter is set and holds at least one item, so callers can index
        // row 0.
        waitFor("the settings rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static Fragment child(Fragment parent) {
        // Searches the parent's child fragment manager, where the media settings are placed.
        return parent.getChildFragmentManager().findFragmentById(R.id.content_container);
    }

    private static Intent chosen(Intent chooser) {
        // Fails unless the started intent is a chooser, then returns the intent under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first text of each row. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Takes the first non-empty text in each row; a row without text would make get(0)
            // throw IndexOutOfBoundsException.
            titles.add(texts(row(list, i)).get(0));
        }
        return titles;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews add nothing, so placeholder views leave no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<View> radios(View row) {
        List<View> radios = new ArrayList<>();
        collect(row, android.widget.RadioButton.class, radios);
        return radios;
    }

    private static View withText(View view, String text) {
        List<View> found = new ArrayList<>();
        collect(view, TextView.class, found);
        for (View v : found) {
            // contentEquals compares against any CharSequence, styled text included. The first
            // match in depth-first order wins, and no match throws.
            if (text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    static <T extends View> T find(View view, Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        // First match in depth-first order, counting the view itself; null when nothing matches.
        return found.isEmpty() ? null : type.cast(found.get(0));
    }

    private static void collect(View view, Class<? extends View> type, List<View> found) {
        // The view is checked before its children, so results come in pre-order.
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
