/*
 * A top-level screen that inflates its data-bound contact layout and gives the binding a
 * ContactPresenter created with this fragment as its view.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.databinding.FragmentContactBinding;
import de.cyvevia.framework.presenter.ContactPresenter;

public class ContactFragment extends ATopLevelFragment<ContactPresenter> {

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected int getContentContainerId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root is not attached here; the fragment framework
        // attaches the returned view.
        FragmentContactBinding binding = FragmentContactBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        return binding.getRoot();

    }
}
