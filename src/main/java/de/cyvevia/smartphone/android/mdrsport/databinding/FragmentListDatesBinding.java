/*
 * Declares the binding for the fragment_list_dates layout. Callers get an instance from an inflate
 * overload or from bind, all of which go through DataBindingUtil with that layout id. They then
 * pass a presenter to setPresenter, which the concrete subclass implements. The presenter is kept
 * in mPresenter, and its @Bindable mark lets property change notices name it.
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
import de.cyvevia.smartphone.android.mdrsport.presenter.ListDatesPresenter;

/**
 * Binding for R.layout.fragment_list_dates. The subclass holds the views and shows the presenter's
 * title, the all-leagues switch row and the date rows in them.
 */
public abstract class FragmentListDatesBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setPresenter and read by getPresenter and by the subclass's
     * binding pass.
     */
    @Bindable
    protected ListDatesPresenter mPresenter;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the subclass
     * passes 3.
     */
    protected FragmentListDatesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPresenter(@Nullable ListDatesPresenter presenter);

    @Nullable
    public ListDatesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentListDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentListDatesBinding>inflate(inflater, R.layout.fragment_list_dates, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListDatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned unattached and gets no layout params
        // from a parent.
        return DataBindingUtil.<FragmentListDatesBinding>inflate(inflater, R.layout.fragment_list_dates, null, false, bindingComponent);
    }
    public static FragmentListDatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListDatesBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root inflated from fragment_list_dates.
        return (FragmentListDatesBinding)bind(bindingComponent, view, R.layout.fragment_list_dates);
    }
}
