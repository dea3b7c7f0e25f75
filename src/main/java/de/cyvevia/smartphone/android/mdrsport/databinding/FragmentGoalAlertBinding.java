/*
 * Holds the listContent frame of the fragment_goal_alert layout and stores a GoalAlertPresenter
 * for a subclass. The single view is handed in once by the constructor and kept final. The inflate
 * overloads inflate the layout through DataBindingUtil, and the bind overloads wrap an existing
 * root of it. Overloads with no DataBindingComponent use the default component.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.presenter.GoalAlertPresenter;

/**
 * Binding for R.layout.fragment_goal_alert. Its root is the listContent container that holds the
 * goal-alert list screens; the presenter variable is kept but no view shows it.
 */
public abstract class FragmentGoalAlertBinding extends ViewDataBinding {
    /**
     * Public and final, so callers can add and remove child views through it directly while the
     * reference itself never changes.
     */
    @NonNull
    public final android.widget.FrameLayout listContent;

    /**
     * Not marked Nullable as the getter is, but it stays null until setPresenter is called.
     */
    @Bindable
    protected GoalAlertPresenter mPresenter;

    protected FragmentGoalAlertBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout listContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContent = listContent;
    }

    /**
     * Abstract, so the subclass decides what a new presenter triggers; the getter only reads the
     * stored field.
     */
    public abstract void setPresenter(@Nullable GoalAlertPresenter presenter);

    @Nullable
    public GoalAlertPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentGoalAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoalAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the view itself.
        return DataBindingUtil.<FragmentGoalAlertBinding>inflate(inflater, R.layout.fragment_goal_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoalAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoalAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached and gets no parent layout parameters.
        return DataBindingUtil.<FragmentGoalAlertBinding>inflate(inflater, R.layout.fragment_goal_alert, null, false, bindingComponent);
    }
    public static FragmentGoalAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGoalAlertBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding is created, so the view must be the root of a
        // fragment_goal_alert layout for the cast to hold.
        return (FragmentGoalAlertBinding)bind(bindingComponent, view, R.layout.fragment_goal_alert);
    }
}
