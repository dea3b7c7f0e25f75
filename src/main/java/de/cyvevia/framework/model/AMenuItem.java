/*
 * Abstract base model for one entry of a menu shown in a recycler list. It holds the layout and
 * binding variable ids that the list uses to inflate and bind the row, an optional target class,
 * an optional click callback and an observable selection flag. Selection is decided either by
 * comparing a pseudo id string or by object identity. Subclasses supply the titles and the
 * navigation bundle. A click runs the callback and then reports the selection through an
 * IGroupedMenuItemEvent emitter.
 */
package de.cyvevia.framework.model;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;

/**
 * Model for one Menu-Element
 *
 * For different Elements create a different
 * inheritance.
 */
public abstract class AMenuItem extends MVPRecyclerItem {
    /**
     * Observable so that bound rows update as soon as either setSelected method changes it.
     */
    public final ObservableBoolean mSelected = new ObservableBoolean(false);

    @Nullable private final Class mLinkedClass;
    @Nullable private final Consumer<AMenuItem> mMenuItemClickConsumer;

    private final int mLayoutId;
    private final int mVariableId;
    private String mPseudoId;
    private MVPEventEmitter<IGroupedMenuItemEvent> mEventEmitter = MVPEventEmitter.create(IGroupedMenuItemEvent.class);

    public AMenuItem(@Nullable Class<?> linkedClass, int variableId, int layoutId, @Nullable final Consumer<AMenuItem> menuItemClickConsumer) {
        mLinkedClass = linkedClass;
        mVariableId = variableId;
        mLayoutId = layoutId;
        mMenuItemClickConsumer = menuItemClickConsumer;
    }

    @Nullable
    public abstract Bundle createBundleForNavigation();

    @NonNull
    public abstract String getTitle();

    @Nullable
    public abstract String getTitleAlt();

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

    /**
     * Returns the binding variable id passed to the constructor, so items built with the same
     * variable report the same value.
     */
    @Override
    public int getItemId() {
        return mVariableId;
    }

    @Nullable
    public Class getLinkedClass() {
        return mLinkedClass;
    }

    /**
     * The item is selected only when the argument equals its own pseudo id; an unset pseudo id
     * never matches, because equals is called on the argument.
     */
    public void setSelectedByPseudoId(@NonNull String pseudoId) {
        mSelected.set(pseudoId.equals(mPseudoId));
    }

    /**
     * Compares by identity, so calling this on every item with one instance selects just that
     * instance and clears all the others.
     */
    public void setSelected(AMenuItem menuItem) {
        mSelected.set(this == menuItem);
    }

    public String getPseudoId() {
        return mPseudoId;
    }

    public void setPseudoId(String pseudoId) {
        mPseudoId = pseudoId;
    }

    /**
     * Without a click consumer nothing happens, not even the selection event; with one, the
     * consumer runs before the event is emitted.
     */
    public void onItemClicked() {
        if (mMenuItemClickConsumer != null) {
            mMenuItemClickConsumer.accept(this);
            mEventEmitter.getEvents().onMenuItemSelected(this);
        }
    }
}
