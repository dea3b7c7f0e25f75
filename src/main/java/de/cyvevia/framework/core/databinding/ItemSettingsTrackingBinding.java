/*
 * Declares the typed binding for the tracking settings row. It holds the presenter in mItem and
 * leaves the view updates to the concrete subclass, which keeps the row's views private. Every
 * inflate and bind helper targets the item_settings_tracking layout.
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;

public abstract class ItemSettingsTrackingBinding extends ViewDataBinding {
    /**
     * Returned by getItem and assigned by the subclass's setItem; it stays null until an item is
     * set.
     */
    @Bindable
    protected TrackingSettingsItemPresenter mItem;

    /**
     * No view references are passed because this class exposes none.
     */
    protected ItemSettingsTrackingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    /**
     * The subclass registers for the item's property changes and requests a rebind; null leaves
     * the switch unchecked.
     */
    public abstract void setItem(@Nullable TrackingSettingsItemPresenter item);

    @Nullable
    public TrackingSettingsItemPresenter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so adapters registered through DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSettingsTrackingBinding) DataBindingUtil.<ItemSettingsTrackingBinding>inflate(inflater, R.layout.item_settings_tracking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return (ItemSettingsTrackingBinding) DataBindingUtil.<ItemSettingsTrackingBinding>inflate(inflater, R.layout.item_settings_tracking, null, false, bindingComponent);
    }

    public static ItemSettingsTrackingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingsTrackingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout; the cast assumes the view came from
        // item_settings_tracking.
        return (ItemSettingsTrackingBinding)bind(bindingComponent, view, R.layout.item_settings_tracking);
    }
}
