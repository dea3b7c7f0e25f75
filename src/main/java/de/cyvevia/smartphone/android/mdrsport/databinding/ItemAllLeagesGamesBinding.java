/*
 * Declares the binding type for the item_all_leages_games layout and keeps the
 * ItemAllLeaguesPresenter that the layout reads as its item. Static factories either inflate the
 * layout or attach to an existing view. Each one ends in DataBindingUtil with
 * R.layout.item_all_leages_games, so the result is the concrete subclass mapped to that layout.
 * Writing the item, and reacting to its changes, is left to that subclass through setItem.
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

public abstract class ItemAllLeagesGamesBinding extends ViewDataBinding {
    @Bindable
    protected de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter mItem;

    /**
     * localFieldCount sizes the table of observables the subclass can watch at the same time.
     */
    protected ItemAllLeagesGamesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter item);

    @Nullable
    public de.cyvevia.smartphone.android.mdrsport.presenter.ItemAllLeaguesPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAllLeagesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllLeagesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params and the
        // caller attaches the returned root itself.
        return DataBindingUtil.<ItemAllLeagesGamesBinding>inflate(inflater, R.layout.item_all_leages_games, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAllLeagesGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllLeagesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return DataBindingUtil.<ItemAllLeagesGamesBinding>inflate(inflater, R.layout.item_all_leages_games, null, false, bindingComponent);
    }
    public static ItemAllLeagesGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllLeagesGamesBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Maps an already inflated view tree instead of inflating one, so the view must come from
        // item_all_leages_games.
        return (ItemAllLeagesGamesBinding)bind(bindingComponent, view, R.layout.item_all_leages_games);
    }
}
