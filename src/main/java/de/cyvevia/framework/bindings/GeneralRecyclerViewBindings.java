/*
 * Binding adapters for RecyclerView. They scroll toward a range or a position, add a divider,
 * install a shared view pool, reset to the top, and connect an observable list to an MVP recycler
 * adapter. The two item adapters install a linear layout manager and the adapter only on the first
 * binding, when the view has no adapter yet; later bindings only hand over a different list. The
 * scrolling adapters act only with a LinearLayoutManager.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.databinding.ObservableList;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.renvivex.mvplib.view.MVPRecyclerAdapter;
import de.cyvevia.framework.sharedinterfaces.R;

import java.util.List;

/**
 * Set of generic recyclerview-related databinding functions
 */
public class GeneralRecyclerViewBindings {

    @BindingAdapter({ "firstVisibleItemPosition", "lastVisibleItemPosition" })
    public static void setVisibleItemPositions(final RecyclerView recyclerView,
        int firstVisibleItemPosition, int lastVisibleItemPosition) {

        // Example: with item 5 the first fully visible item, a range of 3 to 8 scrolls up to 3. A
        // range of 6 to 10 scrolls to 10. GridLayoutManager extends LinearLayoutManager and is
        // handled too; other managers are ignored.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first =
                ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            int targetPos =
                firstVisibleItemPosition < first ? firstVisibleItemPosition : lastVisibleItemPosition;
            recyclerView.smoothScrollToPosition(targetPos);
        }
    }

    @BindingAdapter("scrollTo")
    public static void scrollTo(final RecyclerView recyclerView, final Integer itemPosition) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only positions from 0 up to, but not including, the number of adapter items are used.
        if (itemPosition != null
            && itemPosition > -1
            && layoutManager != null
            && layoutManager instanceof LinearLayoutManager
            && itemPosition < layoutManager.getItemCount()) {
            // Posting runs the scroll in a later main-thread message, after the current binding
            // pass.
            recyclerView.post(() -> {
                recyclerView.smoothScrollToPosition(itemPosition);
            });
        }
    }

    @BindingAdapter("itemDecoration")
    public static void setItemDecoration(final RecyclerView recyclerView, boolean enabled) {
        // Each true binding adds another divider. false removes none that were added before.
        if (enabled) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(recyclerView.getContext().getResources().getDrawable(R.drawable.divider_item_decoration));
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Binding adapter-method for MVPRecyclerAdapter instances. Sets the RecyclerAdapter instance of the given RecyclerView to the
     * specified MVPRecyclerAdapter-instance. If it exists, the current MVPRecyclerAdapter's items will be replaced.
     *
     * @param recyclerView The RecyclerView to apply the adapter instance to.
     * @param items The list of items to display in the specified RecyclerView
     * @param layoutManagerOrientation The RecyclerView's Orientation. Use LinearLayoutManager.VERTICAL and
     * LinearLayoutManager.HORIZONTAL for reference.
     * @param mvpRecyclerAdapter The MVPRecyclerAdapter to apply to the given RecyclerView.
     */
    @BindingAdapter(value = { "items", "orientation", "adapter" }) public static
    <T extends MVPRecyclerItem>
    void setItems(RecyclerView recyclerView, ObservableList<T> items, int layoutManagerOrientation, MVPMultiTypeRecyclerAdapter mvpRecyclerAdapter) {
        // Any existing adapter has to be an MVPRecyclerAdapter, or this cast throws.
        MVPRecyclerAdapter adapter = (MVPRecyclerAdapter) recyclerView.getAdapter();

        // On the first binding, the layout manager, the list and the adapter are set in that
        // order. The adapter is attached only once it holds the items, and the passed adapter is
        // used only here.
        if (adapter == null) {
            setLayoutManager(recyclerView, layoutManagerOrientation);
            adapter = mvpRecyclerAdapter;
            adapter.setItems(items);
            recyclerView.setAdapter(mvpRecyclerAdapter);
        } else {
            List adapterItems = adapter.getItems();
            // Lists are compared by identity, so binding the same list instance again does
            // nothing. An adapter whose getItems() returns null is left unchanged.
            if (adapterItems != null && adapterItems != items) {
                adapter.setItems(items);
            }
        }
    }

    @BindingAdapter(value = { "itemsHorizontal"}) public static
    <T extends MVPRecyclerItem>
    void setItems(RecyclerView recyclerView, ObservableList<T> items) {
        MVPRecyclerAdapter adapter = (MVPRecyclerAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            // This variant builds its own multi-type adapter. It adds a horizontal manager only if
            // none is set, so a manager declared in the layout keeps its orientation.
            adapter = new MVPMultiTypeRecyclerAdapter<>();
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                  LinearLayoutManager.HORIZONTAL, false));
            }
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        } else {
            List adapterItems = adapter.getItems();
            if (adapterItems != null && adapterItems != items) {
                adapter.setItems(items);
            }
        }
    }

    @BindingAdapter("viewPool") public static void setRecyclerViewPool(RecyclerView recyclerView, RecyclerView.RecycledViewPool viewPool) {
        // The pool is replaced only when a different instance is bound. Binding one pool to
        // several lists lets them reuse the same item views.
        if (recyclerView.getRecycledViewPool() != viewPool) {
            recyclerView.setRecycledViewPool(viewPool);
        }
    }

    @BindingAdapter("resetPosition") public static void setSelectedPosition(RecyclerView recyclerView, boolean reset) {
        // Jumps to the top without animation on every binding, whatever the flag's value.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Does nothing when a manager already exists. Any orientation other than HORIZONTAL or
     * VERTICAL falls back to VERTICAL; for example, 5 gives a vertical list.
     */
    private static void setLayoutManager(RecyclerView recyclerView, int layoutManagerOrientation) {
        if (recyclerView.getLayoutManager() == null) {
            if (layoutManagerOrientation != LinearLayoutManager.HORIZONTAL &&
                layoutManagerOrientation != LinearLayoutManager.VERTICAL) {
                layoutManagerOrientation = LinearLayoutManager.VERTICAL;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
              layoutManagerOrientation, false));
        }
    }
}
