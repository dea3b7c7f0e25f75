/*
 * A child-stack screen for audio and video settings. getInstance prepares the arguments and title;
 * onCreateView binds the layout to a MediaSettingsPresenter.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.core.databinding.FragmentMediaSettingsBinding;
import de.cyvevia.framework.presenter.MediaSettingsPresenter;

public class MediaSettingsFragment extends ALowLevelFragment<MediaSettingsPresenter> {

    public static MediaSettingsFragment getInstance(@NonNull Context context) {
        MediaSettingsFragment fragment = new MediaSettingsFragment();
        // Must come before setTitle, because setTitle copies the title into the arguments only
        // when they exist. In the reverse order, the title would live only in the field and the
        // saved state.
        fragment.setArguments(new Bundle());
        fragment.setTitle(context.getString(R.string.settings_group_title_audio_video));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMediaSettingsBinding binding = FragmentMediaSettingsBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        return binding.getRoot();
    }

    @Override
    public MediaSettingsPresenter createPresenter() {
        return new MediaSettingsPresenter(this);
    }
}
