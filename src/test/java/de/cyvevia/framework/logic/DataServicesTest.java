/*
 * Exercises the data services the app registers, each taken as a singleton from the running
 * application, against the backend in sBackend, which the tests program with error statuses and
 * read back (received bodies, base URL). The tests cover articles and paging, push articles, read
 * marks and their purge, weather, traffic reports and a sent report, links turned into started
 * intents, and the exception thrown on error statuses. Helpers look up singletons, find a boolean
 * setting by key, move a read mark back in time in the database, and reduce streams to ids or
 * content types so that results compare as strings.
 */
package de.cyvevia.framework.logic;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleContent;
import de.cyvevia.framework.models.article.IArticleStream;
import de.cyvevia.framework.models.traffic.IReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.models.weather.IWeather;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.persistence.DbArticleRepository;
import de.cyvevia.smartphone.android.mdrsport.SportApplication;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The data services the framework offers to callers, reached through the logic the app registers. */
public class DataServicesTest extends AppTest {

    /**
     * Path of the article list. The error test fails both this path and its second page, LIST +
     * "/2", which is the page requested from getArticlePage there.
     */
    private static final String LIST = "api/v1/appcontent/appdocuments/list/sport/app";

    @Test
    public void articlesComeFromTheBackendAndTheirReadMarksAreKept() {
        IArticleLogic logic = data().getArticleLogic();

        IArticleStream list = logic.getArticleStream(app(), CacheControl.NO_CACHE);
        assertEquals("[sport-100, sport-101]", ids(list).toString());
        assertEquals("Spätes Tor sichert den Aufstieg", list.getArticles().get(0).getTitle());
        // The stream's next-page value is passed back to getArticlePage, which returns the single
        // article of the second page.
        assertEquals("[sport-102]", ids(logic.getArticlePage(list.getNextPage())).toString());
        IArticle article = logic.getArticle("sport-100").getArticles().get(0);
        assertEquals("[headline, image, text, audio]", contentTypes(article).toString());
        assertEquals("Eilmeldung: Aufstieg perfekt",
                logic.getArticleFromPush("breaking", "sport-100").getArticles().get(0).getTitle());

        logic.markAsRead("sport-100");
        // The map holds a key for every article asked about, and unread ones map to null; the next
        // assertion tells that apart from a missing key.
        Map<String, ?> read = logic.getLastReadTime(list.getArticles());
        assertNotNull(read.get("sport-100"));
        assertTrue(read.containsKey("sport-101") && read.get("sport-101") == null);
    }

    @Test
    public void theWeatherForAForecastTextAndLocation() {
        IWeather weather = data().getWetterLogic().getWeatherForLocation("vorhersage", "leipzig");

        assertEquals("Leipzig", weather.getLocation().getName());
        assertEquals("18", weather.getLocation().getCurrent().getTemperature());
        assertEquals("Sonnig, am Abend Wolken", weather.getText().getHeadline());
        assertEquals(2, weather.getText().getTexts().size());
    }

    @Test
    public void trafficMessagesStreetsAndASentReport() {
        ITrafficLogic logic = data().getTrafficLogic();

        ITrafficReport report = logic.getTrafficReport(Arrays.asList("SN", "ST"), Collections.singletonList("A"));
        assertEquals(2, report.getReports().size());
        IReport first = report.getReports().get(0);
        // Street, direction and priority are joined into one string, so one assertion checks all
        // three.
        assertEquals("A 9 Berlin 1", first.getStreet() + " " + first.getDirection() + " " + first.getPriority());
        assertEquals(1, first.getGeometries().size());
        assertEquals(2, report.getReports().get(1).getGeometries().size());
        assertEquals("[A 9, B 2]", logic.getStreetReport(Collections.singletonList("SN"), null, null, null).getStreets().toString());

        IReport sent = logic.sentReport("A 14", 1, 2, "Leser", "2", "Stau vor der Ausfahrt", 3, "leser@example.org");
        assertEquals("A 14: Stau vor der Ausfahrt", sent.getStreet() + ": " + sent.getDescription());
        // The backend keeps the bodies it received, and the first is this report, checked as JSON
        // text for its e-mail and area fields.
        String body = sBackend.getTrafficReports().get(0);
        assertTrue(body, body.contains("\"email\": \"leser@example.org\"") && body.contains("\"area\": 1"));
    }

