// Stand-in for ExoPlayer 2's AspectRatioFrameLayout: a plain FrameLayout keeping the aspect ratio set.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    private float mAspectRatio;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width divided by height of the video. */
    public void setAspectRatio(float widthHeightRatio) {
        mAspectRatio = widthHeightRatio;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }
}
