/*
 * Declares the binding type for the item_leagues layout, whose one bindable variable, mItem, holds
 * an ItemLeaguesPresenter. The static inflate overloads create an instance through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Overloads without
 * a DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). setItem is left to a
 * subclass, which stores the presenter so that getItem can return it.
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
import de.cyvevia.smartphone.android.mdrsport.presenter.ItemLeaguesPresenter;

public abstract class ItemLeaguesBinding extends ViewDataBinding {

    /**
     * Null until setItem runs; the subclass reads it when it binds views and when it handles
     * clicks.
     */
    @Bindable
    protected ItemLeaguesPresenter mItem;

    protected ItemLeaguesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ItemLeaguesPresenter item);

    @Nullable
    public ItemLeaguesPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLeaguesBinding)DataBindingUtil.<ItemLeaguesBinding>inflate(inflater, R.layout.item_leagues, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false gives a detached view tree, which the caller then
        // adds itself.
        return (ItemLeaguesBinding)DataBindingUtil.<ItemLeaguesBinding>inflate(inflater, R.layout.item_leagues, null, false, bindingComponent);
    }

    public static ItemLeaguesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLeaguesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from R.layout.item_leagues rather than inflating a new
        // one.
        return (ItemLeaguesBinding)bind(bindingComponent, view, R.layout.item_leagues);
    }
}
