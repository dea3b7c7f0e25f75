/*
 * A top-level screen whose children are placed in its content_container view. Its presenter comes
 * from PresenterFactory, and onCreateView binds that presenter to the settings layout.
 */
package de.cyvevia.framework.ui.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;
import de.cyvevia.framework.presenter.factory.PresenterFactory;

public class SettingsFragment extends ATopLevelFragment<SettingsFragmentPresenter> {

    private static final String TAG = SettingsFragment.class.getSimpleName();

    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new ProgressDialog is created each time the view is created.
        progressDialog = new ProgressDialog(getActivity());
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);
        // findBinding returns the binding that bind attached to root.
        binding = DataBindingUtil.findBinding(root);

        binding.setVariable(BR.presenter, mPresenter);
        return binding.getRoot();
    }

    @Override
    protected int getContentContainerId() { return R.id.content_container; }

    @Override
    public SettingsFragmentPresenter createPresenter() {
        return PresenterFactory.createSettingsFragmentPresenter(this);
    }
}
