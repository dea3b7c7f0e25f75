/*
 * Robolectric tests of push notifications: the first-start opt-in dialog, token registration and
 * refresh, subscribing and unsubscribing breaking news at the fake backend, showing and tapping
 * notifications, and retrying after refused requests. Work that RegistrationIntentService enqueues
 * through JobScheduler is captured by ShadowWorkJobScheduler in the static WORK list.
 * runRegistrationWork then runs it synchronously, and clearWork empties it before each test.
 * Backend requests queued on AsyncTask's serial executor are awaited by waitForPushTasks. Settings
 * and the push module are read as singletons from the application.
 */
package de.cyvevia.framework.modules;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import de.cyvevia.framework.services.MyFirebaseMessagingService;
import de.cyvevia.framework.services.RegistrationIntentService;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.renvivex.mvplib.injection.MVPApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the scheduler shadow in place for every test in the class, so enqueued registration work
 * ends up in WORK.
 */
@Config(shadows = PushTest.ShadowWorkJobScheduler.class)
public class PushTest extends AppTest {

    /**
     * The app name under which the backend stores tokens and subscriptions in these tests.
     */
    private static final String APP = "sport";
    /**
     * A subscription as the backend stores it. It is compared as a whole list against each stored
     * entry.
     */
    private static final List<String> BREAKING = Arrays.asList("breaking", "0");

    @Before
    public void clearWork() {
        // WORK is static and outlives a single test, so work left over from one test would
        // otherwise run in the next.
        ShadowWorkJobScheduler.WORK.clear();
    }

    @Test
    public void firstStartAsksForBreakingNewsAndAcceptingSubscribesThem() {
        startApp();

        String token = optIn();

        assertTrue(sBackend.getTokens(APP).contains(token));
        assertEquals(token, settings().getPushToken());
        assertTrue(settings().isBreakingPushNotificationsEnabled());
        // The local flag is set only after the backend has answered, so the test waits for it
        // instead of asserting at once.
        waitFor("the local registration", () -> settings().isAppRegisteredForPushNotifications("breaking"));
    }

    @Test
    public void aRefreshedTokenIsRegisteredWithThePreviousOneAndTakesOverTheSubscription() {
        startApp();
        String old = optIn();

        String fresh = "refreshed-" + old;
        // commit writes synchronously, so the fresh token is stored before the service is told
        // about it.
        RuntimeEnvironment.getApplication().getSharedPreferences("standin.firebase.iid", Context.MODE_PRIVATE)
                .edit().putString("token", fresh).commit();
        // Calls onNewToken directly on a created service, the way Firebase would deliver a
        // refresh.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(fresh);
        runRegistrationWork();

        waitFor("the new token to be stored", () -> fresh.equals(settings().getPushToken()));
        assertTrue(sBackend.getSubscriptions(fresh, APP).contains(BREAKING));
        assertTrue(sBackend.getTokens(APP).contains(fresh));
        // The subscription moves to the fresh token, and the old token is no longer registered.
        assertFalse(sBackend.getTokens(APP).contains(old));
    }

    @Test
    public void turningBreakingNewsOffInTheBackgroundUnsubscribesThem() {
        MainActivity main = startApp();
        String token = optIn();
        waitFor("the local registration", () -> settings().isAppRegisteredForPushNotifications("breaking"));

        // Turns breaking news off through the settings module instead of the UI. The change only
        // reaches the backend once the enqueued work runs.
        settings().enableBreakingPushNotifications(main, false, pushModule());
        runRegistrationWork();

        waitFor("the subscription to be removed", () -> !sBackend.getSubscriptions(token, APP).contains(BREAKING));
        waitFor("the local registration to be cleared", () -> !settings().isAppRegisteredForPushNotifications("breaking"));
        assertFalse(settings().isBreakingPushNotificationsEnabled());
    }

