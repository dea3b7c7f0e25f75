/*
 * Drives the goal-alert screens as a user would, through the list of leagues, then a league's
 * dates, then a date's games. goalAlert starts the app, opens the second drawer entry and sets
 * mMain, which shown, parcelled and subscriptions read, so it must run first. Each screen is a
 * child fragment in listContent; shown waits until the expected one has rows. toggle clicks a
 * switch and waits for its request to end. The results are read back from the backend's
 * subscriptions for this device's Firebase token and from the "registered.for.push" preference.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentGoalAlert;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentListDates;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentListLeagues;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentListTimes;
import de.cyvevia.smartphone.android.mdrsport.utils.GoalAlarmUtils;
import de.cyvevia.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoalAlertTest extends AppTest {

    /**
     * Path prefix of the push documents on the backend.
     */
    private static final String PUSH = "api/v1/pushnotification/";
    /**
     * The subscription a league switch stores: type "league", id "1".
     */
    private static final List<String> LEAGUE_1 = Arrays.asList("league", "1");

    /**
     * Set by goalAlert on each start; each test starts the app anew.
     */
    private MainActivity mMain;

    @Test
    public void theGoalAlertEntryListsTheLeagues() {
        RecyclerView leagues = openGoalAlert();

        assertEquals("[Regionalliga Nordost, 3. Liga, Oberliga Süd]", texts(leagues).toString());
        // The spinner must be hidden once the leagues have loaded.
        assertEquals(View.GONE, find(mMain.findViewById(R.id.listContent), ProgressBar.class).getVisibility());
    }

    @Test
    public void theLeagueSwitchSubscribesAndUnsubscribesTheWholeLeague() {
        RecyclerView dates = open(openGoalAlert(), 0, FragmentListDates.class);
        // Row 0 is the switch for the whole league, and the dates follow from row 1.
        assertEquals("[Tor-Alarm für alle Spiele, Samstag, 04.05.2024, Sonntag, 05.05.2024]", texts(dates).toString());
        assertFalse(checked(dates, 0));

        // Switched on, the backend holds exactly this league and the preference names "league".
        assertTrue(toggle(dates, 0));
        assertEquals(Collections.singleton(LEAGUE_1), subscriptions());
        assertTrue(registered().contains("league"));

        assertFalse(toggle(dates, 0));
        assertEquals(Collections.emptySet(), subscriptions());
        assertFalse(registered().contains("league"));
    }

    @Test
    public void aGameSwitchSubscribesAndUnsubscribesThatGame() {
        // Row 1 of the dates is the first date; its games list has 13:00 and 14:00.
        RecyclerView games = open(open(openGoalAlert(), 0, FragmentListDates.class), 1, FragmentListTimes.class);
        assertEquals("[13:00, 14:00]", texts(games).toString());

        assertTrue(toggle(games, 1));
        // Row 1, the 14:00 game, is stored as a match with id 1102.
        assertEquals(Collections.singleton(Arrays.asList("match", "1102")), subscriptions());

        assertFalse(toggle(games, 1));
        assertEquals(Collections.emptySet(), subscriptions());
    }

    @Test
    public void aLeagueSubscriptionMatchesWithoutCaseAndTurnsAllItsGamesOn() throws Exception {
        assertTrue(toggle(open(openGoalAlert(), 0, FragmentListDates.class), 0));
        // After the league is on, the league type in the served sport data is changed to "LEAGUE".
        sBackend.put(PUSH + "sportData", document(PUSH + "sportData").replace("\"league\"", "\"LEAGUE\""));

        // A fresh start reloads everything; the league still shows on, so the stored "league"
        // matches "LEAGUE" without regard to case.
        RecyclerView dates = open(openGoalAlert(), 0, FragmentListDates.class);
        assertTrue(checked(dates, 0));
        RecyclerView games = open(dates, 1, FragmentListTimes.class);
        // Both games of the date are shown on, and their switches are disabled while the league
        // covers them.
        for (int i = 0; i < 2; i++) {
            assertTrue(checked(games, i));
            assertFalse(find(row(games, i), SwitchCompat.class).isEnabled());
        }
    }

    @Test
    public void failedLoadsShowAToastAndEndTheSpinner() {
        sBackend.fail(PUSH + "sportData", 500);
        // shown cannot be used here, since it waits for rows and this list stays empty.
        goalAlert();
        waitFor("the toast", () -> "Keine Internetverbindung".equals(ShadowToast.getTextOfLatestToast()));
        // The main looper is run once more so that work posted alongside the toast, such as hiding
        // the spinner, is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, find(mMain.findViewById(R.id.listContent), ProgressBar.class).getVisibility());
        assertEquals(0, find(mMain.findViewById(R.id.listContent), RecyclerView.class).getAdapter().getItemCount());

        // An answer that breaks off: the subscriptions can't be read, the leagues still load.
        sBackend.clear();
        sBackend.fail(PUSH + "subscriptions/getAll", 200);
        // clear removed the earlier 500, so all three leagues load even though the subscriptions
        // fail.
        assertEquals(3, openGoalAlert().getAdapter().getItemCount());
    }

    @Test
    public void leaguesThatCantBeReadShowAToastAndEndTheSpinnerToo() {
        // "data" is a plain number, which the league list cannot be read from.
        sBackend.put(PUSH + "sportData", "{\"data\": 1}");
        goalAlert();
        waitFor("the toast", () -> "Keine Internetverbindung".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, find(mMain.findViewById(R.id.listContent), ProgressBar.class).getVisibility());
    }

    @Test
    public void theLeagueAndTheDateHandedOnKeepTheirEntriesInAParcel() {
        RecyclerView dates = open(openGoalAlert(), 0, FragmentListDates.class);
        // The league handed to the dates screen keeps its two dates through a parcel.
        assertEquals(2, ((IPushData) parcelled()).getChildren().size());
        open(dates, 1, FragmentListTimes.class);
        // The date handed to the games screen keeps its two games.
        assertEquals(2, ((IPushChildren) parcelled()).getChild().size());
    }

    @Test
    public void aFailedSubscriptionShowsAToastAndTheSwitchesKeepTheStoredState() {
        sBackend.fail(PUSH + "subscriptions/store", 500);
        RecyclerView dates = open(openGoalAlert(), 0, FragmentListDates.class);

        // With the store failing, the switch falls back to off.
        assertFalse(toggle(dates, 0));
        assertEquals(mMain.getString(R.string.settings_breaking_push_error_register), ShadowToast.getTextOfLatestToast());
        mMain.onBackPressed();
        // Going back and reopening reads the state again, and it is still off.
        dates = open(shown(FragmentListLeagues.class), 0, FragmentListDates.class);
        assertFalse(checked(dates, 0));

        RecyclerView games = open(dates, 1, FragmentListTimes.class);
        assertTrue(find(row(games, 0), SwitchCompat.class).isEnabled());
        assertFalse(toggle(games, 0));
        // One toast for each failed toggle.
        assertEquals(2, ShadowToast.shownToastCount());
        mMain.onBackPressed();
        assertFalse(checked(open(shown(FragmentListDates.class), 1, FragmentListTimes.class), 0));
        // No failed toggle left anything on the backend.
        assertEquals(Collections.emptySet(), subscriptions());
    }

    private void goalAlert() {
        mMain = startApp();
        // Row 1 of the drawer is the goal-alert entry, "Tor-Alarm" in the title order that
        // AppStartTest checks.
        click(mMain.findViewById(R.id.navigation_bar), 1);
        waitFor("the goal alert", () -> contentFragment(mMain) instanceof FragmentGoalAlert);
    }

    private RecyclerView openGoalAlert() {
        goalAlert();
        return shown(FragmentListLeagues.class);
    }

    /** Clicks a row and returns the filled list of the screen it opens. */
    private RecyclerView open(RecyclerView list, int position, Class<? extends Fragment> screen) {
        click(list, position);
        return shown(screen);
    }

    /**
     * Waits until listContent holds a fragment of the given class with a view whose RecyclerView
     * has at least one row. The one-element array lets the lambda hand the list out. A screen
     * whose list stays empty makes this time out.
     */
    private RecyclerView shown(Class<? extends Fragment> screen) {
        Fragment alert = contentFragment(mMain);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(screen.getSimpleName(), () -> {
            Fragment child = alert.getChildFragmentManager().findFragmentById(R.id.listContent);
            list[0] = screen.isInstance(child) && child.getView() != null ? find(child.getView(), RecyclerView.class) : null;
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** Toggles the row's switch, waits until its request has ended and returns whether it shows on. */
    private static boolean toggle(RecyclerView list, int position) {
        find(row(list, position), SwitchCompat.class).performClick();
        // Runs the bindings at once so that the switch's visibility reflects the started request
        // before the wait checks it; otherwise the wait could pass on the switch's old visible
        // state.
        DataBindingUtil.getBinding(row(list, position)).executePendingBindings();
        waitFor("the request to end", () -> find(row(list, position), SwitchCompat.class).getVisibility() == View.VISIBLE);
        return checked(list, position);
    }

    private static boolean checked(RecyclerView list, int position) {
        return find(row(list, position), SwitchCompat.class).isChecked();
    }

    /** The sport data that the shown list was handed, written to a parcel and read back. */
    private Parcelable parcelled() {
        Fragment list = contentFragment(mMain).getChildFragmentManager().findFragmentById(R.id.listContent);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(list.getArguments().getParcelable(GoalAlarmUtils.SPORT_DATA_PARCELABLE), 0);
        parcel.setDataPosition(0);
        // Reading back with the test's class loader rebuilds the objects only from what their
        // Parcelable code wrote.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    private Set<List<String>> subscriptions() {
        // Subscriptions are kept per device token and app name, the name taken from
        // R.string.request_app_name.
        return sBackend.getSubscriptions(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                mMain.getString(R.string.request_app_name));
    }

    private String registered() {
        // "" when the device has not registered for anything.
        return PreferenceManager.getDefaultSharedPreferences(mMain).getString("registered.for.push", "");
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The first text of each row. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The first TextView in depth-first order counts as the row's text.
            texts.add(find(row(list, i), TextView.class).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first, returning the view itself if it already has the type, and null if nothing in
     * the tree does; callers use the result directly, so a missing view fails with a
     * NullPointerException.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
