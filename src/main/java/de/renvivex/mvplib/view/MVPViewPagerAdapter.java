package de.renvivex.mvplib.view;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * A pager adapter showing one page per item. The items are {@link MVPRecyclerItem}s: each page is
 * inflated from the item's layout and the item is bound as its variable.
 *
 * @param <T> the items
 */
public class MVPViewPagerAdapter<T> extends PagerAdapter {
    private ObservableList<T> mItems;

    public MVPViewPagerAdapter() {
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final MVPRecyclerItem item = (MVPRecyclerItem) mItems.get(position);
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), item.getLayoutId(), container, false);
        binding.setVariable(item.getItemId(), item);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are built again after each change of the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
