/*
 * Base for screens pushed into a top-level fragment's child stack. It forwards navigation requests
 * up to the hosting activity if that activity handles navigation. It keeps a title that survives
 * recreation through the arguments bundle and the saved state. It also fires a one-shot listener
 * when its own transaction animation ends. The parent hands that listener in through
 * setOnChildFragmentTransactionAnimationEndListener before committing the transaction, so it is in
 * place by the time onCreateAnimation runs.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.renvivex.mvplib.view.MVPFragment;
import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.util.AAnimationEndListener;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.IOnAnimationEndListener;

public abstract class ALowLevelFragment<T extends BaseFragmentPresenter> extends MVPFragment<T> implements INavigationHandler, IFragmentNavigationHandler {
    private static final String TAG = ALowLevelFragment.class.getSimpleName();

    /**
     * The key is prefixed with this class's simple name, giving
     * "ALowLevelFragment.top.level.title", so it differs from the key ATopLevelFragment builds.
     */
    private static final String BUNDLE_EXTRA_TITLE = TAG + ".top.level.title";

    private String mTitle;

    private IOnAnimationEndListener mOnFragmentTransactionAnimationEndListener = null;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        try {
            // A nextAnim of 0 names no resource, so loading throws NotFoundException. That case is
            // logged below and returns null, so no custom animation is used.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (animation != null) {
                animation.setAnimationListener(new AAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mOnFragmentTransactionAnimationEndListener != null) {
                            mOnFragmentTransactionAnimationEndListener.onAnimationEnd(animation);
                            // The listener is cleared after its first call, so it reacts only to
                            // the first animation that ends, not to later exit or pop animations.
                            mOnFragmentTransactionAnimationEndListener = null;
                        }
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Error while loading fragment animation", e);
        }
        return animation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title already set before onCreate, for example by a factory method, takes precedence
        // over the saved one.
        if (savedInstanceState != null && mTitle == null) {
            mTitle = savedInstanceState.getString(BUNDLE_EXTRA_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTitle != null) {
            outState.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
    }

    @Override
    public void navigateTo(@NonNull ALowLevelFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the activity is absent or is not an INavigationHandler, the request is dropped.
        if (activity instanceof INavigationHandler) {
            ((INavigationHandler) activity).navigateTo(fragment);
        }
    }

    @Override
    public boolean navigateBack() {
        FragmentActivity activity = getActivity();
        // Yields false when there is no activity or it cannot navigate, so the caller knows the
        // back press was not consumed.
        return activity instanceof INavigationHandler && ((INavigationHandler) activity).navigateBack();
    }

    @Override
    public void setOnChildFragmentTransactionAnimationEndListener(@Nullable IOnAnimationEndListener listener) {
        mOnFragmentTransactionAnimationEndListener = listener;
    }

    /**
     * Looks up the title in order: field, then arguments, then "". The arguments lookup can still
     * return null if the key was never stored.
     */
    public String getTitle() {
        if (mTitle != null) {
            return mTitle;
        }

        final Bundle args = getArguments();
        if (args != null) {
            return args.getString(BUNDLE_EXTRA_TITLE);
        }

        return "";
    }

    public void setTitle(String title) {
        mTitle = title;

        // Copied into the arguments so the title outlives recreation. Without arguments the field
        // and the saved instance state hold it.
        final Bundle args = getArguments();
        if (args != null) {
            args.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
    }
}
