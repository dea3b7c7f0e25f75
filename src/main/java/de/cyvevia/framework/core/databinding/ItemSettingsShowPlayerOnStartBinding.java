/*
 * Declares the typed view binding for the show-player-on-start settings row. It exposes the row's
 * switch and label views and holds the bound presenter in mItem, while the concrete subclass does
 * the view updates. Every inflate and bind helper resolves to the
 * item_settings_show_player_on_start layout, so callers get an instance through them rather than
 * through the constructor.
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

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.ShowPlayerOnStartSettingsItemPresenter;

public abstract class ItemSettingsShowPlayerOnStartBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchCompatShowPlayerOnStart;
    @NonNull
    public final TextView switchText;
    /**
     * Bound presenter, returned by getItem and assigned by the subclass's setItem; it stays null
     * until an item is set.
     */
    @Bindable
    protected ShowPlayerOnStartSettingsItemPresenter mItem;

    /**
     * The views arrive already resolved from the layout, so the public fields never change after
     * construction. _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected ItemSettingsShowPlayerOnStartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat switchCompatShowPlayerOnStart, TextView switchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchCompatShowPlayerOnStart = switchCompatShowPlayerOnStart;
        this.switchText = switchText;
    }

    /**
     * The subclass stores the item, observes its property changes and schedules a rebind; passing
     * null leaves the switch unchecked on the next pass.
     */
    public abstract void setItem(@Nullable ShowPlayerOnStartSettingsItemPresenter item);

    @Nullable
    public ShowPlayerOnStartSettingsItemPresenter getItem() {
        return mItem;
    }

    /**
     * Falls back to the default binding component, so any custom binding adapters registered
     * through DataBindingUtil still apply.
     */
    @NonNull
    public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the binding type that DataBindingUtil returns for this layout id;
        // attachToRoot decides whether the row is added to root.
        return (ItemSettingsShowPlayerOnStartBinding) DataBindingUtil.<ItemSettingsShowPlayerOnStartBinding>inflate(inflater, R.layout.item_settings_show_player_on_start, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ItemSettingsShowPlayerOnStartBinding) DataBindingUtil.<ItemSettingsShowPlayerOnStartBinding>inflate(inflater, R.layout.item_settings_show_player_on_start, null, false, bindingComponent);
    }

    public static ItemSettingsShowPlayerOnStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingsShowPlayerOnStartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // assumes the view came from item_settings_show_player_on_start.
        return (ItemSettingsShowPlayerOnStartBinding)bind(bindingComponent, view, R.layout.item_settings_show_player_on_start);
    }
}
