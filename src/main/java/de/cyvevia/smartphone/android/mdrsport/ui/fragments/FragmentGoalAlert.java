/*
 * Top-level goal alert screen that binds its presenter to the layout and shows a new league list
 * in its child content container. Screen tracking runs for the league list on the first start.
 * After that it runs for whichever ITrackable child fills the container each time the child back
 * stack changes.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentGoalAlertBinding;
import de.cyvevia.smartphone.android.mdrsport.presenter.GoalAlertPresenter;
import de.cyvevia.smartphone.android.mdrsport.ui.utils.ITrackable;

public class FragmentGoalAlert extends ATopLevelFragment<GoalAlertPresenter> {

    private boolean mFirstStart = true;
    private boolean mBackStackListenerAdded = false;

    @Nullable
    @Override
    public View onCreateView( @NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        // onCreateView can run again on the same instance when its view is rebuilt, so this flag
        // keeps a single back-stack listener registered.
        if ( !mBackStackListenerAdded ) {
            mBackStackListenerAdded = true;
            getChildFragmentManager().addOnBackStackChangedListener( () -> {
                Fragment f = getChildFragmentManager().findFragmentById( getContentContainerId() );
                if( f instanceof ITrackable ) {
                    ( (ITrackable) f ).trackScreen();
                }
            } );
        }

        FragmentGoalAlertBinding binding = FragmentGoalAlertBinding.inflate(inflater);
        binding.setPresenter( mPresenter );
        FragmentListLeagues fragmentListLeagues = (FragmentListLeagues) getListLeague();
        // Each view creation replaces the container content with a fresh league list. The commit
        // that tolerates state loss avoids an exception if the state was already saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace( getContentContainerId(), fragmentListLeagues )
                .commitAllowingStateLoss();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The initial replace is not added to the back stack, so the listener does not fire for
        // it, and the first screen is tracked here once per instance. The cast assumes the
        // container holds the league list.
        if ( mFirstStart ) {
            FragmentListLeagues f = (FragmentListLeagues) getChildFragmentManager().findFragmentById( getContentContainerId() );
            f.trackScreen();
            mFirstStart = false;
        }
    }

    private ALowLevelFragment<? extends BaseFragmentPresenter> getListLeague() {
        return new FragmentListLeagues();
    }

    @Override
    public GoalAlertPresenter createPresenter() {
        return new GoalAlertPresenter(this);
    }

    @Override
    protected int getContentContainerId() {
        return R.id.listContent;
    }
}
