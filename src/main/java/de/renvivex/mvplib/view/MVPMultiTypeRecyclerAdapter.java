package de.renvivex.mvplib.view;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * A recycler adapter for items of different layouts: each row is inflated (with data binding) from
 * the layout of its item, {@link MVPRecyclerItem#getLayoutId()}.
 *
 * @param <T> the items
 */
public class MVPMultiTypeRecyclerAdapter<T extends MVPRecyclerItem> extends MVPRecyclerAdapter<T> {

    public MVPMultiTypeRecyclerAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getLayoutId();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }
}
