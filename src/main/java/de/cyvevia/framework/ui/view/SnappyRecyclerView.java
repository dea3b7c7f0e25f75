/*
 * A RecyclerView with a LinearSnapHelper attached in its constructor, so scrolling and flinging
 * settle on one item. getCurrentPosition reports the item the helper would snap to. snapToPosition
 * smooth-scrolls by the helper's snap distance when the target is laid out; otherwise it first
 * scrolls the target into layout and retries on a later main-loop message.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * {@link android.support.v7.widget.RecyclerView} that scrolls to the nearest matching
 * position when scrolling/flinging ends.
 * By default, this snapping behavior is one-dimensional.
 */
public class SnappyRecyclerView extends RecyclerView {
  /**
   * Index of the x distance in the array returned by calculateDistanceToFinalSnap.
   */
  private int mXCoord = 0;
  /**
   * Index of the y distance in the same array.
   */
  private int mYCoord = 1;

  private SnapHelper mSnapHelper = new LinearSnapHelper();

  public SnappyRecyclerView(Context context) {
    this(context, null);
  }

  public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The constructors chain into this one, so the helper is attached exactly once.
    mSnapHelper.attachToRecyclerView(this);
  }

  /**
   * The current position of the RecyclerViews LayoutManager
   *
   * @return The position int of the list we are at.
   */
  public int getCurrentPosition() {
    // Stays 0 when there is no layout manager or no snap view, which looks the same as position 0.
    int foundPosition = 0;
    LayoutManager layoutManager = this.getLayoutManager();
    if (layoutManager != null) {
      View view = mSnapHelper.findSnapView(this.getLayoutManager());
      if (view != null) {
        foundPosition = layoutManager.getPosition(view);
      }
    }

    Log.d(SnappyRecyclerView.class.getSimpleName(), "getCurrentPosition: " + foundPosition);

    return foundPosition;
  }

  /**
   * Snap the {@link android.support.v7.widget.RecyclerView} to the position/list that given as
   * param
   *
   * @param position Index we want to snap to
   */
  public void snapToPosition(int position) {
    LayoutManager
        manager = this.getLayoutManager();
    View targetView = null;
    if (manager != null) {
      targetView = manager.findViewByPosition(position);
    }
    // Only LinearLayoutManager with at least one item is handled; other managers and empty lists
    // make this a no-op.
    if (manager instanceof LinearLayoutManager && manager.getItemCount() > 0) {
      if (targetView != null) {
        int[] distanceToFinalSnap = mSnapHelper.calculateDistanceToFinalSnap(manager, targetView);
        if (distanceToFinalSnap != null && distanceToFinalSnap.length > 1) {
          smoothScrollBy(distanceToFinalSnap[mXCoord], distanceToFinalSnap[mYCoord]);
          return;
        }
      }

      // getChildAt takes an index among attached children, not an adapter position; measure(0, 0)
      // measures with unspecified specs.
      View childView = getChildAt(position);
      if (childView != null) {
        childView.measure(0, 0);
        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position,
            getWidth() / 2 - childView.getMeasuredWidth() / 2);
        // After the jump, the view snaps again to whatever item the helper now considers current.
        new Handler(getContext().getMainLooper()).post(() -> snapToPosition(getCurrentPosition()));
      } else if (position < manager.getItemCount()) {
        scrollToPosition(position);
        new Handler(getContext().getMainLooper()).post(() -> snapToPosition(position));
      }
    }
  }
}
