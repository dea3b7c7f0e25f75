/*
 * Base presenter for fragments that passes navigation requests to an optional navigation handler
 * and child-fragment animation listeners to an optional fragment handler. Both handlers are given
 * at construction. Subclasses call navigateTo or navigateBack on themselves; each call is
 * forwarded when a handler is present and ignored otherwise. After onDestroy the navigation
 * handler is dropped, so navigation calls do nothing and navigateBack returns false.
 */
package de.cyvevia.framework.presenter;

import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.IOnAnimationEndListener;

/**
 * Base Presenter for Fragments. Provides hooks for a custom navigation Listener
 */
public class BaseFragmentPresenter extends MVPPresenter implements INavigationHandler, IFragmentNavigationHandler {
    /* ------------------------------------------------------------------- */
    @Nullable
    private INavigationHandler mNavigationListener;
    /**
     * This handler is not cleared in onDestroy, so animation listeners are still forwarded after
     * destruction.
     */
    @Nullable
    private IFragmentNavigationHandler mFragmentNavigationHandler;

    /* ------------------------------------------------------------------- */

    protected BaseFragmentPresenter(@Nullable INavigationHandler listener) {
        // The single-argument form leaves the fragment handler null, so animation listener calls
        // are dropped.
        this(listener, null);
    }

    protected BaseFragmentPresenter(@Nullable INavigationHandler listener, @Nullable IFragmentNavigationHandler nestedFragmentNavigationListener) {
        this.mNavigationListener = listener;
        this.mFragmentNavigationHandler = nestedFragmentNavigationListener;
    }

    /* ------------------------------------------------------------------- */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler so the presenter no longer refers to it. Navigation calls after
        // this do nothing.
        mNavigationListener = null;
    }

    /* ------------------------------------------------------------------- */

    @Override
    public void navigateTo(@Nullable ALowLevelFragment fragment) {
        // A null fragment is ignored rather than passed on.
        if (mNavigationListener != null && fragment != null) {
            mNavigationListener.navigateTo(fragment);
        }
    }

    @Override
    public boolean navigateBack() {
        // Returns false when no handler is set, and otherwise whatever the handler reports.
        return mNavigationListener != null && mNavigationListener.navigateBack();
    }

    @Override
    public void setOnChildFragmentTransactionAnimationEndListener(@Nullable IOnAnimationEndListener listener) {
        if (mFragmentNavigationHandler != null) {
            // A null listener is forwarded unchanged.
            mFragmentNavigationHandler.setOnChildFragmentTransactionAnimationEndListener(listener);
        }
    }
}
