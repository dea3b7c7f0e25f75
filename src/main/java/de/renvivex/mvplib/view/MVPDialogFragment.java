package de.renvivex.mvplib.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * A dialog fragment hosting a presenter: creates it in onCreate (so it exists in onCreateView),
 * initializes it once the view exists (the views hand it what it needs in onCreateView) and forwards
 * its own life cycle to it.
 *
 * @param <T> the presenter
 */
public abstract class MVPDialogFragment<T extends MVPPresenter> extends DialogFragment {
    protected T mPresenter;

    /**
     * Called in onCreate, before the presenter restores its state; it is initialized with the
     * activity and the fragment's loader manager in onActivityCreated.
     */
    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.onRestoreInstance(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getActivity(), getLoaderManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.initLoaders();
        mPresenter.registerOnEventManager();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mPresenter.unregisterFromEventManager();
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mPresenter.onHostDestroyed();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
