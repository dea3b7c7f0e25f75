/*
 * Declares the binding type for the item_times layout. It holds public final handles to three
 * views (the FrameLayout switchLayout and the TextViews text and time) and one bindable variable,
 * mItem, which holds an ItemTimesPresenter. The static inflate overloads create an instance
 * through DataBindingUtil, with or without a parent root, and the bind overloads wrap a view that
 * is already inflated. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). setItem is left to a subclass.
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
import de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter;

public abstract class ItemTimesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout switchLayout;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView time;

    /**
     * Null until setItem runs; the subclass reads it for its one-way bindings and for its two-way
     * switch listener.
     */
    @Bindable
    protected ItemTimesPresenter mItem;

    /**
     * Receives the three views that the subclass has already resolved; they are final, so they are
     * set once here and never replaced.
     */
    protected ItemTimesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout switchLayout
        , android.widget.TextView text
        , android.widget.TextView time
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchLayout = switchLayout;
        this.text = text;
        this.time = time;
    }

    public abstract void setItem(@Nullable ItemTimesPresenter item);

    @Nullable
    public ItemTimesPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root as well as returned in the
        // binding.
        return (ItemTimesBinding)DataBindingUtil.<ItemTimesBinding>inflate(inflater, R.layout.item_times, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTimesBinding)DataBindingUtil.<ItemTimesBinding>inflate(inflater, R.layout.item_times, null, false, bindingComponent);
    }

    public static ItemTimesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from R.layout.item_times instead of creating a new one.
        return (ItemTimesBinding)bind(bindingComponent, view, R.layout.item_times);
    }
}
