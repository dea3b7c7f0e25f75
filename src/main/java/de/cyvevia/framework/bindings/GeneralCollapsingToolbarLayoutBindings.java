/*
 * Switches a collapsing toolbar's scroll behavior in an AppBarLayout, depending on whether the
 * player is opened, by rewriting its scroll flags and re-applying its layout params.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

public class GeneralCollapsingToolbarLayoutBindings {
    @SuppressWarnings("unused")
    @BindingAdapter("layout_scrollFlags")
    public static void setLayoutScrollFlags(CollapsingToolbarLayout collapsingToolbarLayout,
        boolean playerOpened) {
        // The cast requires the parent to be an AppBarLayout; any other params throw
        // ClassCastException.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (playerOpened) {
            // Only this branch sets SCROLL. AppBarLayout ignores the other flags without it, so
            // while the player is closed the toolbar does not scroll.
            params.setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
        // Re-applying the params makes the new flags take effect.
        collapsingToolbarLayout.setLayoutParams(params);
    }
}
