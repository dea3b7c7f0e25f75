package de.cyvevia.framework.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pads the first and the last channel of the horizontal channel bar by half the free width on both
 * sides, so that the snap helper can center every channel, including the outer ones, and the
 * center of each decorated item stays on the channel's own center.
 */
public class ChannelItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The item may not be laid out yet, so its width is measured here. Example: a bar 1080
        // wide and an item 300 wide give 390 on each side.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int sidePadding = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
        if (position == 0 || position == state.getItemCount() - 1) {
            outRect.left = sidePadding;
            outRect.right = sidePadding;
        }
    }
}
