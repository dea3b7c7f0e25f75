/*
 * Checks the settings module against this app's resources. It covers which keys the public
 * settings list carries and when the test path setting gets an item presenter. It checks that
 * SettingsLogic writes each stored value type and reads it back into fresh objects, and that
 * enableTracking both persists the choice and starts or stops the INFOnline session. Results are
 * read back through a newly built SettingsModule or SettingsLogic on the same application, so a
 * passing assertion shows the value reached storage, not just the in-memory object.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.cyvevia.framework.logic.SettingsLogic;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.presenter.model.TestEnableSettingItemPresenter;
import de.cyvevia.smartphone.android.mdrsport.SportApplication;
import de.cyvevia.smartphone.android.mdrsport.modules.SettingsModule;
import de.cyvevia.testing.AppTest;
import de.infonline.lib.IOLSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the settings: the app's blacklist, what is shown, the stored value types, tracking. */
public class SettingsModuleTest extends AppTest {

    @Test
    public void theBlacklistHidesItsKeysAndTheTestPathIsOfferedOnlyWhereItsBoolShowsIt() {
        ASettingsModule settings = app().getSingleton(ASettingsModule.class);
        List<String> keys = new ArrayList<>();
        for (ASettingsObject<?> setting : settings.getPublicSettings()) {
            keys.add(setting.getKey());
        }
        assertEquals("[breaking.push.enabled, test_path, tracking, show.player.on.start, audio_wifi_quality,"
                + " audio_mobile_quality, video_wifi_quality, video_mobile_quality, count.until.alert.show,"
                + " amount.of.app.starts, amount.of.articles.opened, registered.for.push, push.token]", keys.toString());
        assertTrue(settings.hasPushed());
        // With the app's own resources the test path entry yields no presenter, so although it is
        // in the public list it produces no row.
        assertNull(setting(settings, "test_path").createItemPresenter());

        // A second module built on the wrapped context sees the visibility bool as true, so the
        // same key now produces a TestEnableSettingItemPresenter.
        ASettingsModule shown = new SettingsModule(withTestPathShown(app()));
        SettingsItemPresenter<Boolean> testPath = SettingsModuleTest.<Boolean>setting(shown, "test_path").createItemPresenter();
        assertTrue(testPath instanceof TestEnableSettingItemPresenter);
        testPath.setValue(true);
        assertTrue(shown.isTestPathEnable());
        // A module built afterwards on the plain app still reports the test path enabled, so the
        // value set through the presenter went to storage both modules read.
        assertTrue(new SettingsModule(app()).isTestPathEnable());
    }

    @Test
    public void eachValueTypeIsStoredAsItsTypeAndRestoredAfterARestart() {
        SettingsLogic logic = new SettingsLogic(app());
        List<ASettingsObject> before = objects();
        // Restoring before anything is stored leaves each object at its default: 0, 0, 0.0, false
        // and the empty string, which prints as nothing after the last comma.
        logic.restore(before);
        assertEquals("[0, 0, 0.0, false, ]", values(before));

        // 1L << 40 is 1099511627776, beyond int range, so a long narrowed to an int on the way
        // would not round-trip; 0.25f is exact in binary, so the float compares as printed.
        List<Object> values = Arrays.asList(7, 1L << 40, 0.25f, true, "Text");
        for (int i = 0; i < before.size(); i++) {
            persist(logic, before.get(i), values.get(i));
        }

        List<ASettingsObject> after = objects();
        // A new SettingsLogic and new objects stand for a restart: only what persistValue wrote
        // can reach them.
        new SettingsLogic(app()).restore(after);
        assertEquals(values.toString(), values(after));
    }

    @Test
    public void enableTrackingStoresTheSettingAndSwitchesTheTrackers() {
        startApp();
        ISettingsModule settings = app().getSingleton(ISettingsModule.class);

        settings.enableTracking(false);
        // A new module reads the stored flag, so this shows the setting was persisted, not only
        // changed on the singleton.
        assertFalse(new SettingsModule(app()).isTrackingEnabled());
        assertFalse(IOLSession.isSessionRunning());

        settings.enableTracking(true);
        assertTrue(settings.isTrackingEnabled());
        assertTrue(IOLSession.isSessionRunning());
    }

    private static SportApplication app() {
        return (SportApplication) RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T> ASettingsObject<T> setting(ASettingsModule settings, String key) {
        for (ASettingsObject<?> setting : settings.getPublicSettings()) {
            if (setting.getKey().equals(key)) {
                return (ASettingsObject<T>) setting;
            }
        }
        throw new AssertionError("no setting " + key);
    }

    /** A context whose resources show the test path setting (this app's bool hides it). */
    private static Context withTestPathShown(Context base) {
        Resources resources = base.getResources();
        // Built from the base assets, metrics and configuration, so every other lookup answers as
        // before; only getBoolean differs.
        Resources shown = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                // Forces true for the visibility bool and defers any other id to the real
                // resources.
                return id == de.cyvevia.framework.core.R.bool.test_path_setting_visible || super.getBoolean(id);
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return shown;
            }
        };
    }

    @SuppressWarnings("rawtypes")
    private static List<ASettingsObject> objects() {
        return Arrays.asList(object(0, "test.int"), object(0L, "test.long"), object(0f, "test.float"),
                object(false, "test.boolean"), object("", "test.string"));
    }

    private static <T> ASettingsObject<T> object(T defaultValue, String key) {
        // Anonymous subclass without a presenter; only storage and restore are exercised.
        return new ASettingsObject<T>(defaultValue, key) {
            @Override
            public SettingsItemPresenter<T> createItemPresenter() {
                return null;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static void persist(SettingsLogic logic, ASettingsObject object, Object value) {
        // Viewed as ASettingsObject<Object> so values of mixed types go through one path. The
        // callback is set before setValue, and the restore in the test shows the value reaching
        // storage through logic.persistValue.
        ASettingsObject<Object> typed = object;
        typed.setCallback(logic::persistValue);
        typed.setValue(value);
    }

    /**
     * Values print in list order, matching the order of objects() and of the expected strings.
     */
    private static String values(List<ASettingsObject> objects) {
        List<Object> values = new ArrayList<>();
        for (ASettingsObject object : objects) {
            values.add(object.getValue());
        }
        return values.toString();
    }
}
