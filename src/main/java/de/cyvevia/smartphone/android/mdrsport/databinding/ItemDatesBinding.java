/*
 * Declares the binding type for the item_dates layout, holding the ItemDatesPresenter that the
 * layout reads as its item. Every static factory ends in DataBindingUtil with R.layout.item_dates,
 * either inflating the layout or attaching to an existing view, and returns the concrete subclass
 * mapped to that layout. setItem is left to that subclass.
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
import de.cyvevia.smartphone.android.mdrsport.presenter.ItemDatesPresenter;

public abstract class ItemDatesBinding extends ViewDataBinding {
    @Bindable
    protected ItemDatesPresenter mItem;

    /**
     * localFieldCount is how many observables the subclass can watch at the same time.
     */
    protected ItemDatesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ItemDatesPresenter item);

    @Nullable
    public ItemDatesPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDatesBinding>inflate(inflater, R.layout.item_dates, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false means the root is created without parent layout params and left
        // detached.
        return DataBindingUtil.<ItemDatesBinding>inflate(inflater, R.layout.item_dates, null, false, bindingComponent);
    }
    public static ItemDatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDatesBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Maps an existing view tree rather than inflating one, so the view must come from
        // item_dates.
        return (ItemDatesBinding)bind(bindingComponent, view, R.layout.item_dates);
    }
}
