/*
 * A top-level screen that inflates its data-bound layout and gives the binding an AppInfoPresenter
 * created with this fragment as its view.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.databinding.FragmentAppInfoBinding;
import de.cyvevia.framework.presenter.AppInfoPresenter;

public class AppInfoFragment extends ATopLevelFragment<AppInfoPresenter> {
    @Override
    public AppInfoPresenter createPresenter() {
        return new AppInfoPresenter(this);
    }

    @Override
    protected int getContentContainerId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAppInfoBinding binding = FragmentAppInfoBinding.inflate(inflater);
        // The presenter is set on the binding before the root is returned, so the layout's bound
        // expressions can reach it.
        binding.setPresenter(mPresenter);
        return binding.getRoot();
    }
}
