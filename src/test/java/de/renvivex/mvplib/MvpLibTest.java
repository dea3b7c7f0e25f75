/*
 * Each test starts the app through AppTest and reaches the MVP library through real presenters.
 * The async test runs a task off the main thread and checks that onSuccess and onError are called
 * on the main looper. The event test sends settings events through MVPEventEmitter and watches
 * IOLSession to see whether the settings presenter got them. The state test saves a
 * PlayerPresenter, sends the Bundle through a parcel and restores a new presenter from it.
 */
package de.renvivex.mvplib;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.cyvevia.framework.core.databinding.FragmentSettingsBinding;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.smartphone.android.mdrsport.ui.activities.MainActivity;
import de.cyvevia.testing.AppTest;
import de.infonline.lib.IOLSession;
import de.renvivex.mvplib.presenter.MVPEventEmitter;

import static de.cyvevia.framework.presenter.SettingsScreensTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The MVP library through the framework's presenters: async operations, the event bus, saved state. */
public class MvpLibTest extends AppTest {

    @Test
    public void anAsyncOperationDeliversItsResultToOnSuccessAndItsFailureToOnError() {
        MainActivity main = startApp();
        SettingsFragmentPresenter presenter = settingsPresenter(main);
        List<String> results = new ArrayList<>();
        List<String> errors = new ArrayList<>();

        // The result is the worker thread's name plus where the callback ran.
        presenter.doInBackground(41, () -> Thread.currentThread().getName())
                .addOnSuccess(result -> results.add(result + onMain()))
                .addOnError(error -> errors.add("unexpected " + error))
                .execute();
        // The thrown IOException must reach onError with its message kept.
        presenter.doInBackground(42, () -> { throw new IOException("offline"); })
                .addOnSuccess(result -> results.add("unexpected " + result))
                .addOnError(error -> errors.add(error.getMessage() + onMain()))
                .execute();
        // Waits for both callbacks, in either order.
        waitFor("both operations", () -> results.size() + errors.size() == 2);

        // The name must differ from the main thread's, so the task ran elsewhere, while the ending
        // shows the callback ran on main.
        assertNotEquals(Looper.getMainLooper().getThread().getName() + " on main", results.get(0));
        assertTrue(results.get(0), results.get(0).endsWith(" on main"));
        assertEquals("[offline on main]", errors.toString());
    }

    @Test
    public void anEventReachesTheRegisteredPresenterAndNotAnUnregisteredOne() {
        MainActivity main = startApp();
        openSettings(main);
        ISettingsValueChangedEvent events = MVPEventEmitter.create(ISettingsValueChangedEvent.class).getEvents();

        // With the settings shown, false stops the session and true starts it.
        events.onTrackingOptOutChanged(null, false);
        assertFalse(IOLSession.isSessionRunning());
        events.onTrackingOptOutChanged(null, true);
        assertTrue(IOLSession.isSessionRunning());

        clickMenuEntry(main, "App-Info");
        // Waits until App-Info is resumed, so the settings screen has been fully left.
        waitFor("the settings to be left", () -> contentFragment(main) instanceof AppInfoFragment && contentFragment(main).isResumed());
        events.onTrackingOptOutChanged(null, false);
        // The session stays running, so the presenter no longer gets the event.
        assertTrue(IOLSession.isSessionRunning());
    }

    @Test
    public void fieldsIncludedToStateComeBackInTheRecreatedPresenter() {
        MainActivity main = startApp();
        PlayerPresenter player = new PlayerPresenter(main, null);
        player.mAudioChannel.set("Sport live");
        player.mIsLiveStream.set(false);
        player.mCollapsingToolbarHeight.set(120f);
        player.mAudioPresenterModel.get().mTitle.set("Anpfiff");
        player.mAudioPresenterModel.get().mCurrentPlaybackSpeedIndex = 2;
        player.mLeftBarWidth.set(30f);
        Bundle state = new Bundle();
        player.onSaveInstanceState(state);

        PlayerPresenter recreated = new PlayerPresenter(main, null);
        // Restored from a Bundle that went through a parcel, as the platform keeps it.
        recreated.onRestoreInstance(parcelled(state));

        assertTrue(recreated.isRestored());
        assertEquals("Sport live", recreated.mAudioChannel.get());
        assertFalse(recreated.mIsLiveStream.get());
        assertEquals(120f, recreated.mCollapsingToolbarHeight.get(), 0f);
        assertEquals("Anpfiff", recreated.mAudioPresenterModel.get().mTitle.get());
        assertEquals(2, recreated.mAudioPresenterModel.get().mCurrentPlaybackSpeedIndex);
        // The left bar width comes back as 0, not 30, so that field is not part of the saved
        // state.
        assertEquals(0f, recreated.mLeftBarWidth.get(), 0f);
    }

    private static SettingsFragmentPresenter settingsPresenter(MainActivity main) {
        openSettings(main);
        FragmentSettingsBinding binding = DataBindingUtil.findBinding(contentFragment(main).getView());
        return binding.getPresenter();
    }

    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main";
    }

    /** The state as the platform keeps it: written to a parcel and read back. */
    private static Bundle parcelled(Bundle state) {
        // recycle in finally gives the parcel back even if reading it throws.
        Parcel parcel = Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Bundle.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
