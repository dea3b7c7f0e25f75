/*
 * Abstract binding for the item_chart layout that holds a ChartItemPresenter for a concrete
 * subclass to bind. Every inflate and bind overload funnels into DataBindingUtil with layout
 * item_chart, and the default DataBindingComponent is filled in when none is given.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.presenter.models.ChartItemPresenter;

public abstract class ItemChartBinding extends ViewDataBinding {
    @NonNull
    public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChartBinding>inflate(inflater, de.cyvevia.framework.audioplayer.R.layout.item_chart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates the view detached, so the caller adds it
        // to a hierarchy itself.
        return DataBindingUtil.<ItemChartBinding>inflate(inflater, de.cyvevia.framework.audioplayer.R.layout.item_chart, null, false, bindingComponent);
    }
    public static ItemChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChartBinding)bind(bindingComponent, view, de.cyvevia.framework.audioplayer.R.layout.item_chart);
    }
    @Bindable
    protected ChartItemPresenter mItemPresenter;

    public abstract void setItemPresenter(@Nullable ChartItemPresenter pItemPresenter);
    @Nullable
    public ChartItemPresenter getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected ItemChartBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
