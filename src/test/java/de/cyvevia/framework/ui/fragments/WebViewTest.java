/*
 * Exercises the web view screens through Robolectric by starting the app, waiting for a page to
 * load and then calling the installed WebViewClient directly with links, page events and errors.
 * route() builds a main-frame GET request and asks shouldOverrideUrlLoading, where true means the
 * client took the link itself, as an external app, a player or an error toast, and false lets the
 * page load it. Helpers wait rather than assume timing: page() and waitForPage() return the
 * WebView only once it has a last loaded URL, and pushTap() runs a push message through the
 * messaging service to get the exact intent its notification would deliver. Audio playback is
 * observed through the newest entry in SimpleExoPlayer.INSTANCES.
 */
package de.cyvevia.framework.ui.fragments;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import de.cyvevia.framework.services.MyFirebaseMessagingService;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.activities.WebViewActivity;
import de.cyvevia.framework.utils.AndroidJavaScriptBridge;
import de.cyvevia.framework.webview.R;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web view: a menu entry's page, link routing by MdrWebViewClient (driven as the WebView
 * calls it, since Robolectric's WebView loads nothing), error views, refresh, back, the JavaScript
 * bridge, deep links to the main screen, WebViewActivity and TopLevelWebViewFragment.
 */
public class WebViewTest extends AppTest {


