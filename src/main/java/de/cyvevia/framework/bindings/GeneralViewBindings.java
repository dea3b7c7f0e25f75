/*
 * Binding adapters for any View. They cover layout size, gravity, margins and top padding;
 * background color, gradient, resource and alpha; view alpha, resetting translation, z-order,
 * nested scrolling on a RecyclerView, and an accessibility focus event. The layout adapters read
 * the current params, change them and pass them back through setLayoutParams so the change takes
 * effect.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import de.cyvevia.framework.ui.views.drawables.DynamicRadialGradientBackground;

public class GeneralViewBindings {

    @SuppressWarnings("unused")
    @BindingAdapter("nestedScrolling")
    public static void setNestedScrolling(RecyclerView rv, Boolean enabled) {
        rv.setNestedScrollingEnabled(enabled);
    }

    @SuppressWarnings("unused") @BindingAdapter({ "startRadiantColor", "endRadiantColor" })
    public static void setHeader(View view, int colorStart, int colorEnd) {
        // A new gradient drawable is built from the two color values on every binding.
        view.setBackground(new DynamicRadialGradientBackground(colorStart, colorEnd));
    }

    @SuppressWarnings("unused") @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, Float newHeight) {
        // Sizes are pixel values truncated to int, so 48.7 becomes 48. A null height changes
        // nothing, but the params are still re-applied.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (newHeight != null) {
            params.height = newHeight.intValue();
        }
        view.setLayoutParams(params);
    }

    @SuppressWarnings("unused") @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, Float newWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (newWidth != null) {
            params.width = newWidth.intValue();
        }
        view.setLayoutParams(params);
    }

    @SuppressWarnings("unused") @BindingAdapter({ "layout_width", "layout_height" })
    public static void setLayoutWidthAndHeight(View view, Float newWidth, Float newHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Both values have to be present. If either is null, neither dimension changes.
        if (newWidth != null && newHeight != null) {
            params.width = newWidth.intValue();
            params.height = newHeight.intValue();
        }
        view.setLayoutParams(params);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("backgroundColor")
    public static void setBackgroundColor(View view, int backGroundColor) {
        // backGroundColor is a color value, unlike backgroundColoRes below, which takes a color
        // resource id.
        view.setBackgroundColor(backGroundColor);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("bring_to_front")
    public static void setBringToFront(View v, boolean bringToFront) {
        if (bringToFront) { v.bringToFront(); }
    }

    @SuppressWarnings("unused")
    @BindingAdapter("layout_gravity")
    public static void setGravity(View v, int gravity) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Gravity is set only when the parent uses FrameLayout params. Other params are re-applied
        // unchanged.
        if(lp instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams)lp).gravity = gravity;
        v.setLayoutParams(lp);
    }


    @SuppressWarnings("unused")
    @BindingAdapter("resetTranslationX")
    public static void setSelectedPosition(View view, boolean reset) {
        if (reset) {
            view.setTranslationX(0);
        }
    }


    @SuppressWarnings("unused") @BindingAdapter("paddingTopIfSet")
    public static void setPaddingTop(View view, float padding) {
        // 0 counts as unset, so top padding cannot be reset to 0 here. The other sides keep their
        // current padding.
        if (padding != 0) {
            view.setPadding(view.getPaddingLeft(), (int) padding, view.getPaddingRight(),
                view.getPaddingBottom());
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("alignParentBottom")
    public static void setAlignParentBottom(View view, boolean alignParentBottom) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams =
                (RelativeLayout.LayoutParams) view.getLayoutParams();
            // A value of 0 removes the rule, so false undoes an earlier alignment. Views outside a
            // RelativeLayout are left alone.
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                alignParentBottom ? RelativeLayout.TRUE : 0);
            view.setLayoutParams(relativeLayoutParams);
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("background_alpha")
    public static void setBackgroundAlpha(View view, int alpha) {
        // mutate() gives this view its own drawable state, so the alpha does not change other
        // views sharing the same background drawable. Alpha runs from 0 to 255.
        view.getBackground().mutate().setAlpha(alpha);
    }

    @SuppressWarnings("unused") @BindingAdapter("alpha")
    public static void setAlpha(View view, float alpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque).
        view.setAlpha(alpha);
        view.invalidate();
    }

    @SuppressWarnings("unused") @BindingAdapter("layout_marginTop")
    public static void setMarginTop(View view, float margin) {
        // The cast needs margin-capable params. Null params, as on a view not yet added to a
        // parent, are skipped.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, (int) margin, layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("layout_marginBottom")
    public static void setMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Only positive margins apply, so the bottom margin cannot be set back to 0 here.
        if (layoutParams != null && margin > 0) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    (int) margin);
            view.setLayoutParams(layoutParams);
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter("backgroundColoRes")
    public static void setBackgroundColorRes(View view, @ColorRes int colorRez) {
        view.setBackgroundResource(colorRez);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("setTalkBackFocus")
    public static void setTalkBackFocus(View view, boolean sendAccessibilityEvent) {
        if (sendAccessibilityEvent) {
            // Lets an accessibility service such as TalkBack treat the view as focused; false
            // sends nothing.
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
