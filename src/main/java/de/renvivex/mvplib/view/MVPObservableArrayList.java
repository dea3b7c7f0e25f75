package de.renvivex.mvplib.view;

import android.databinding.ObservableArrayList;

/**
 * An {@link ObservableArrayList} whose {@link #removeRange(int, int)} is public.
 */
public class MVPObservableArrayList<T> extends ObservableArrayList<T> {

    /**
     * Removes the items from fromIndex (inclusive) to toIndex (exclusive) and reports one removed
     * range.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
