/*
 * Shows an ObservableList in a RecyclerView and keeps the view in step with it. setItems moves one
 * callback from the old list to the new one, and that callback turns each list change into the
 * matching notify call. Subclasses create the rows in onCreateViewHolder. onBindViewHolder sets
 * each item on its row's binding, under the variable id the item reports, and runs the bindings at
 * once.
 */
package de.renvivex.mvplib.view;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * Shows the items of an {@link ObservableList} and follows its changes. Each item is bound to its
 * row as the variable {@link MVPRecyclerItem#getItemId()}.
 *
 * @param <T> the items
 */
public abstract class MVPRecyclerAdapter<T extends MVPRecyclerItem> extends RecyclerView.Adapter<MVPRecyclerAdapter.BindingHolder> {
    private ObservableList<T> mItems;

    /**
     * A single callback instance is kept so that the same object can later be removed from the
     * list it was added to; a fresh instance per call would leave an old list still notifying this
     * adapter.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mListChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<T>>() {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            // A move is reported as a full refresh, not as item moves.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    };

    /**
     * Replaces the shown list; from now on the changes of the new list are followed.
     */
    public void setItems(ObservableList<T> items) {
        if (mItems != null) {
            mItems.removeOnListChangedCallback(mListChangedCallback);
        }
        mItems = items;
        if (mItems != null) {
            mItems.addOnListChangedCallback(mListChangedCallback);
        }
        notifyDataSetChanged();
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        // With no list the adapter is empty, so passing null to setItems is allowed.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final T item = mItems.get(position);
        holder.mBinding.setVariable(item.getItemId(), item);
        // Bindings run now instead of on the next frame, so a recycled row does not briefly show
        // the previous item's values.
        holder.mBinding.executePendingBindings();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding mBinding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
