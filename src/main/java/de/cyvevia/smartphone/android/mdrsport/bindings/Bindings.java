package de.cyvevia.smartphone.android.mdrsport.bindings;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import de.cyvevia.smartphone.android.mdrsport.R;

/**
 * Databinding functions of the goal-alert lists.
 */
public class Bindings {

    /**
     * Draws the app's divider line between the rows of a vertical list when enabled.
     */
    @BindingAdapter("itemDecoration")
    public static void setItemDecoration(final RecyclerView recyclerView, boolean enabled) {
        if (enabled) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_goal_alert));
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
