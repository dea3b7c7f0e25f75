/*
 * Declares the typed binding for the item_settings_wifi_quality_video layout and the ways to
 * obtain one. Every inflate overload ends in DataBindingUtil.inflate with that layout id; those
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The bind overloads
 * wrap a view that is already inflated. A subclass must supply setItem for the
 * VideoWifiQualitySettingsItemPresenter, and getItem returns whatever that call stored in mItem.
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
import de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter;

public abstract class ItemSettingsWifiQualityVideoBinding extends ViewDataBinding {
    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root and attachToRoot false, the root only lends layout parameters and the view
        // is returned detached.
        return (ItemSettingsWifiQualityVideoBinding) DataBindingUtil.<ItemSettingsWifiQualityVideoBinding>inflate(inflater, R.layout.item_settings_wifi_quality_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsWifiQualityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSettingsWifiQualityVideoBinding) DataBindingUtil.<ItemSettingsWifiQualityVideoBinding>inflate(inflater, R.layout.item_settings_wifi_quality_video, null, false, bindingComponent);
    }

    public static ItemSettingsWifiQualityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingsWifiQualityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id, so the view is expected to come
        // from that layout.
        return (ItemSettingsWifiQualityVideoBinding) bind(bindingComponent, view, R.layout.item_settings_wifi_quality_video);
    }

    /**
     * Set only through the subclass's setItem; null until then, so getItem returns null on a fresh
     * binding.
     */
    @Bindable
    protected VideoWifiQualitySettingsItemPresenter mItem;

    protected ItemSettingsWifiQualityVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable VideoWifiQualitySettingsItemPresenter item);

    @Nullable
    public VideoWifiQualitySettingsItemPresenter getItem() {
        return mItem;
    }
}
