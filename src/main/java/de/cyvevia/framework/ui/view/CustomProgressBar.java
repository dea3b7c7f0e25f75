/*
 * A ProgressBar whose indeterminate drawable is tinted with the default_progress_bar_color
 * resource from every constructor; SRC_IN keeps the drawable's shape and replaces its colors.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import de.cyvevia.framework.audioplayer.R;

public class CustomProgressBar extends ProgressBar {
  public CustomProgressBar(Context context) {
    super(context);
    init();
  }

  public CustomProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    Drawable progressDrawable = getIndeterminateDrawable();
    // Without an indeterminate drawable the bar keeps its theme color.
    if (progressDrawable != null) {
      progressDrawable.setColorFilter(
          ContextCompat.getColor(getContext(), R.color.default_progress_bar_color),
          PorterDuff.Mode.SRC_IN);
    }
  }
}
