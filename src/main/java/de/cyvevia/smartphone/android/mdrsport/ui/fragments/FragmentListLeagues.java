/*
 * Shows the list of leagues through a data-bound presenter that needs no arguments.
 * FragmentGoalAlert places it in its content container and calls trackScreen on the first start
 * and after back-stack changes, and this class forwards that call to the presenter.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListLeaguesBinding;
import de.cyvevia.smartphone.android.mdrsport.presenter.ListLeaguesPresenter;
import de.cyvevia.smartphone.android.mdrsport.ui.utils.ITrackable;

public class FragmentListLeagues extends ALowLevelFragment<ListLeaguesPresenter> implements ITrackable {

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        FragmentListLeaguesBinding binding = FragmentListLeaguesBinding.inflate( inflater );
        binding.setPresenter( mPresenter );

        return binding.getRoot();
    }

    @Override
    public ListLeaguesPresenter createPresenter() {
        // Unlike the dates and times lists, this reads no arguments, so the presenter starts the
        // same way every time.
        return new ListLeaguesPresenter( this );
    }

    @Override
    public void trackScreen() {
        mPresenter.trackScreen();
    }
}
