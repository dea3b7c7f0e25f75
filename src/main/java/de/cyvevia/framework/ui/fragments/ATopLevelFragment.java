/*
 * Base for screens that host a stack of ALowLevelFragment children in their own container.
 * navigateTo replaces the container content with a child, adds it to the child back stack with
 * fixed animations and counts it; navigateBack and clearStack pop children again. mChildCount
 * tracks the stack depth and is saved across recreation, and each change is reported to an
 * ABaseActivity host, which is also told on every resume. The title lives in the field, the
 * arguments and the saved state. One listener is handed to each child before its transaction, and
 * another fires once when this fragment's own animation ends.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.renvivex.mvplib.view.MVPFragment;
import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.sharedinterfaces.R;
import de.cyvevia.framework.ui.activities.ABaseActivity;
import de.cyvevia.framework.util.AAnimationEndListener;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.IOnAnimationEndListener;

public abstract class ATopLevelFragment<T extends BaseFragmentPresenter> extends MVPFragment<T> implements INavigationHandler, IFragmentNavigationHandler {
    private static final String TAG = ATopLevelFragment.class.getSimpleName();

    /**
     * Resolves to "ATopLevelFragment.top.level.title", which is not the key ALowLevelFragment
     * uses.
     */
    private static final String BUNDLE_EXTRA_TITLE = TAG + ".top.level.title";
    private static final String BUNDLE_EXTRA_CHILD_COUNT = TAG + ".top.level.child.count";

    private String mTitle;

    /**
     * Rises by one per navigateTo, falls by one per successful pop and never goes below zero;
     * clearStack resets it.
     */
    private int mChildCount = 0;
    private IOnAnimationEndListener mOnChildFragmentTransactionAnimationEndListener = null;
    private IOnAnimationEndListener mOnFragmentTransactionAnimationEndListener = null;

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).onFragmentResumed(this);
        }

        // Re-applies the title from the arguments on each resume. setTitle writes it back to the
        // same bundle, keeping field and arguments in step.
        final Bundle args = getArguments();
        if (args != null) {
            final String title = args.getString(BUNDLE_EXTRA_TITLE);
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when zero, so a restored fragment always finds the key.
        outState.putInt(BUNDLE_EXTRA_CHILD_COUNT, mChildCount);
        if (mTitle != null) {
            outState.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null on first creation. The title and child count saved by onSaveInstanceState are
        // restored here.
        if (savedInstanceState != null) {
            // If the key is missing, the current count is kept instead of being reset to zero.
            mChildCount = savedInstanceState.getInt(BUNDLE_EXTRA_CHILD_COUNT, mChildCount);
            final String title = savedInstanceState.getString(BUNDLE_EXTRA_TITLE);
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // Carries an already-set, non-empty title into the new bundle. For example, after
        // setTitle("News"), setArguments(b) puts "News" into b; an empty title is not copied.
        if (args != null && !TextUtils.isEmpty(mTitle)) {
            args.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
        super.setArguments(args);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        try {
            // A nextAnim of 0 throws NotFoundException here; that case is logged and null is
            // returned.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (animation != null) {
                animation.setAnimationListener(new AAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mOnFragmentTransactionAnimationEndListener != null) {
                            mOnFragmentTransactionAnimationEndListener.onAnimationEnd(animation);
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

    /**
     * Id of the view in this fragment's layout where navigateTo places children.
     */
    protected abstract int getContentContainerId();

    /**
     * Writes into the caller's bundle, not this fragment's arguments, and stores mTitle even when
     * it is null, unlike setArguments.
     */
    public void updateArguments(Bundle args) {
        if (args != null) {
            args.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
    }

    /**
     * Answers from the counter rather than asking the FragmentManager.
     */
    public boolean canNavigateBack() {
        return mChildCount > 0;
    }

    @Override
    public boolean navigateBack() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Short-circuits so popBackStackImmediate runs only when an entry exists. When there is
        // nothing to pop, false is returned so the caller can handle back itself.
        boolean transactionPopped = fragmentManager != null
                && fragmentManager.getBackStackEntryCount() > 0
                && getChildFragmentManager().popBackStackImmediate();

        if (transactionPopped) {
            decrementChildCounter();
            notifyOnChildFragmentStackChanged();
        }

        return transactionPopped;
    }

    @Override
    public void navigateTo(@NonNull ALowLevelFragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Passed on before the commit, so the child's onCreateAnimation already sees it when the
        // transaction animates.
        fragment.setOnChildFragmentTransactionAnimationEndListener(mOnChildFragmentTransactionAnimationEndListener);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without an exception.
        // The back-stack entry is named after the child's simple class name.
        fragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.low_level_fragment_enter,
                        R.anim.low_level_fragment_exit,
                        R.anim.low_level_fragment_pop_enter,
                        R.anim.low_level_fragment_pop_exit)
                .replace(getContentContainerId(), fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();

        // Counted right after commit. The commit is scheduled rather than run at once, so the
        // count can lead the real stack briefly.
        mChildCount++;
        notifyOnChildFragmentStackChanged();
    }

    @Override
    public void setOnChildFragmentTransactionAnimationEndListener(@Nullable IOnAnimationEndListener listener) {
        mOnChildFragmentTransactionAnimationEndListener = listener;
    }

    public void setOnFragmentTransactionAnimationEndListener(@Nullable IOnAnimationEndListener listener) {
        mOnFragmentTransactionAnimationEndListener = listener;
    }

    public void clearStack() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // popBackStackImmediate runs synchronously, so each pass lowers getBackStackEntryCount
        // until the loop ends.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
        mChildCount = 0;
        notifyOnChildFragmentStackChanged();
    }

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

        // Mirrors the title into the arguments when they exist, so it survives recreation.
        final Bundle args = getArguments();
        if (args != null) {
            args.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }
    }

    private void notifyOnChildFragmentStackChanged() {
        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).onChildFragmentStackChanged();
        }
    }

    private void decrementChildCounter() {
        // Clamped so that extra decrements leave the count at 0 rather than making it negative.
        mChildCount = Math.max(0, mChildCount - 1);
    }
}
