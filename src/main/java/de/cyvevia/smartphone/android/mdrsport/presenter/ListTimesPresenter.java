/*
 * Builds a list of push switches for the children of one date group and sends register or
 * unregister requests when a switch changes. The constructor turns each push child into an
 * ItemTimesPresenter whose starting state comes from the given result model. Dependencies are
 * injected in onPresenterCreated, which must run before any request or tracking call. Each toggle
 * disables the item's switch and runs a background request under a fresh loader id. handleResult
 * then re-enables the switch, updates the local subscription set or rolls the switch back, and
 * counts the request as finished.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.databinding.ObservableArrayList;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.push.IPushChild;
import de.cyvevia.framework.models.push.IPushChildren;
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
import de.cyvevia.smartphone.android.mdrsport.model.PushResultModel;
import de.cyvevia.smartphone.android.mdrsport.model.PushSubscriptionModel;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.IPushRegistrationValueChanged;

import java.util.HashMap;
import java.util.Map;

public class ListTimesPresenter extends BaseFragmentPresenter implements IPushRegistrationValueChanged {
    private static final String TAG = ListTimesPresenter.class.getSimpleName();
    /**
     * Base loader id. Request ids count upward from here and fall back to it when mRunningRequests
     * reaches zero.
     */
    private static final int PUSH_LOADER_ID = 10;

    public ObservableArrayList<ItemTimesPresenter> mItemsTime = new MVPObservableArrayList<>();
    public ObservableString mTitle = new ObservableString();

    @MVPInject
    private IPushModule mPushModule;
    @MVPInject
    private IPushLogic mPushLogic;
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private ITrackingModule mTrackingModule;

    private int mLoaderId = PUSH_LOADER_ID;
    /**
     * Number of register or unregister requests started but not yet passed through handleResult.
     */
    private int mRunningRequests;
    @MVPIncludeToState @Nullable private String mLeagueTitle;
    /**
     * Subscription set that the constructor reads for starting switch states and that handleResult
     * edits after successful requests. When it is null, neither happens.
     */
    @Nullable private PushResultModel mPushResultModel;

    public ListTimesPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IPushChildren pushChildren, @Nullable PushResultModel pushResultModel, boolean subscribeToAll, String leagueTitle) {
        super(navigationHandler);

        mPushResultModel = pushResultModel;
        mLeagueTitle = leagueTitle;

        // With no children, both the list and the title stay empty.
        if (pushChildren != null) {
            mTitle.set(pushChildren.getDate());
            for (IPushChild time : pushChildren.getChild()) {

                // In subscribe-to-all mode every child gets true and false as its flags, and the
                // result model is not consulted.
                if (subscribeToAll) {
                    mItemsTime.add(new ItemTimesPresenter(time, true, false));
                } else {
                    boolean subscribeActive = false;
                    // Otherwise a child counts as subscribed when contains finds a
                    // PushSubscriptionModel built from its type and its numeric id as a string.
                    // For example, an id of 42 is looked up as "42".
                    if (mPushResultModel != null && mPushResultModel.getSubscriptions().contains(new PushSubscriptionModel(time.getType(), String.valueOf(time.getId())))) {
                        subscribeActive = true;
                    }
                    mItemsTime.add(new ItemTimesPresenter(time, subscribeActive, true));
                }

            }
        }
    }

    /**
     * No entries, title or result model. With mPushResultModel null, handleResult keeps no local
     * subscription set.
     */
    public ListTimesPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IFragmentNavigationHandler fragmentNavigationHandler) {
        super(navigationHandler, fragmentNavigationHandler);
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();

        // Injection needs a context. Without one, the injected modules stay unset.
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
    }

    @Override
    public void onPushRegistrationChanged(@Nullable ItemTimesPresenter itemTimesPresenter, String type, String id, boolean registerOrUnregister) {
        // With no context the toggle is ignored entirely, so neither the counters nor the switch
        // state change.
        if (getContext() != null) {
            // Each request gets its own loader id, and handleResult resets the ids once no request
            // is running. For example, starting at 10, a first toggle runs as 11 and a second
            // toggle made before it finishes runs as 12.
            mLoaderId++;
            mRunningRequests++;

            if (itemTimesPresenter != null) {
                // The switch is disabled while the request runs, so it cannot be toggled again
                // until handleResult re-enables it.
                itemTimesPresenter.mSwitchActive.set(false);
            }

            if (registerOrUnregister) {
                doInBackground(mLoaderId, () ->
                        mPushModule.registerBreakingPush(this.getContext(), mPushLogic, mSettingsModule, type, id))
                        .addOnSuccess(success -> handleResult(itemTimesPresenter, registerOrUnregister, success, type, String.valueOf(id)))
                        .addOnError(throwable -> {
                            Log.e(TAG, "error on register push occured");
                            // An error is handled as an unsuccessful result, so the switch is
                            // still re-enabled and reverted and the request counter still drops.
                            handleResult(itemTimesPresenter, registerOrUnregister, false, type, String.valueOf(id));
                        })
                        .execute();
            } else {
                doInBackground(mLoaderId, () ->
                        mPushModule.unRegisterBreakingPush(this.getContext(), mPushLogic, mSettingsModule, type, id))
                        .addOnSuccess(success -> handleResult(itemTimesPresenter, registerOrUnregister, success, type, String.valueOf(id)))
                        .addOnError(throwable -> {
                            Log.e(TAG, "error on register push occured");
                            handleResult(itemTimesPresenter, registerOrUnregister, false, type, String.valueOf(id));
                        })
                        .execute();
            }
        }
    }

    /**
     * On success the local subscription set follows
     * the requested action. On failure a toast appears and the switch value is flipped back.
     */
    private void handleResult(@Nullable ItemTimesPresenter itemTimesPresenter, boolean registerOrUnregister, boolean success, String type, String id) {
        // The item-specific steps need the item, but the request counter below is updated either
        // way.
        if (itemTimesPresenter != null) {
            itemTimesPresenter.mSwitchActive.set(true);

            if (success && registerOrUnregister && mPushResultModel != null) {
                mPushResultModel.getSubscriptions().add(new PushSubscriptionModel(type, id));
            } else if (success && mPushResultModel != null) {
                mPushResultModel.getSubscriptions().remove(new PushSubscriptionModel(type, id));
            }
            if (!success && getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(registerOrUnregister ? R.string.settings_breaking_push_error_register : R.string.settings_breaking_push_error_unregister), Toast.LENGTH_SHORT).show();
                // revert the switch since the request failed, without sending a new request
                itemTimesPresenter.mValue = !itemTimesPresenter.getValue();
                // mValue is set directly rather than through a setter, so notifying the bound
                // value property is what refreshes the switch.
                itemTimesPresenter.notifyPropertyChanged(BR.value);
            }
        }
        mRunningRequests--;
        // The id returns to the base only after the last outstanding request finishes, so requests
        // that overlap never share an id.
        if (mRunningRequests == 0) {
            mLoaderId = PUSH_LOADER_ID;
        }
    }

    /**
     * Sends a goal-alert tracking action built from the league title and the date title.
     */
    public void trackScreen() {
        String tagValue = mLeagueTitle;
        if (tagValue != null) {
            // Dots are removed, runs of whitespace become underscores and the result is
            // lowercased. For example, "2. Liga Nord" becomes "2_liga_nord", which gives the name
            // "ligen.2_liga_nord.tag".
            tagValue = tagValue.replaceAll("\\.", "").replaceAll("\\s+", "_").toLowerCase();
        }

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(".name", "ligen." + tagValue + ".tag");
        // The title uses the league title unchanged, for example "Ligen > 2. Liga Nord > "
        // followed by mTitle.
        dataMap.put(".title", "Ligen > " + mLeagueTitle + " > " + mTitle.get());

        // No ATI config object is passed, so only the data map travels with the event.
        mTrackingModule.trackAction(new TrackingInfo((IAtiConfig) null, dataMap), TrackingEventType.GOAL_ALERT);
    }
}
