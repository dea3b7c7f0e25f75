/*
 * Abstract binding for the item_settings_breaking_push_enabled layout. It holds a SwitchCompat, a
 * TextView and the bound BreakingPushEnabledItemPresenter. Every static inflate and bind overload
 * goes through DataBindingUtil with that layout id and casts the result. The overloads without a
 * component pass DataBindingUtil's default component. Implementing classes supply setItem.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;

public abstract class ItemSettingsBreakingPushEnabledBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat switchCompatPushMessage;

    @NonNull
    public final TextView switchText;

    /**
     * Written by the implementing setItem and returned by getItem; null until an item is set.
     */
    @Bindable
    protected BreakingPushEnabledItemPresenter mItem;

    /**
     * localFieldCount is the number of observer slots the implementing class uses; both views
     * arrive already found in the inflated layout.
     */
    protected ItemSettingsBreakingPushEnabledBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        SwitchCompat switchCompatPushMessage,
        TextView switchText) {
        super(bindingComponent, root, localFieldCount);
        this.switchCompatPushMessage = switchCompatPushMessage;
        this.switchText = switchText;
    }

    public abstract void setItem(@Nullable BreakingPushEnabledItemPresenter Item);

    @Nullable
    public BreakingPushEnabledItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that item_settings_breaking_push_enabled produces a binding of this
        // type.
        return (ItemSettingsBreakingPushEnabledBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_breaking_push_enabled, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the view is created on its own, without layout
        // params from a parent.
        return (ItemSettingsBreakingPushEnabledBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.cyvevia.framework.core.R.layout.item_settings_breaking_push_enabled, null, false, bindingComponent);
    }

    public static ItemSettingsBreakingPushEnabledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingsBreakingPushEnabledBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (ItemSettingsBreakingPushEnabledBinding)bind(bindingComponent, view, de.cyvevia.framework.core.R.layout.item_settings_breaking_push_enabled);
    }
}
