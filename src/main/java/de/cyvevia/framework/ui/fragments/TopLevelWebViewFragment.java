/*
 * A top-level screen wrapping a single WebViewFragment in web_view_container. start stores the url
 * in the arguments, and onViewCreated hands those same arguments to the child once. Back handling
 * asks the child whether its web view can go back; otherwise the screen removes itself from the
 * activity. navigateBack and onNavigateBack follow the same rule, and navigateBack reports the
 * press as handled except when it delegates to the child.
 */
package de.cyvevia.framework.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.TopLevelWebViewPresenter;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.databinding.FragmentTopLevelWebViewBinding;

public class TopLevelWebViewFragment
        extends ATopLevelFragment<TopLevelWebViewPresenter>
        implements TopLevelWebViewPresenter.IViewInteraction {

    public static TopLevelWebViewFragment start(String url) {
        Bundle arguments = new Bundle();
        // The child WebViewFragment receives this bundle in onViewCreated.
        arguments.putString("bundle.arg.url", url);

        TopLevelWebViewFragment fragment = new TopLevelWebViewFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public TopLevelWebViewPresenter createPresenter() {
        return new TopLevelWebViewPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTopLevelWebViewBinding binding = FragmentTopLevelWebViewBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation the child manager already holds the restored child, so adding another
        // would stack a duplicate.
        if (fragmentManager.findFragmentById(R.id.web_view_container) != null) {
            return;
        }
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(getArguments());

        fragmentManager.beginTransaction()
                .add(R.id.web_view_container, fragment)
                .commit();
    }


    @Override
    protected int getContentContainerId() {
        return R.id.web_view_container;
    }

    @Override
    public void onNavigateBack() {
        // The cast requires the container to hold a WebViewFragment or nothing.
        WebViewFragment fragment = (WebViewFragment)getChildFragmentManager().findFragmentById(R.id.web_view_container);

        if(fragment != null) {
            if (fragment.canWebViewGoBack()) {
                fragment.navigateBack();
            } else {
                // When the web view has no history, back closes this whole screen.
                onClose();
            }
        }
    }

    @Override
    public boolean navigateBack() {
        WebViewFragment fragment = (WebViewFragment)getChildFragmentManager().findFragmentById(R.id.web_view_container);

        if(fragment != null) {
            if (fragment.canWebViewGoBack()) {
                return fragment.navigateBack();
            } else {
                onClose();
            }
        }

        // Returns true when there is no child and after onClose; only the web-view case passes on
        // the child's result.
        return true;
    }

    @Override
    public void onClose() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Removes only this fragment, using the activity's manager because this fragment
            // belongs to it rather than to a child manager.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public boolean canNavigateBack() {
        WebViewFragment fragment = (WebViewFragment)getChildFragmentManager().findFragmentById(R.id.web_view_container);

        // Falls back to the base counter when no child is present.
        return fragment != null ? fragment.canWebViewGoBack() : super.canNavigateBack();
    }
}
