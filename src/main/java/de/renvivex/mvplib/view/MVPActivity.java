package de.renvivex.mvplib.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * An activity hosting a presenter: creates it in onCreate and forwards its own life cycle to it.
 *
 * @param <T> the presenter
 */
public abstract class MVPActivity<T extends MVPPresenter> extends AppCompatActivity {
    protected T mPresenter;

    /**
     * Called in onCreate, before the presenter restores its state and is initialized.
     */
    public abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.onRestoreInstance(savedInstanceState);
        mPresenter.init(this, getSupportLoaderManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.initLoaders();
        mPresenter.registerOnEventManager();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPresenter.unregisterFromEventManager();
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onHostDestroyed();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
