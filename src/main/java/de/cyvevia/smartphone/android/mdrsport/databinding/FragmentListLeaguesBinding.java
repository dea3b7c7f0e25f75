/*
 * Declares the typed binding for the fragment_list_leagues layout. The static inflate and bind
 * methods create or find an instance through DataBindingUtil. setPresenter, left to the subclass,
 * stores the presenter that getPresenter returns. The layout id passed to DataBindingUtil decides
 * which concrete class is built.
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
import de.cyvevia.smartphone.android.mdrsport.presenter.ListLeaguesPresenter;

/**
 * Binding for R.layout.fragment_list_leagues. The subclass holds the views and shows the presenter's
 * league rows and its loading state in them.
 */
public abstract class FragmentListLeaguesBinding extends ViewDataBinding {
    @Bindable
    protected ListLeaguesPresenter mPresenter;

    /**
     * localFieldCount is the number of observable slots that the subclass registers into with
     * updateRegistration.
     */
    protected FragmentListLeaguesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * getPresenter reads mPresenter, so an implementation stores the value there; null is allowed.
     */
    public abstract void setPresenter(@Nullable ListLeaguesPresenter presenter);

    @Nullable
    public ListLeaguesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentListLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentListLeaguesBinding>inflate(inflater, R.layout.fragment_list_leagues, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return DataBindingUtil.<FragmentListLeaguesBinding>inflate(inflater, R.layout.fragment_list_leagues, null, false, bindingComponent);
    }
    public static FragmentListLeaguesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListLeaguesBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root inflated from fragment_list_leagues.
        return (FragmentListLeaguesBinding)bind(bindingComponent, view, R.layout.fragment_list_leagues);
    }
}
