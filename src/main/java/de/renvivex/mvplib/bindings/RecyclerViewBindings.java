package de.renvivex.mvplib.bindings;

import android.databinding.BindingAdapter;
import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;

public class RecyclerViewBindings
{
	/**
	 * The first call gives the RecyclerView a vertical LinearLayoutManager (unless it has a layout
	 * manager) and an {@link MVPMultiTypeRecyclerAdapter} showing the items; later calls hand a
	 * different list to that adapter.
	 */
	@BindingAdapter("items")
	@SuppressWarnings("unchecked")
	public static <T extends MVPRecyclerItem> void setItems(final RecyclerView recyclerView, final ObservableList<T> items)
	{
		final MVPRecyclerAdapter<T> adapter = (MVPRecyclerAdapter<T>) recyclerView.getAdapter();
		if (adapter == null)
		{
			if (recyclerView.getLayoutManager() == null)
			{
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
			}
			final MVPRecyclerAdapter<T> newAdapter = new MVPMultiTypeRecyclerAdapter<>();
			newAdapter.setItems(items);
			recyclerView.setAdapter(newAdapter);
		}
		else if (adapter.getItems() != items)
		{
			adapter.setItems(items);
		}
	}
}
