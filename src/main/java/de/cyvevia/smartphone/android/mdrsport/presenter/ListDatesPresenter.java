/*
 * Drives the dates screen of one league: on creation it builds a list headed by a whole-league
 * alert switch, marked on when a stored subscription matches the league's type and id, followed by
 * one row per match day. Switch changes arrive as push-registration events and start a background
 * register or unregister call for the league; handleResult then updates the subscription model or
 * restores the switch. A date click opens the times screen, handing over the day, the subscription
 * model, the switch state and the title.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.util.ObservableString;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.smartphone.android.mdrsport.BR;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.model.ChildrenModel;
import de.cyvevia.smartphone.android.mdrsport.model.PushResultModel;
import de.cyvevia.smartphone.android.mdrsport.model.PushSubscriptionModel;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.INavigationEvent;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.IPushRegistrationValueChanged;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentListTimes;
import de.cyvevia.smartphone.android.mdrsport.utils.GoalAlarmUtils;

import java.util.HashMap;
import java.util.Map;

public class ListDatesPresenter extends BaseFragmentPresenter implements INavigationEvent, IPushRegistrationValueChanged {

    /**
     * Holds the switch row first, then the date rows; it is filled only in onPresenterCreated.
     */
    public ObservableArrayList<AItemLeaguePresenter> mItemsDate = new MVPObservableArrayList<>();
    public ObservableString mTitle = new ObservableString();
    private MVPEventEmitter<IPushRegistrationValueChanged> mPushRegistrationValueChangedMVPEventEmitter = MVPEventEmitter.create(IPushRegistrationValueChanged.class);

    @MVPInject
    private IPushModule mPushModule;

    @MVPInject
    private ITrackingModule mTrackingModule;

    @MVPInject
    private IPushLogic mPushLogic;

    @MVPInject
    private ISettingsModule mSettingsModule;

    private static final String TAG = ListDatesPresenter.class.getSimpleName();
    @Nullable
    private IPushData mPushData;
    @Nullable
    private PushResultModel mPushResultModel;
    /**
     * Points at the switch row added last; it is read by navigation and by both request callbacks.
     */
    private ItemAllLeaguesPresenter mItemAllLeaguesPresenter;
    private static final int PUSH_LOADER_ID = 10;

    public ListDatesPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IPushData pushData, @Nullable PushResultModel pushResultModel) {
        super(navigationHandler);
        this.mPushData = pushData;
        this.mPushResultModel = pushResultModel;
    }

    public ListDatesPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IFragmentNavigationHandler fragmentNavigationHandler) {
        super(navigationHandler, fragmentNavigationHandler);
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
        // The title stays unset when no league data was passed, as with the second constructor.
        if (mPushData != null) {
            mTitle.set(mPushData.getText());
        }

        // The list is built only while it holds at most one entry; once date rows exist, a
        // repeated creation leaves it as it is.
        if (mItemsDate.size() <= 1) {
            if (mPushResultModel != null && !mPushResultModel.getSubscriptions().isEmpty()) {
                for (PushSubscriptionModel model : mPushResultModel.getSubscriptions()) {
                    if (mPushData != null) {
                        // A subscription matches when its content type equals the league type
                        // ignoring case and its content id, parsed with Integer.valueOf, equals
                        // the league id: ("league", "42") matches type LEAGUE with id 42. A
                        // non-numeric content id throws NumberFormatException here. Each match
                        // adds its own switch row.
                        if (model.getContentType().equalsIgnoreCase(mPushData.getType()) && mPushData.getId() == Integer.valueOf(model.getContentId())) {
                            mItemAllLeaguesPresenter = new ItemAllLeaguesPresenter(true);
                            mItemsDate.add(mItemAllLeaguesPresenter);
                        }
                    }
                }
            }
            // With no match the list is still empty, so one switch row set to off is added before
            // the date rows.
            if (mItemsDate.isEmpty()) {
                mItemAllLeaguesPresenter = new ItemAllLeaguesPresenter(false);
                mItemsDate.add(mItemAllLeaguesPresenter);
            }
            if (mPushData != null) {
                for (IPushChildren pushChildren : mPushData.getChildren()) {
                    mItemsDate.add(new ItemDatesPresenter(pushChildren));
                }
            }
        }
    }

    @Override
    public void navigateToListOfDates(IPushData pushData) {}

    @Override
    public void navigateToListOfGames(IPushChildren pushChildren) {
        FragmentListTimes fragmentListTimes = new FragmentListTimes();
        Bundle arguments = new Bundle();
        arguments.putParcelable(GoalAlarmUtils.SPORT_DATA_PARCELABLE, new ChildrenModel(pushChildren));
        // mPushResultModel is put in as it is and may be null when the first constructor got null.
        arguments.putParcelable(GoalAlarmUtils.SPORT_DATA_SUBSCRIPTION_PARCELABLE, mPushResultModel);
        arguments.putBoolean(GoalAlarmUtils.SPORT_DATA_LEAGUE_SUBSCRIBED, mItemAllLeaguesPresenter.getValue());
        arguments.putString(GoalAlarmUtils.SPORT_DATA_LEAGUE_TITLE, mTitle.get());
        fragmentListTimes.setArguments(arguments);
        navigateTo(fragmentListTimes);
    }

    @Override
    public void onPushRegistrationChanged(@Nullable ItemTimesPresenter itemTimesPresenter, String contentType,
                                          String contentId, boolean active) {
        // Nothing happens without a context or league data. The event's item, type and id are not
        // used: the request always targets the league's own type and id.
        if (getContext() != null && mPushData != null) {
            if (mItemAllLeaguesPresenter != null) {
                // The switch is disabled while the request runs; handleResult enables it again on
                // success and on error.
                mItemAllLeaguesPresenter.mSwitchActive.set(false);
            }
            if (active) {
                // Success passes on the call's boolean, and an exception counts as a failure; both
                // reach handleResult with add set to true.
                doInBackground(PUSH_LOADER_ID, () ->
                        mPushModule.registerBreakingPush(getContext(), mPushLogic, mSettingsModule, mPushData.getType(), String.valueOf(mPushData.getId())))
                        .addOnSuccess(aBoolean -> handleResult(true, aBoolean))
                        .addOnError(throwable -> {
                            Log.e(TAG, "error on register push occurred");
                            handleResult(true, false);
                        }).execute();
            } else {
                // Mirrors the register path with add false, so a failed unregister puts the switch
                // back to on.
                doInBackground(PUSH_LOADER_ID, () ->
                        mPushModule.unRegisterBreakingPush(getContext(), mPushLogic, mSettingsModule, mPushData.getType(), String.valueOf(mPushData.getId())))
                        .addOnSuccess(aBoolean -> handleResult(false, aBoolean))
                        .addOnError(throwable -> {
                            Log.e(TAG, "error on register push occurred");
                            handleResult(false, false);
                        }).execute();
            }
        }
    }

    public void trackScreen() {
        // Example: title "3. Liga" loses its dots to "3 Liga", whitespace runs become underscores
        // giving "3_Liga", then lowercasing gives "3_liga", so .name is "ligen.3_liga" and .title
        // is "Ligen > 3. Liga". A null title yields "ligen.null" and "Ligen > null".
        String name = mTitle.get();
        if (name != null) {
            name = name.replaceAll("\\.", "").replaceAll("\\s+", "_").toLowerCase();
        }

        Map<String, String> customDimensions = new HashMap<>();
        customDimensions.put(".name", "ligen." + name);
        customDimensions.put(".title", "Ligen > " + mTitle.get());

        TrackingInfo trackingData = new TrackingInfo((IAtiConfig) null, customDimensions);
        mTrackingModule.trackAction(trackingData, TrackingEventType.GOAL_ALERT);
    }

    /**
     * add tells which request ran. On success the local subscription list follows it; on failure
     * an error toast is shown and the switch shows the stored state again.
     */
    private void handleResult(boolean add, boolean success) {
        if (mPushData != null) {
            if (mItemAllLeaguesPresenter != null) {
                mItemAllLeaguesPresenter.mSwitchActive.set(true);
            }
            if (success && add && mPushResultModel != null) {
                // Keeping the list in step means the model later handed to the times screen
                // reflects the change.
                mPushResultModel.getSubscriptions().add(new PushSubscriptionModel(mPushData.getType(), String.valueOf(mPushData.getId())));
            } else if (success && mPushResultModel != null) {
                // Removal finds the entry through PushSubscriptionModel equality; with no equal
                // entry the list stays unchanged.
                mPushResultModel.getSubscriptions().remove(new PushSubscriptionModel(mPushData.getType(), String.valueOf(mPushData.getId())));
            }
            if (!success && getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(add ? R.string.settings_breaking_push_error_register : R.string.settings_breaking_push_error_unregister), Toast.LENGTH_SHORT).show();
                // Writing the field directly skips setValue, so no new event fires. A failed
                // register (add true) puts the value back to false and a failed unregister puts it
                // back to true, and the change notification lets the bound switch show it.
                mItemAllLeaguesPresenter.mValue = !add;
                mItemAllLeaguesPresenter.notifyPropertyChanged(BR.value);
            }
        }
    }
}
