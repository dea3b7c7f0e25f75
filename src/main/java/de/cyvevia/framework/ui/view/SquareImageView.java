/*
 * Keeps the image square by using the measured width minus start and end padding for both width
 * and height.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
  public SquareImageView(Context context) {
    super(context);
  }

  public SquareImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The height spec is ignored; e.g. width 200 with padding 10 + 10 gives a 180 x 180 view.
    int size = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
    setMeasuredDimension(size, size);
  }
}
