package de.cyvevia.framework.ui.views.drawables;

import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * Background with a radial gradient from the start colour in the centre to the end colour at the
 * edges. The gradient follows the size of the view.
 */
public class DynamicRadialGradientBackground extends ShapeDrawable {
    private final int mColorStart;
    private final int mColorEnd;

    public DynamicRadialGradientBackground(int colorStart, int colorEnd) {
        super(new RectShape());
        mColorStart = colorStart;
        mColorEnd = colorEnd;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        final float radius = Math.max(1f, Math.max(bounds.width(), bounds.height()) / 2f);
        getPaint().setShader(new RadialGradient(bounds.exactCenterX(), bounds.exactCenterY(), radius,
                mColorStart, mColorEnd, Shader.TileMode.CLAMP));
    }
}
