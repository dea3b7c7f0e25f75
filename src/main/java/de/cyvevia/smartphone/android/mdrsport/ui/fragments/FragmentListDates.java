/*
 * Shows a list of dates through a data-bound presenter and passes screen tracking on to it. The
 * presenter is built from the fragment arguments, which carry the sport data and its subscription
 * under the GoalAlarmUtils keys.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListDatesBinding;
import de.cyvevia.smartphone.android.mdrsport.model.PushResultModel;
import de.cyvevia.smartphone.android.mdrsport.presenter.ListDatesPresenter;
import de.cyvevia.smartphone.android.mdrsport.ui.utils.ITrackable;
import de.cyvevia.smartphone.android.mdrsport.utils.GoalAlarmUtils;

public class FragmentListDates extends ALowLevelFragment<ListDatesPresenter> implements ITrackable {

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        FragmentListDatesBinding binding = FragmentListDatesBinding.inflate( inflater );
        binding.setPresenter( mPresenter );

        return binding.getRoot();
    }

    @Override
    public ListDatesPresenter createPresenter() {
        Bundle args = getArguments();
        // With arguments, both parcelables are read under the shared keys, and either may be null
        // if its key is missing. Without arguments, the two-argument constructor is used with this
        // fragment passed twice.
        if( args != null ) {
            final IPushData sportData = args.getParcelable( GoalAlarmUtils.SPORT_DATA_PARCELABLE );
            final PushResultModel sportDataSubscription = args.getParcelable( GoalAlarmUtils.SPORT_DATA_SUBSCRIPTION_PARCELABLE );
            return new ListDatesPresenter( this, sportData, sportDataSubscription );
        }
        return new ListDatesPresenter( this, this );
    }

    @Override
    public void trackScreen() {
        // Reached from FragmentGoalAlert's back-stack listener when this fragment fills its
        // content container.
        mPresenter.trackScreen();
    }
}
