/*
 * Declares the typed binding for the item_settings_video_subtitle layout and the ways to obtain
 * one. Every inflate overload ends in DataBindingUtil.inflate with that layout id. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The bind overloads
 * attach a binding to a view that was already inflated. The subclass provides setItem, which
 * stores the SubtitleSettingsItemPresenter in mItem and schedules a rebind; getItem only reads
 * that field back.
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
import de.cyvevia.framework.presenter.model.SubtitleSettingsItemPresenter;

public abstract class ItemSettingsVideoSubtitleBinding extends ViewDataBinding {
    @NonNull
    public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root and attachToRoot false, the root only supplies layout parameters and the
        // returned view stays detached; with attachToRoot true it is added to the root.
        return (ItemSettingsVideoSubtitleBinding) DataBindingUtil.<ItemSettingsVideoSubtitleBinding>inflate(inflater, R.layout.item_settings_video_subtitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSettingsVideoSubtitleBinding)DataBindingUtil.<ItemSettingsVideoSubtitleBinding>inflate(inflater, R.layout.item_settings_video_subtitle, null, false, bindingComponent);
    }

    public static ItemSettingsVideoSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingsVideoSubtitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Goes through ViewDataBinding.bind with this layout id, so the view is expected to come
        // from that layout.
        return (ItemSettingsVideoSubtitleBinding)bind(bindingComponent, view, R.layout.item_settings_video_subtitle);
    }

    /**
     * Holds the presenter last passed to setItem and stays null until then; the subclass reads it
     * both to display the value and to write switch toggles back.
     */
    @Bindable
    protected SubtitleSettingsItemPresenter mItem;

    protected ItemSettingsVideoSubtitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable SubtitleSettingsItemPresenter item);

    @Nullable
    public SubtitleSettingsItemPresenter getItem() {
        return mItem;
    }
}
