/*
 * Shows a list of times through a data-bound presenter and passes screen tracking on to it. The
 * presenter is built from fragment arguments holding the push children data, its subscription,
 * whether the league is subscribed and the league title, all under GoalAlarmUtils keys.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListTimesBinding;
import de.cyvevia.smartphone.android.mdrsport.model.PushResultModel;
import de.cyvevia.smartphone.android.mdrsport.presenter.ListTimesPresenter;
import de.cyvevia.smartphone.android.mdrsport.ui.utils.ITrackable;
import de.cyvevia.smartphone.android.mdrsport.utils.GoalAlarmUtils;

public class FragmentListTimes extends ALowLevelFragment<ListTimesPresenter> implements ITrackable {

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        FragmentListTimesBinding binding = FragmentListTimesBinding.inflate( inflater );
        binding.setPresenter( mPresenter );

        return binding.getRoot();
    }

    @Override
    public ListTimesPresenter createPresenter() {
        Bundle args = getArguments();
        // Missing keys fall back to defaults: the parcelables come back null, the subscribed flag
        // false and the title an empty string. Without any arguments, the two-argument constructor
        // receives this fragment twice.
        if ( args != null ) {
            final IPushChildren sportData = args.getParcelable( GoalAlarmUtils.SPORT_DATA_PARCELABLE );
            final PushResultModel sportDataSubscription = args.getParcelable( GoalAlarmUtils.SPORT_DATA_SUBSCRIPTION_PARCELABLE );
            final boolean isLeagueSubscribed = args.getBoolean( GoalAlarmUtils.SPORT_DATA_LEAGUE_SUBSCRIBED, false );
            final String leagueTitle = args.getString( GoalAlarmUtils.SPORT_DATA_LEAGUE_TITLE, "" );
            return new ListTimesPresenter( this, sportData, sportDataSubscription, isLeagueSubscribed, leagueTitle );
        }
        return new ListTimesPresenter( this, this );
    }

    @Override
    public void trackScreen() {
        // Reached from FragmentGoalAlert's back-stack listener when this fragment is the current
        // content.
        mPresenter.trackScreen();
    }
}