    @Test
    public void linksDialOrOpenAView() {
        // The app is started so that a real activity exists for openLink to start intents from;
        // shadowOf hands them back in order.
        MainActivity main = startApp();
        ILinkLogic links = app().getSingleton(ILinkLogic.class);

        links.openLink(main, "tel:0341123456");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0341123456"), dial.getData());

        links.openLink(main, "https://www.example.org/spielplan");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/spielplan", view.getDataString());

        links.openLink(main, "mailto:redaktion@example.org");
        // Neither a mail link nor text without a scheme starts an activity, so the queue is empty
        // afterwards.
        links.openLink(main, "kein link");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theTestPathAndTheFourteenDayPurgeOfReadMarks() {
        IArticleLogic logic = data().getArticleLogic();
        // Switching the test_path setting on changes which list the stream returns, and switching
        // it off gives back the normal list.
        ASettingsObject<Boolean> testPath = setting("test_path");
        testPath.setValue(true);
        assertEquals("[sport-900]", ids(logic.getArticleStream(app(), CacheControl.NO_CACHE)).toString());
        testPath.setValue(false);
        assertEquals("[sport-100, sport-101]", ids(logic.getArticleStream(app(), CacheControl.NO_CACHE)).toString());

        logic.markAsRead("sport-100");
        logic.markAsRead("sport-101");
        // The two marks are placed 15 and 13 days back, one on each side of a fourteen-day limit.
        age("sport-100", 15);
        age("sport-101", 13);
        // A new repository stands for the next app start. The checks expect the purge to have run
        // there and to have dropped only the older mark.
        DbArticleRepository nextStart = new DbArticleRepository(app());
        assertNull(nextStart.getLastReadDate("sport-100"));
        assertNotNull(nextStart.getLastReadDate("sport-101"));

        // After all marks are cleared, the single-id lookup also returns null.
        logic.markAllAsUnread();
        assertNull(logic.getLastReadTime("sport-101"));
    }

    @Test
    public void anErrorStatusThrowsApiErrorException() {
        IDataModule data = data();
        // Each service's path is failed with an HTTP error status before any call is made. The
        // list then runs every call and requires each one to throw ApiErrorException.
        sBackend.fail(LIST, 500);
        sBackend.fail(LIST + "/2", 500);
        sBackend.fail("api/v1/appcontent/appdocuments/sport-100", 404);
        sBackend.fail("api/v1/appcontent/pushmsg/breaking/sport-100", 404);
        // The path of the weather call is forecast text first, then location.
        sBackend.fail("api/v1/weather/appcontent/vorhersage/leipzig", 503);
        sBackend.fail("api/v1/traffic/messages", 500);
        sBackend.fail("api/v1/traffic/streetsWithMessages", 500);
        sBackend.fail("api/v1/traffic/report", 400);
        List<Runnable> calls = Arrays.asList(
                () -> data.getArticleLogic().getArticleStream(app(), CacheControl.NO_CACHE),
                () -> data.getArticleLogic().getArticlePage(sBackend.getBaseUrl() + LIST + "/2"),
                () -> data.getArticleLogic().getArticle("sport-100"),
                () -> data.getArticleLogic().getArticleFromPush("breaking", "sport-100"),
                () -> data.getWetterLogic().getWeatherForLocation("vorhersage", "leipzig"),
                () -> data.getTrafficLogic().getTrafficReport(Collections.singletonList("SN"), null),
                () -> data.getTrafficLogic().getStreetReport(Collections.singletonList("SN"), null, null, null),
                () -> data.getTrafficLogic().sentReport("A 14", 1, 2, "Leser", "2", "Stau", 3, "leser@example.org"));
        // The index in the failure message names the call that returned instead of throwing. Any
        // other exception type propagates and fails the test.
        for (int i = 0; i < calls.size(); i++) {
            try {
                calls.get(i).run();
                fail("call " + i + " returned on an error status");
            } catch (ApiErrorException expected) {
                // the code's error path
            }
        }
    }

    private static SportApplication app() {
        return (SportApplication) RuntimeEnvironment.getApplication();
    }

    private static IDataModule data() {
        return app().getSingleton(IDataModule.class);
    }

    @SuppressWarnings("unchecked")
    private static ASettingsObject<Boolean> setting(String key) {
        for (ASettingsObject<?> setting : app().getSingleton(ASettingsModule.class).getPublicSettings()) {
            if (setting.getKey().equals(key)) {
                return (ASettingsObject<Boolean>) setting;
            }
        }
        throw new AssertionError(key);
    }

    /** Moves an article's read mark the given number of days back, in the app's database. */
    private static void age(String articleId, int days) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the read date to now minus the days in epoch milliseconds; for example, 15 days
        // puts it 1,296,000,000 ms back.
        SQLiteDatabase db = app.openOrCreateDatabase("read-article-db", 0, null);
        db.execSQL("UPDATE DB_ARTICLE SET READ_DATE = ? WHERE ARTICLE_ID = ?",
                new Object[]{System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days), articleId});
        db.close();
    }

    /**
     * Ids are kept in stream order and compared through the list's toString form, for example
     * "[sport-100, sport-101]".
     */
    private static List<String> ids(IArticleStream stream) {
        List<String> ids = new ArrayList<>();
        for (IArticle article : stream.getArticles()) {
            ids.add(article.getId());
        }
        return ids;
    }

    private static List<String> contentTypes(IArticle article) {
        List<String> types = new ArrayList<>();
        for (IArticleContent content : article.getContents()) {
            types.add(content.getContentType());
        }
        return types;
    }
}
