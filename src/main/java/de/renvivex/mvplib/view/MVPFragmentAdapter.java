package de.renvivex.mvplib.view;

import android.databinding.ObservableList;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A pager adapter showing one fragment per item. Subclasses (public, with a constructor taking a
 * FragmentManager, as the binding "adapter" creates them) return the fragment of
 * {@code getItems().get(position)} from {@link #getItem(int)}.
 *
 * @param <T> the items
 */
public abstract class MVPFragmentAdapter<T> extends FragmentStatePagerAdapter {
    private ObservableList<T> mItems;

    public MVPFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setItems(ObservableList<T> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Fragments are created again after each change of the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
