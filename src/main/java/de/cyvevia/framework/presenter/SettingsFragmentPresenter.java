/*
 * Presenter of the main settings page. It injects the tracking, settings and push logic modules
 * and builds a list: an optional link to the audio and video sub-page, followed by every
 * DEFAULT-category setting. It also reacts to events raised by those items. Toggling breaking push
 * disables every push switch and runs a register or unregister call in the background under one
 * loader id. When that call ends, the switches are re-enabled and the change is either tracked or
 * rolled back with a toast. The push module is optional and is injected on each request through a
 * small delegate, so a missing module counts as a failed request.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.MediaSettingsFragment;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Presenter of Settings Fragment
 */
public class SettingsFragmentPresenter extends BaseFragmentPresenter implements ISettingsValueChangedEvent {

    /* ------------------------------------------------------------------- */

    private static final String TAG = SettingsFragmentPresenter.class.getSimpleName();

    /**
     * Register and unregister both use this id for their background task.
     */
    private static final int PUSH_LOADER_ID = 0;

    /* ------------------------------------------------------------------- */

    @NonNull
    public final MVPObservableArrayList<SettingsItemPresenter> mSettings = new MVPObservableArrayList<>();
    /**
     * True while a push request is running. It is set in onPushRegistrationChanged and cleared
     * only in handleResult.
     */
    public final ObservableBoolean mIsLoading = new ObservableBoolean();

    /* ------------------------------------------------------------------- */

    @MVPInject
    private ATrackingModule mTrackingModule;
    /**
     * Source of the setting definitions. loadSettingsList adds nothing when it is null.
     */
    @MVPInject
    private ASettingsModule mSettingsModule;
    /**
     * Passed through to the push module's register and unregister calls.
     */
    @MVPInject
    private IPushLogic mPushLogic;

    /**
     * Created only when onPresenterCreated has a context.
     */
    private PushInjectDelegate mPushInjectDelegate;

    /* ------------------------------------------------------------------- */

    public SettingsFragmentPresenter(@Nullable INavigationHandler listener) {
        super(listener);
    }

    /* ------------------------------------------------------------------- */

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
            // The delegate is created here but injected only in onPushRegistrationChanged, which
            // keeps the optional push module out of the main injection.
            mPushInjectDelegate = new PushInjectDelegate();
            loadSettingsList();
        }
    }

    public void onCloseClicked() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    /* ------------------------------------------------------------------- */

    /**
     * Loads all Settings and builds a Presenter List for displaying the Settings
     */
    @SuppressWarnings("ConstantConditions")
    protected void loadSettingsList() {
        // Builds the list only once; a non-empty list is left as it is.
        if (mSettings.isEmpty() && mSettingsModule != null) {
            // True when at least one setting belongs to MEDIA_AUDIO or MEDIA_VIDEO. Those settings
            // are shown on the sub-page, not here.
            boolean hasAudioVideoSettings =
                    Stream.of(mSettingsModule.getPublicSettings())
                            .filter(e -> e.getCategory() == SettingsCategory.MEDIA_AUDIO
                                    || e.getCategory() == SettingsCategory.MEDIA_VIDEO)
                            .toList()
                            .size() > 0;

            // add Audio and Video Item
            if (hasAudioVideoSettings) {
                // The link item comes first, before the DEFAULT settings.
                mSettings.add(createLinkedSettingsItemPresenter(
                        R.string.settings_group_title_audio_video, R.string.settings_group_description_audio_video, this::onAudioVideoSettingsClicked));
            }

            SettingsFragmentPresenter self = this;
            // Settings whose item presenter is null are left out.
            Stream.of(mSettingsModule.getPublicSettings())
                    .filter(e -> e.getCategory() == SettingsCategory.DEFAULT)
                    .forEach(v -> {
                        SettingsItemPresenter itemPresenter = v.createItemPresenter();
                        if (itemPresenter != null) {
                            self.mSettings.add(itemPresenter);
                        }
                    });
        }
    }

//--- Audio Item Handling -------------------------------------

    protected void onAudioVideoSettingsClicked(View v) {
        if (getContext() != null) {
            // Opens the media sub-page through the navigation handler, then records the tap.
            navigateTo(MediaSettingsFragment.getInstance(v.getContext()));
            mTrackingModule.trackAction(null, TrackingEventType.SETTINGS_AUDIO_CALL);
        }
    }

    private LinkSettingsItemPresenter createLinkedSettingsItemPresenter(@StringRes int title_resource_id, @StringRes int description_resource_id, View.OnClickListener clickListener) {
        // The title and description fall back to empty strings without a context.
        String title = "";
        String description = "";
        if (getContext() != null) {
            title = getContext().getString(title_resource_id);
            // A description id of 0 means no description, so the string lookup is skipped.
            if (description_resource_id != 0) {
                description = getContext().getString(description_resource_id);
            }
        }

        return new LinkSettingsItemPresenter(title, description, clickListener);
    }

    /* ------------------------------------------------------------------- */

