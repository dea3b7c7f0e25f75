/*
 * Holds a ChannelContentPresenter and seven TextViews of the item_channel_content layout, and
 * leaves the binding logic to a subclass through the abstract setItemPresenter. The static inflate
 * and bind methods create or attach a binding for that layout and cast the result to this type.
 * When the caller gives no binding component, they pass DataBindingUtil's default component
 * instead.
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
import android.widget.TextView;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.models.ChannelContentPresenter;

public abstract class ItemChannelContentBinding extends ViewDataBinding {
    // bindable
    @Bindable
    protected ChannelContentPresenter mItemPresenter;
    // views
    @NonNull
    public final TextView channelContentTrackTime;
    @NonNull
    public final TextView composerTextView;
    @NonNull
    public final TextView durationTextView;
    @NonNull
    public final TextView interpretTextView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView recordMediumTextView;
    @NonNull
    public final TextView titleTextView;

    protected ItemChannelContentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView channelContentTrackTime, TextView composerTextView, TextView durationTextView
        , TextView interpretTextView, TextView labelTextView, TextView recordMediumTextView
        , TextView titleTextView) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root_, localFieldCount);
        this.channelContentTrackTime = channelContentTrackTime;
        this.composerTextView = composerTextView;
        this.durationTextView = durationTextView;
        this.interpretTextView = interpretTextView;
        this.labelTextView = labelTextView;
        this.recordMediumTextView = recordMediumTextView;
        this.titleTextView = titleTextView;
    }
    public abstract void setItemPresenter(@Nullable ChannelContentPresenter ItemPresenter);
    @Nullable
    public ChannelContentPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChannelContentBinding)DataBindingUtil.<ItemChannelContentBinding>inflate(inflater, R.layout.item_channel_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated unattached and without parent layout parameters, so
        // the caller has to add it to a container.
        return (ItemChannelContentBinding)DataBindingUtil.<ItemChannelContentBinding>inflate(inflater, R.layout.item_channel_content, null, false, bindingComponent);
    }
    public static ItemChannelContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChannelContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_channel_content; the returned binding is cast to this
        // type.
        return (ItemChannelContentBinding)bind(bindingComponent, view, R.layout.item_channel_content);
    }
}