    @Test
    public void aReceivedPushIsShownOnTheBreakingChannelAndTappingItOpensItsPage() throws Exception {
        MainActivity main = startApp();

        // Push id 7 with a url path and no apiId.
        Notification notification = receive(push("7", "/fussball/tor-7.html", null));

        assertEquals("de.cyvevia.breaking", notification.getChannelId());
        assertEquals("Tor in Leipzig!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The message becomes the notification text and urlDesc becomes its title.
        assertEquals("Fußball", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        tap(main, notification);
        // The relative url from the push is opened on the site's host inside a WebViewFragment.
        waitFor("the linked page", () -> contentFragment(main) instanceof WebViewFragment
                && "https://www.sport-broadcaster.example/fussball/tor-7.html".equals(
                        contentFragment(main).getArguments().getString("bundle.arg.url")));
    }

    @Test
    public void decliningLeavesBreakingNewsOffAndTheQuestionIsNotAskedAgain() {
        startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the looper lets the dismissal and the decline handling run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(settings().isBreakingPushNotificationsEnabled());
        assertTrue(ShadowWorkJobScheduler.WORK.isEmpty());

        startApp();
        // The second start shows no new dialog: the latest dialog is still the one already
        // declined.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowWorkJobScheduler.WORK.isEmpty());
        assertTrue(sBackend.getSubscriptions(token(), APP).isEmpty());
    }

    @Test
    public void aSubscribeOrUnsubscribeTheBackendRefusedIsRetriedAtTheNextStart() {
        MainActivity main = startApp();
        // The store endpoint fails with 503 before the user accepts, so the subscribe request is
        // refused.
        sBackend.fail("api/v1/pushnotification/subscriptions/store", 503);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runRegistrationWork();
        waitForPushTasks();
        // Breaking news stays enabled locally although the backend refused. The next start is
        // expected to retry.
        assertTrue(settings().isBreakingPushNotificationsEnabled());

        sBackend.clear();
        main = startApp();
        runRegistrationWork();
        waitFor("the subscription", () -> sBackend.getSubscriptions(token(), APP).contains(BREAKING));
        waitFor("the local registration", () -> settings().isAppRegisteredForPushNotifications("breaking"));

        // Failing the get endpoint is enough to make the unsubscribe fail, and the subscription
        // stays at the backend.
        sBackend.fail("api/v1/pushnotification/subscriptions/get", 503);
        settings().enableBreakingPushNotifications(main, false, pushModule());
        runRegistrationWork();
        waitForPushTasks();
        assertTrue(sBackend.getSubscriptions(token(), APP).contains(BREAKING));

        sBackend.clear();
        startApp();
        runRegistrationWork();
        // Once the failure is cleared, the next start removes the subscription.
        waitFor("the subscription to be removed", () -> !sBackend.getSubscriptions(token(), APP).contains(BREAKING));
    }

    @Test
    public void aPushOpensItsUrlNotItsApiIdAndALaterPushWithTheSameIdReplacesIt() throws Exception {
        MainActivity main = startApp();
        Fragment start = contentFragment(main);

        // A push with an apiId but no url opens nothing, so the start fragment stays in place.
        tap(main, receive(push("8", null, "api-8")));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(start, contentFragment(main));

        receive(push("9", "/fussball/tor-9.html", "api-9"));
        Notification replaced = receive(push("9", "/fussball/tor-9b.html", "api-9"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both pushes with id 9 share one notification, so only notifications 8 and 9 remain. The
        // second push for 9 replaces the first.
        assertEquals(2, shadowOf(manager).size());
        tap(main, replaced);
        // Tapping the replaced notification opens the url of the later push, tor-9b.
        waitFor("the page of the later url", () -> contentFragment(main) != start
                && "https://www.sport-broadcaster.example/fussball/tor-9b.html".equals(
                        contentFragment(main).getArguments().getString("bundle.arg.url")));
    }

    /** Accepts the first-start question and waits until the backend holds the subscription. */
    private String optIn() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checks that the dialog is the push question by comparing its message with
        // push_alert_text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.push_alert_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runRegistrationWork();
        String token = token();
        waitFor("the breaking subscription", () -> sBackend.getSubscriptions(token, APP).contains(BREAKING));
        return token;
    }

    private static Map<String, String> push(String id, String url, String apiId) {
        Map<String, String> data = new HashMap<>();
        data.put("message", "Tor in Leipzig!");
        data.put("msgId", id);
        data.put("msgType", "breaking");
        data.put("urlDesc", "Fußball");
        // Leaving out a key, instead of storing null, is how a push with no url or apiId is built.
        if (url != null) data.put("url", url);
        if (apiId != null) data.put("apiId", apiId);
        return data;
    }

    /** Hands the push to the messaging service as Firebase does and returns what it posted. */
    private static Notification receive(Map<String, String> data) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by msgId parsed as an int. Worked example: "9" gives id 9,
        // which is why a second push with id 9 replaces the first.
        return shadowOf(manager).getNotification(Integer.parseInt(data.get("msgId")));
    }

    /** Sends the notification's intent and delivers it to the running main screen (single top). */
    private static void tap(MainActivity main, Notification notification) throws Exception {
        // Sending the PendingIntent only records the started activity. Since MainActivity runs as
        // single top, the intent is handed on through onNewIntent instead of launching a new
        // instance.
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
    }

    /** Runs the work enqueued for RegistrationIntentService as the platform's job would. */
    private static void runRegistrationWork() {
        // Idles first so that work enqueued by pending main-looper tasks is already in WORK.
        shadowOf(Looper.getMainLooper()).idle();
        // Loops until WORK is empty, because handling one item can enqueue more. remove(0) keeps
        // the items in the order they were added.
        while (!ShadowWorkJobScheduler.WORK.isEmpty()) {
            Intent work = ShadowWorkJobScheduler.WORK.remove(0);
            RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class, work).create().get();
            // onHandleWork is called by reflection, since it cannot be called directly from here.
            ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ClassParameter.from(Intent.class, work));
        }
    }

    /** Waits until the push requests queued on AsyncTask's serial executor, and those they queue, are done. */
    private static void waitForPushTasks() {
        shadowOf(Looper.getMainLooper()).idle();
        // A marker queued on the serial executor runs only after every task queued before it.
        // Worked example: round one waits for request A. If A queued B, B runs before the
        // round-two marker, so two rounds cover one level of follow-up requests.
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            waitFor("the queued push requests", () -> done.getCount() == 0);
        }
    }

    private static ISettingsModule settings() {
        return ((MVPApplication) RuntimeEnvironment.getApplication()).getSingleton(ISettingsModule.class);
    }

    private static IPushModule pushModule() {
        return ((MVPApplication) RuntimeEnvironment.getApplication()).getSingleton(IPushModule.class);
    }

    private static String token() {
        // Reads the result of the instance id task directly.
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    /** Keeps the work that JobIntentService enqueues, which Robolectric's scheduler drops. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowWorkJobScheduler {
        /**
         * Static and shared by every test, which is why clearWork empties it.
         */
        static final List<Intent> WORK = new ArrayList<>();

        @Implementation
        protected int enqueue(JobInfo job, JobWorkItem work) {
            // Records the work's intent and reports RESULT_SUCCESS, so the caller treats the work
            // as scheduled.
            WORK.add(work.getIntent());
            return JobScheduler.RESULT_SUCCESS;
        }
    }
}
