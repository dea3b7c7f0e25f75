/*
 * Base for settings list rows. It wraps an optional stored settings object and exposes its value
 * as a bindable property, with the layout and binding variable ids fixed at construction. setValue
 * writes through to the settings object and then calls onValueChanged, which subclasses override
 * to raise events after the base has refreshed the binding.
 */
package de.cyvevia.framework.presenter.model;

import android.databinding.Bindable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;

/**
 * Basis Klasse für Einstellungen Items
 */
public class SettingsItemPresenter<T> extends MVPEventRecyclerItem<ISettingsValueChangedEvent> {

    @Nullable
    private final ASettingsObject<T> mSettings;

    @LayoutRes
    private final int mLayoutId;
    private final int mItemId;

    public SettingsItemPresenter(@Nullable ASettingsObject<T> settings, @LayoutRes int layoutId, int itemId) {
        mLayoutId = layoutId;
        mItemId = itemId;
        mSettings = settings;
    }

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

    @Override
    public int getItemId() {
        return mItemId;
    }

    protected void onValueChanged() {
        notifyPropertyChanged(BR.value);
    }


    @Bindable
    public T getValue() {
        if(mSettings != null) {
            return mSettings.getValue();
        }
        // Null when there is no settings object; subclasses that unbox the result need one.
        return null;
    }

    public void setValue(T newValue) {
        // With no settings object, or when the new value is the same reference as the stored one,
        // nothing is stored and onValueChanged is not called.
        if (mSettings != null && newValue != mSettings.getValue()) {
            mSettings.setValue(newValue);
            onValueChanged();
        }
    }
}
