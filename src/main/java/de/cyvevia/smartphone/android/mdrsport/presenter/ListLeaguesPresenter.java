/*
 * Drives the league list: on creation it first fetches the push subscriptions for the stored push
 * token in the background, then, whether that succeeds or fails, fetches the sport data and adds
 * one row per league. The subscriptions, wrapped in a PushResultModel, are kept and handed with
 * the chosen league to the dates screen. mIsLoading starts true and is cleared once this chain
 * ends.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.model.DataModel;
import de.cyvevia.smartphone.android.mdrsport.model.PushResultModel;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.INavigationEvent;
import de.cyvevia.smartphone.android.mdrsport.ui.fragments.FragmentListDates;
import de.cyvevia.smartphone.android.mdrsport.utils.GoalAlarmUtils;

import java.util.HashMap;
import java.util.Map;

public class ListLeaguesPresenter extends BaseFragmentPresenter implements INavigationEvent {

    public ObservableArrayList<ItemLeaguesPresenter> mItemsLeagues = new MVPObservableArrayList<>();
    /**
     * Cleared on every end of the load chain; it stays true if there was no context at creation.
     */
    public ObservableBoolean mIsLoading = new ObservableBoolean(true);
    /**
     * Null until the subscription request ends, so a league clicked before then passes null on.
     */
    private PushResultModel mPushResultModel;

    @MVPInject
    private IPushLogic mPushLogic;

    @MVPInject
    private ITrackingModule mTrackingModule;

    @MVPInject
    private ISettingsModule mSettingsModule;

    /**
     * Separate ids for the sport-data and subscription background jobs.
     */
    private static final int LOADER_ID_DATA_LOAD = 0;
    private static final int PUSH_LOADER_ID = 10;
    private static final String TAG = ListLeaguesPresenter.class.getSimpleName();


    public ListLeaguesPresenter(@Nullable INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    public ListLeaguesPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IFragmentNavigationHandler fragmentNavigationHandler) {
        super(navigationHandler, fragmentNavigationHandler);
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        Context context = getContext();
        // Loading and injection run only with a context and an empty list, so re-creation after
        // rows exist starts no request.
        if (context != null && mItemsLeagues.isEmpty()) {
            MVPInjector.inject(getContext(), this);
            String pushToken = mSettingsModule.getPushToken();
            doInBackground(PUSH_LOADER_ID, () -> mPushLogic.getSubscriptions(pushToken, getContext().getString(R.string.request_app_name)))
                    .addOnSuccess(this::getSubscriptionSuccess)
                    .addOnError(this::getSubscriptionError)
                    .execute();
        }
    }

    @Override
    public void navigateToListOfDates(IPushData pushData) {
        FragmentListDates fragmentListDates = new FragmentListDates();
        Bundle arguments = new Bundle();
        arguments.putParcelable(GoalAlarmUtils.SPORT_DATA_PARCELABLE, new DataModel(pushData));
        // Carries the subscription model so the dates screen can mark the league switch without a
        // new request.
        arguments.putParcelable(GoalAlarmUtils.SPORT_DATA_SUBSCRIPTION_PARCELABLE, mPushResultModel);
        fragmentListDates.setArguments(arguments);
        navigateTo(fragmentListDates);
    }

    @Override
    public void navigateToListOfGames(IPushChildren pushChildren) {}

    public void trackScreen() {
        Map<String, String> customDimensions = new HashMap<>();
        customDimensions.put(".name", "ligen");
        customDimensions.put(".title", "Ligen");

        TrackingInfo trackingData = new TrackingInfo((IAtiConfig) null, customDimensions);
        mTrackingModule.trackAction(trackingData, TrackingEventType.GOAL_ALERT);
    }

    private void onRequestError(Exception ex) {
        mIsLoading.set(false);
        // The exception is not read; any failure, including a null sport-data result, shows the
        // same toast.
        Toast.makeText(getContext(), "Keine Internetverbindung", Toast.LENGTH_LONG).show();
    }

    private void onGetSportData(final IPushSportData result) {
        mIsLoading.set(false);
        if (result == null) {
            onRequestError(null);
            return;
        }
        for (IPushData pushData : result.getData()) {
            mItemsLeagues.add(new ItemLeaguesPresenter(pushData));
        }
    }

    /**
     * Logs; the leagues still load, with no subscriptions known.
     */
    private void getSubscriptionError(Exception error) {
        Log.d(TAG, "Error");
        getSubscriptionSuccess(null);
    }

    private void getSubscriptionSuccess(IPushResultModel result) {
        // Also reached with null from getSubscriptionError, so the model is built either way.
        mPushResultModel = new PushResultModel(result);
        // Only an empty list starts the sport-data load; otherwise the rows already exist and
        // loading simply ends.
        if(mItemsLeagues.isEmpty()) {
            doInBackground(LOADER_ID_DATA_LOAD, () -> mPushLogic.getSportData())
                    .addOnSuccess(this::onGetSportData).addOnError(this::onRequestError).execute();
        } else {
            mIsLoading.set(false);
        }
    }
}