//--- Observable Listener					 -------------------------------------


    @Override
    public void trackOnSettingsValueChanged(@Nullable TrackingInfo info, TrackingEventType type) {
        // Turning tracking off first sends a stop-and-remove action for all players, then the off
        // event itself.
        if (type == TrackingEventType.SETTINGS_TRACKING_OFF) {
            mTrackingModule.trackAction(null, TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER);
        }
        mTrackingModule.trackAction(info, type);

    }

    @Override
    public void onPushRegistrationChanged(final BreakingPushEnabledItemPresenter itemPresenter, final boolean enabled) {
        if (getContext() == null) {
            return;
        }
        {
            // All push switches are disabled, not only the one that changed, so no second toggle
            // can be made while the request runs.
            for (SettingsItemPresenter settingsItemPresenter : mSettings) {
                if (settingsItemPresenter instanceof BreakingPushEnabledItemPresenter) {
                    // Deactivate the Switch while the request is running.
                    ((BreakingPushEnabledItemPresenter) settingsItemPresenter).mSwitchActive.set(false);
                }
            }
        }

        // While a request runs, further changes send nothing. The switches stay disabled until the
        // running request finishes.
        if (!mIsLoading.get()) {
            // Injection is repeated on every change, so a push module that failed before can still
            // be picked up.
            mPushInjectDelegate.inject(getContext());
            mIsLoading.set(true);
            if (mPushInjectDelegate.mPushModule != null) {
                if (enabled) {
                    SettingsFragmentPresenter self = this;
                    // Success and error both end in handleResult. An error counts as a failure.
                    doInBackground(PUSH_LOADER_ID,
                            () -> mPushInjectDelegate.mPushModule.registerBreakingPush(self.getContext(), mPushLogic, mSettingsModule))
                            .addOnSuccess(result -> self.handleResult(itemPresenter, enabled, result))
                            .addOnError(e -> {
                                Log.e(TAG, "error on register push occured");
                                handleResult(itemPresenter, enabled, false);
                            })
                            .execute();
                } else {
                    final SettingsFragmentPresenter self = this;
                    // Unregistering follows the same flow. A false result from the module is also
                    // treated as a failure.
                    doInBackground(PUSH_LOADER_ID,
                            () -> mPushInjectDelegate.mPushModule.unRegisterBreakingPush(self.getContext(), mPushLogic, mSettingsModule))
                            .addOnSuccess(result -> self.handleResult(itemPresenter, enabled, result))
                            .addOnError(e -> {
                                Log.e(TAG, "error on unregister push occured");
                                handleResult(itemPresenter, enabled, false);
                            })
                            .execute();
                }
            } else {
                // With no push module available the request fails at once, which rolls the switch
                // back and shows the error toast.
                handleResult(itemPresenter, enabled, false);
            }
        }
    }

    @Override
    public void onTrackingOptOutChanged(TrackingSettingsItemPresenter presenter, boolean enabled) {
        // Passes the new opt-out state straight to the tracking module.
        mTrackingModule.onTrackingEnabled(enabled);
    }

    private void handleResult(BreakingPushEnabledItemPresenter itemPresenter, boolean enabled, boolean success) {
        // Clears the loading flag first, so the next change can start a request.
        mIsLoading.set(false);
        for (SettingsItemPresenter settingsItemPresenter : mSettings) {
            if (settingsItemPresenter instanceof BreakingPushEnabledItemPresenter) {
                // Activate the Switch again.
                ((BreakingPushEnabledItemPresenter) settingsItemPresenter).mSwitchActive.set(true);
            }
        }
        // On failure the switch is set back to its state before the change, without raising a new
        // change event. For example, if enabling fails, the value returns to false.
        if (enabled) {
            if (success) {
                itemPresenter.trackAction();
            } else { // break down last Setting Change.
                itemPresenter.setValueWithoutNotify(false);
            }
        } else {
            if (success) {
                itemPresenter.trackAction();
            } else { // break down last Setting Change.
                itemPresenter.setValueWithoutNotify(true);
            }
        }
        // The error text depends on the direction tried: the register text when enabling, the
        // unregister text when disabling.
        if (!success && getContext() != null) {
            Toast.makeText(getContext(),
                    getContext().getString(enabled ? R.string.settings_breaking_push_error_register : R.string.settings_breaking_push_error_unregister),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inject delegate for inject push module only if available.
     * Push Module is optional for this Fragment
     */
    private static class PushInjectDelegate {
        /**
         * Stays null when no push module can be injected.
         */
        @MVPInject
        @Nullable
        private IPushModule mPushModule;

        /**
         * Injection errors are logged and leave mPushModule null, which the caller treats as push
         * being unavailable.
         */
        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting push module", e);
                this.mPushModule = null;
            }
        }
    }
}
