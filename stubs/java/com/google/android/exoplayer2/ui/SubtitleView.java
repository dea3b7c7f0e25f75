// Stand-in for ExoPlayer 2's SubtitleView: a plain View keeping the cues, style and text size set.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * Draws nothing, unlike the real SubtitleView, which paints its cues in the set style.
 */
public class SubtitleView extends View {
    private List<Cue> mCues = Collections.emptyList();
    private CaptionStyleCompat mStyle;
    private float mTextSizePx;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCues(List<Cue> cues) {
        mCues = cues != null ? cues : Collections.emptyList();
        invalidate();
    }

    public List<Cue> getCues() {
        return mCues;
    }

    public void setStyle(CaptionStyleCompat style) {
        mStyle = style;
        invalidate();
    }

    public CaptionStyleCompat getStyle() {
        return mStyle;
    }

    public void setFixedTextSize(int unit, float size) {
        mTextSizePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        invalidate();
    }

    public float getTextSizePx() {
        return mTextSizePx;
    }
}
