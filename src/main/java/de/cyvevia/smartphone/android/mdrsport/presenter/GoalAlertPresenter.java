/*
 * Fragment presenter with no behaviour of its own: both constructors only hand the navigation
 * handlers, either of which may be null, to BaseFragmentPresenter, so all of its work lies in that
 * base class.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.support.annotation.Nullable;

import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;

public class GoalAlertPresenter extends BaseFragmentPresenter {

    public GoalAlertPresenter(@Nullable INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    public GoalAlertPresenter(@Nullable INavigationHandler navigationHandler, @Nullable IFragmentNavigationHandler fragmentNavigationHandler) {
        super(navigationHandler, fragmentNavigationHandler);
    }
}