    @Test
    public void aWebViewMenuEntryLoadsItsPageWithTheAppsUserAgentAndBridge() {
        // A fresh start shows the drawer's web page from the backend, loaded with JavaScript on,
        // the app's user agent suffix and an AndroidJavaScriptBridge registered as AndroidBridge.
        WebView webView = page(startApp());

        assertEquals(sBackend.getBaseUrl() + "web/sport.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" Sport/4.0.4"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidBridge") instanceof AndroidJavaScriptBridge);
    }

    @Test
    public void mediaLinksOfThePageStartTheAudioAndVideoPlayers() {
        MainActivity main = startApp();
        WebView webView = page(main);

        // The audio live link is handled in the app: the audio player loads a source whose URI
        // names the stream and starts playing, and waitFor covers the asynchronous load.
        assertTrue(route(webView, "media://livestreamAudio/audio-live-2"));
        waitFor("the audio player to load the live stream", () -> !SimpleExoPlayer.INSTANCES.isEmpty()
                && lastPlayer().getMediaSource() != null && lastPlayer().getMediaSource().getUri().toString().contains("audio-live-2"));
        assertTrue(lastPlayer().getPlayWhenReady());

        // A video link instead starts VideoPlayerActivity with the content id and mode 2 for
        // on-demand video; the live video link further down gets mode 3.
        assertTrue(route(webView, "media://onDemandVideo/video-ondemand-1"));
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("video-ondemand-1", video.getStringExtra("VideoPlayerActivity.content.id"));
        assertEquals(2, video.getIntExtra("VideoPlayerActivity.content.mode", -1));
    }

    @Test
    public void pullToRefreshShowsTheNoInternetViewOfflineAndOnlineReloadsThePage() {
        MainActivity main = startApp();
        WebView webView = page(main);
        View root = contentFragment(main).getView();
        WebViewFragment fragment = (WebViewFragment) contentFragment(main);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_container);
        // The active network is saved so it can be restored after the offline refresh.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();

        // With no active network the refresh shows the no-internet view and hides the web view;
        // idling the looper applies the posted view changes.
        shadowOf(cm).setActiveNetworkInfo(null);
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Back online the refresh reloads, and the client's onPageStarted, called here as the
        // WebView would, brings the web view back and hides the no-internet view.
        shadowOf(cm).setActiveNetworkInfo(network);
        fragment.onRefresh();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, webView.getUrl(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Two reloads are counted by now, and the swipe spinner stays on until the page reports an
        // outcome.
        assertEquals(2, shadowOf(webView).getReloadInvocations());
        assertTrue(swipe.isRefreshing());
        // A host-lookup error for the page ends the refresh and turns the spinner off.
        client.onReceivedError(webView, request(webView.getUrl()), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "unreachable"; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backWalksThePageHistoryBeforeLeaving() {
        MainActivity main = startApp();
        WebView webView = page(main);
        // Two history entries let the first back press call goBack and keep the activity; with one
        // entry left the second press finishes MainActivity instead, leaving the goBack count at
        // 1.
        shadowOf(webView).pushEntryToHistory(sBackend.getBaseUrl() + "web/sport.html");
        shadowOf(webView).pushEntryToHistory(sBackend.getBaseUrl() + "web/other.html");

        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePagesStopAllPlayersCallThroughTheBridgePausesTheAudioPlayer() {
        MainActivity main = startApp();
        WebView webView = page(main);
        route(webView, "media://livestreamAudio/audio-live-2");
        waitFor("the audio player to play", () -> !SimpleExoPlayer.INSTANCES.isEmpty() && lastPlayer().getPlayWhenReady());

        ((AndroidJavaScriptBridge) shadowOf(webView).getJavascriptInterface("AndroidBridge")).stopAllPlayers();
        waitFor("the audio player to pause", () -> !lastPlayer().getPlayWhenReady());
    }

    @Test
    public void tappingAPushOpensItsLinkInTheMainScreen() {
        MainActivity main = startApp();

        // The notification's tap intent reaches the running MainActivity as a new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, pushTap("/tor.html"));

        // The relative push link /tor.html becomes an absolute page URL before the content
        // fragment loads it.
        waitFor("the linked page", () -> contentFragment(main).getArguments().getString(WebViewFragment.ARG_URL).endsWith("/tor.html"));
        assertEquals("https://www.sport-broadcaster.example/tor.html", shadowOf(page(main)).getLastLoadedUrl());
    }

    @Test
    public void webViewActivityAndTopLevelWebViewFragmentOpenTheirUrl() {
        MainActivity main = startApp();
        String url = sBackend.getBaseUrl() + "web/sport.html?x=1";

        // WebViewActivity opens the URL in its web_content fragment; with no page history, back
        // finishes it.
        WebViewActivity.start(main, url);
        WebViewActivity activity = launch(WebViewActivity.class, shadowOf(main).getNextStartedActivity());
        WebView webView = waitForPage(activity.getSupportFragmentManager().findFragmentById(R.id.web_content));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // TopLevelWebViewFragment.start builds a fragment for the URL that nests the web view
        // fragment in its web_view_container; commitNow attaches it at once so that child can be
        // looked up.
        TopLevelWebViewFragment topLevel = TopLevelWebViewFragment.start(url + "2");
        main.getSupportFragmentManager().beginTransaction().replace(de.cyvevia.smartphone.android.mdrsport.R.id.content_container, topLevel).commitNow();
        webView = waitForPage(topLevel.getChildFragmentManager().findFragmentById(R.id.web_view_container));
        assertEquals(url + "2", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void hostsAndTheConfigsListsDecideWhichLinksStayInTheView() throws Exception {
        // The backend's config is edited to add a partner regular expression to the hosts kept in
        // the view, and a /shop URL entry plus a .pdf regular expression to the blacklist.
        sBackend.put(CONFIG, document(CONFIG)
                .replace("[\"{base}\"], \"regularExpressions\": []", "[\"{base}\"], \"regularExpressions\": [\"^https://partner\\\\.example/\"]")
                .replace("\"blacklist\": {\"urls\": [], \"regularExpressions\": []", "\"blacklist\": {\"urls\": [\"/shop\"], \"regularExpressions\": [\"\\\\.pdf$\"]"));
        MainActivity main = startApp();
        WebView webView = page(main);

        // These stay in the web view: the app's host, a subdomain of it, the host in other letter
        // case, the backend's own pages and a partner URL; false with no started activity means
        // the page loads them.
        for (String url : new String[] {"https://www.media.example/sport", "https://live.www.media.example/ticker",
                "https://WWW.Media.Example/sport", sBackend.getBaseUrl() + "web/other.html", "https://partner.example/live"}) {
            assertFalse(url, route(webView, url));
            assertNull(url, shadowOf(main).getNextStartedActivity());
        }
        // These leave the view as an ACTION_VIEW of the same URL: a foreign host, hosts that only
        // begin with a listed name, blacklisted shop and PDF links, and a foreign URL carrying the
        // backend address only in its query.
        for (String url : new String[] {"https://www.example.org/", "https://www.media.example.org/", "https://partner.example.org/",
                "https://www.media.example/shop/trikot", "https://www.media.example/spielplan.pdf",
                "https://www.example.org/?ref=" + sBackend.getBaseUrl()}) {
            assertTrue(url, route(webView, url));
            assertEquals(url, shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void mailWhatsAppAndMediaSchemesOpenTheirAppsOrPlayers() throws Exception {
        MainActivity main = startApp();
        WebView webView = page(main);

        // Without an app for the scheme the client still takes the link, a toast names the missing
        // app and nothing is started.
        assertTrue(route(webView, "mailto:sport@media.example"));
        assertEquals(main.getString(R.string.error_no_email_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(route(webView, "whatsapp://send?text=Tor"));
        assertEquals(main.getString(R.string.error_no_whatsapp_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once apps for mailto and the whatsapp scheme are installed, the same links start them
        // with the link as data.
        install("com.mail", "mailto", Intent.ACTION_SEND);
        install("com.whatsapp", "whatsapp", null);
        assertTrue(route(webView, "mailto:sport@media.example"));
        assertEquals("mailto:sport@media.example", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(route(webView, "whatsapp://send?text=Tor"));
        assertEquals("whatsapp://send?text=Tor", shadowOf(main).getNextStartedActivity().getDataString());

        // Media links: live video starts the player with mode 3, and both audio links, the podcast
        // episode with its container query and the single report, are loaded by the audio player.
        assertTrue(route(webView, "media://livestreamVideo/video-live-1"));
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("VideoPlayerActivity.content.mode", -1));
        assertTrue(route(webView, "media://onDemandAudio/podcast-1-folge-1?containerType=podcast&container=podcast-1"));
        waitFor("the podcast episode to load", () -> lastPlayer().getMediaSource() != null
                && lastPlayer().getMediaSource().getUri().toString().contains("podcast-1-folge-1"));
        assertTrue(route(webView, "media://onDemandAudio/audio-ondemand-1"));
        waitFor("the report to load", () -> lastPlayer().getMediaSource().getUri().toString().contains("audio-ondemand-1"));
    }

    @Test
    public void anUnreadableConfigShowsTheServerErrorAndNoNetworkTheNoInternetView() {
        // An empty JSON array can't be read as the app's config, so the activity shows the server
        // error view instead of the page.
        sBackend.put(CONFIG, "[]");
        View root = openWebViewActivity();
        assertEquals(View.VISIBLE, root.findViewById(R.id.server_error).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.webview).getVisibility());

        // Without a network the no-internet view wins over the server error and the web view never
        // loads a URL.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        root = openWebViewActivity();
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.server_error).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.webview).getVisibility());
        assertNull(shadowOf((WebView) root.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void deepLinksOpenTheirPageOnAColdStartAndFromAFullDataUri() {
        // Launching MainActivity with the push tap intent is a cold start; the page is checked
        // only after the navigation menu has items and the looper has run what was posted after
        // that.
        MainActivity main = launch(MainActivity.class, pushTap("/tor.html"));
        waitFor("the menu", () -> ((android.support.v7.widget.RecyclerView) main.findViewById(
                de.cyvevia.smartphone.android.mdrsport.R.id.navigation_bar)).getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.sport-broadcaster.example/tor.html", shadowOf(page(main)).getLastLoadedUrl());

        // a link service hands its data URI over with extras of its own
        Intent dynamicLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sport-broadcaster.example/tabelle.html"));
        dynamicLink.putExtra("source", "link");
        // As with the push, the new intent replaces the content fragment's URL, here with the
        // intent's full data URI.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, dynamicLink);
        waitFor("the linked page", () -> contentFragment(main).getArguments().getString(WebViewFragment.ARG_URL).contains("tabelle"));
        assertEquals("https://www.sport-broadcaster.example/tabelle.html", shadowOf(page(main)).getLastLoadedUrl());
    }

    /** Delivers a push with the link as the messaging service gets it and returns its notification's tap intent. */
    private static Intent pushTap(String url) {
        // msgId is also the id of the posted notification, which is why the notification is looked
        // up as 7 below.
        Map<String, String> data = new HashMap<>();
        data.put("msgId", "7");
        data.put("message", "Tor in Leipzig");
        data.put("url", url);
        // setupService creates the service so onMessageReceived can post the notification.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        // The saved intent is what tapping the notification's PendingIntent would deliver.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Launches WebViewActivity for the backend page and returns the fragment's root once its web
     * view is hidden, which happens in both the server error and the no-internet case.
     */
    private View openWebViewActivity() {
        WebViewActivity activity = launch(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), sBackend.getBaseUrl() + "web/sport.html"));
        android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.web_content);
        waitFor("the web view to give way", () -> fragment.getView() != null
                && fragment.getView().findViewById(R.id.webview).getVisibility() == View.GONE);
        return fragment.getView();
    }

    /** Adds an app with an activity that shows the scheme's links (and, with the action, takes that too). */
    private static void install(String packageName, String scheme, String action) throws Exception {
        // Each added app gets one activity named after its package.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT lets the activity match implicit intents such as the client's
        // ACTION_VIEW.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
        if (action != null) {
            // The optional second filter takes the given action for text/html data; only the mail
            // app gets one here.
            IntentFilter send = new IntentFilter(action);
            send.addDataType("text/html");
            pm.addIntentFilterForActivity(component, send);
        }
    }

    private static WebView page(MainActivity main) {
        return waitForPage(contentFragment(main));
    }

    /**
     * Waits until the fragment has a view and its web view has loaded some URL, then returns that
     * web view.
     */
    private static WebView waitForPage(android.support.v4.app.Fragment fragment) {
        waitFor("the page to load", () -> fragment.getView() != null
                && shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl() != null);
        return fragment.getView().findViewById(R.id.webview);
    }

    /** Asks the page's client, as the WebView does before it follows a link. */
    private static boolean route(WebView webView, String url) {
        // Uses the WebResourceRequest overload; true means the client handled the link, false lets
        // the WebView load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(url));
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers, as for a tapped link.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /**
     * The most recently created player, read by the audio checks for its loaded source and play
     * state.
     */
    private static SimpleExoPlayer lastPlayer() {
        return SimpleExoPlayer.INSTANCES.get(SimpleExoPlayer.INSTANCES.size() - 1);
    }
}
