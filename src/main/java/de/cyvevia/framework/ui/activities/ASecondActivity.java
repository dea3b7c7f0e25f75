package de.cyvevia.framework.ui.activities;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Intermediate generic base class for secondary-level activities.
 * <p>
 * The activity presents a single top-level content fragment. Once the activity's back stack
 * holds only one entry, back navigation is controlled by the visible fragment.
 */
public abstract class ASecondActivity<T extends MVPPresenter> extends ABaseActivity<T> implements INavigationHandler {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the transaction below needs its content container.
        setContentView(getLayoutId());
        // Only on first creation. On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            final ATopLevelFragment fragment = createContentFragment();
            if (null != fragment) {
                // The simple class name serves as both the fragment tag and the back stack entry
                // name.
                final String fragmentTag = fragment.getClass().getSimpleName();
                // The content fragment is itself the first back stack entry.
                // commitAllowingStateLoss still commits if state is already saved, but the
                // transaction may then be lost on restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(getContentContainerId(), fragment, fragmentTag)
                        .addToBackStack(fragmentTag)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Above one entry, the default pop runs. With only the content fragment left, the fragment
        // gets a chance to navigate first, then the activity finishes, rather than popping to an
        // empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            if (!navigateBack()) {
                finish();
            }
        }
    }

    @Nullable
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContentContainerId());
    }

    @Override
    public boolean navigateBack() {
        final Fragment fragment = getCurrentFragment();
        // False when the container holds no fragment or one that is not an ATopLevelFragment.
        return fragment instanceof ATopLevelFragment && ((ATopLevelFragment) fragment).navigateBack();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void navigateTo(@NonNull ALowLevelFragment fragment) {
        final Fragment topLevelFragment = getCurrentFragment();
        // Otherwise the navigation request is dropped.
        if (topLevelFragment instanceof ATopLevelFragment) {
            ((ATopLevelFragment) topLevelFragment).navigateTo(fragment);
        }
    }

    /**
     * @return layout id of current activity
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * @return id of container to present fragments inside activity
     */
    @IdRes
    protected abstract int getContentContainerId();

    /**
     * @return fragment displayed inside activity
     */
    @Nullable
    protected abstract ATopLevelFragment createContentFragment();

}
