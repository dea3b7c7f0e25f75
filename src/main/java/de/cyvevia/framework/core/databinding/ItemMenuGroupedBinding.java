/*
 * Abstract binding for the item_menu_grouped layout. It holds the arrow, icon, root
 * ConstraintLayout and title views, plus the bound GroupedMenuItem. Every static inflate and bind
 * overload goes through DataBindingUtil with that layout id and casts the result, so the layout
 * must yield a binding of this type. The overloads without a component pass DataBindingUtil's
 * default component. Implementing classes supply setItem, which stores the item and schedules a
 * rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.cyvevia.framework.model.GroupedMenuItem;

public abstract class ItemMenuGroupedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout itemMenuGrouped;

    @NonNull
    public final TextView textViewMenuItem;

    /**
     * Written by the implementing setItem and returned by getItem; null until an item is set.
     */
    @Bindable
    protected GroupedMenuItem mItem;

    /**
     * localFieldCount is the number of observer slots the implementing class uses; the views
     * arrive already found in the inflated hierarchy.
     */
    protected ItemMenuGroupedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView arrow,
        ImageView icon,
        ConstraintLayout itemMenuGrouped,
        TextView textViewMenuItem) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.icon = icon;
        this.itemMenuGrouped = itemMenuGrouped;
        this.textViewMenuItem = textViewMenuItem;
    }

    public abstract void setItem(@Nullable GroupedMenuItem Item);

    @Nullable
    public GroupedMenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that item_menu_grouped produces a binding of this type.
        return (ItemMenuGroupedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_menu_grouped, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the view is created on its own, without layout
        // params from a parent.
        return (ItemMenuGroupedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_menu_grouped, null, false, bindingComponent);
    }

    public static ItemMenuGroupedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMenuGroupedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ItemMenuGroupedBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_menu_grouped);
    }
}
