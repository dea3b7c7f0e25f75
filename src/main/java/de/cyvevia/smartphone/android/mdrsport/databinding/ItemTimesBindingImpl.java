/*
 * Binds an ItemTimesPresenter to the item_times layout in both directions. The text and time
 * TextViews show item.mText and item.mTime, and the SwitchCompat takes its checked state from
 * item.value and its enabled state from item.mSwitchEnable. item.mSwitchActive sets the visibility
 * of both the switch and the ProgressBar. Presenter and field changes reach onFieldChange through
 * registration slots 0 to 4, OR bits into mDirtyFlags and request a rebind, and executeBindings
 * then refreshes only the views those bits cover. Toggling the switch runs the inverse listener,
 * which writes the new state back through item.setValue.
 */
package de.cyvevia.smartphone.android.mdrsport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.cyvevia.smartphone.android.mdrsport.R;

public class ItemTimesBindingImpl extends ItemTimesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // switch_layout is mapped by its id to index 5 of bindings[], after bound views 0 to 4; it
        // is handed to the superclass and never updated here.
        sViewsWithIds.put(R.id.switch_layout, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.value
            boolean itemValue = mboundView3.isChecked();
            // item
            de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // isChecked is read first, but it is written back only when a presenter is set; with
            // no item the toggle stays on screen and reaches no presenter.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // This is the only path from the switch back to the presenter; the listener is
                // attached once, by setListeners on the initial bind.
                item.setValue(((boolean) (itemValue)));
            }
        }
    };

    public ItemTimesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views to map: indices 0 to 4 carry bindings and index 5 is switch_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTimesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five registration slots: 0 is the presenter, 1 mTime, 2 mSwitchEnable, 3 mText and 4
        // mSwitchActive. Note that text comes from bindings[2] and time from bindings[1].
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-bind bit; every mask in executeBindings includes it, so one
                // pass sets all views and attaches the switch listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id accepted; other ids return false without touching mItem.
        if (1 == variableId) {
            setItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter Item) {
        // Moves slot 0 to the new presenter so that notifications from the previous one stop
        // marking this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in every mask except 0x40, so a new presenter re-reads all five values and
            // re-registers slots 1 to 4 on its fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and each case ORs in that slot's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter) object, fieldId);
            case 1 :
                return onChangeItemMTime((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMSwitchEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemMText((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemMSwitchActive((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter Item, int fieldId) {
        // fieldId 0 marks the whole presenter (0x1); fieldId 9 marks only item.value (0x20), which
        // re-reads getValue and resets the checked state but leaves the other views alone. Any
        // other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these field handlers accepts only fieldId 0 and sets its own bit: 0x2 for mTime, 0x4
     * for mSwitchEnable, 0x8 for mText and 0x10 for mSwitchActive.
     */
    private boolean onChangeItemMTime(de.renvivex.mvplib.util.ObservableString ItemMTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSwitchEnable(android.databinding.ObservableBoolean ItemMSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMText(de.renvivex.mvplib.util.ObservableString ItemMText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSwitchActive(android.databinding.ObservableBoolean ItemMSwitchActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a notification arriving mid-pass sets
        // new bits for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.smartphone.android.mdrsport.presenter.ItemTimesPresenter item = mItem;
        java.lang.String itemMTimeGet = null;
        boolean itemMSwitchEnableGet = false;
        java.lang.String itemMTextGet = null;
        de.renvivex.mvplib.util.ObservableString itemMTime = null;
        android.databinding.ObservableBoolean itemMSwitchEnable = null;
        boolean itemMSwitchActiveGet = false;
        android.databinding.ObservableBoolean itemMSwitchActive = null;
        boolean itemMSwitchActiveGetNot = false;
        de.renvivex.mvplib.util.ObservableString itemMText = null;
        boolean itemValue = false;

        // 0x7f is the union of all seven bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is item 0x1 | value 0x20 | initial 0x40; value comes from getValue rather than
            // an observable field, so it has no registration slot of its own.
            if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
            }

            // Each mask below is item | initial plus one field bit: 0x43 adds mTime 0x2, 0x45
            // mSwitchEnable 0x4, 0x49 mText 0x8 and 0x51 mSwitchActive 0x10. Example: a change to
            // mText gives 0x8, so only the 0x49 blocks run and only text is set.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.mTime
                        itemMTime = item.mTime;
                    }
                // Re-registered each time this block runs so slot 1 follows the current item's
                // mTime; with a null item it is given null.
                updateRegistration(1, itemMTime);


                if (itemMTime != null) {
                    // read item.mTime.get()
                    itemMTimeGet = itemMTime.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {



                    if (item != null) {
                        // read item.mSwitchEnable
                        itemMSwitchEnable = item.mSwitchEnable;
                    }
                updateRegistration(2, itemMSwitchEnable);


                if (itemMSwitchEnable != null) {
                    // read item.mSwitchEnable.get()
                    itemMSwitchEnableGet = itemMSwitchEnable.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.mText
                        itemMText = item.mText;
                    }
                updateRegistration(3, itemMText);


                if (itemMText != null) {
                    // read item.mText.get()
                    itemMTextGet = itemMText.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {



                    if (item != null) {
                        // read item.mSwitchActive
                        itemMSwitchActive = item.mSwitchActive;
                    }
                // With a null item or a null mSwitchActive, itemMSwitchActiveGet stays false, so
                // the negation below is true.
                updateRegistration(4, itemMSwitchActive);


                if (itemMSwitchActive != null) {
                    // read item.mSwitchActive.get()
                    itemMSwitchActiveGet = itemMSwitchActive.get();
                }


                // read !item.mSwitchActive.get()
                itemMSwitchActiveGetNot = !itemMSwitchActiveGet;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null item leaves itemValue false, so the switch is set unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, itemValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Likewise, a null item or a null mSwitchEnable leaves the switch disabled.
            this.mboundView3.setEnabled(itemMSwitchEnableGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // the switch is shown while active, the progress bar otherwise
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMSwitchActiveGet));
            // Both visibilities come from the same snapshot and from opposite booleans, so they
            // always change together.
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMSwitchActiveGetNot));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the initial bit. No plain OnCheckedChangeListener is set, only the
            // inverse listener, and since that listener reads mItem when it fires, it keeps
            // working after setItem without being re-attached.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemMTextGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // A null item or a null mTime leaves itemMTimeGet null, and that null is what is
            // passed to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemMTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mTime
        flag 2 (0x4L): item.mSwitchEnable
        flag 3 (0x8L): item.mText
        flag 4 (0x10L): item.mSwitchActive
        flag 5 (0x20L): item.value
        flag 6 (0x40L): null
    flag mapping end*/
}
