/*
 * Static data-binding adapters that let layout attributes set top margin, height and frame
 * gravity, send an accessibility focus event, slide a view in, and connect a RadioGroup to video
 * playback speed. Each adapter acts on its own view when its attribute is bound. The two
 * RadioGroup adapters use child position in both directions: one checks the child at an index, the
 * other turns the checked child's index into a VideoPlaybackSpeed constant. So child order has to
 * match the enum's declaration order.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener;

public class VideoViewBindings
{

    @BindingAdapter("layout_marginTop")
    public static void setMarginTop(View view, float marginTop)
    {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null)
        {
            // The float is truncated toward zero, so 12.7 becomes 12. The other three margins keep
            // their current values.
            layoutParams.setMargins(layoutParams.leftMargin, (int) marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            // Assigning the params again is what applies the changed margin to the view.
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, Float height)
    {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // A null height leaves the current height in place, but the params are still assigned
        // again below.
        if (height != null)
            layoutParams.height = height.intValue();

        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("layout_gravity")
    public static void setGravity(View view, int gravity)
    {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Gravity is only set when the parent supplies FrameLayout params; with any other params
        // the value is dropped.
        if (layoutParams instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;

        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("setTalkBackFocus")
    public static void setTalkBackFocus(final View view, boolean shouldSetFocus)
    {

        // False sends nothing; there is no event for losing focus.
        if (shouldSetFocus)
        {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @BindingAdapter(value = { "animateOnDemand", "setOut" }, requireAll = true)
    public static void animateOnDemand(final View view, boolean animated, boolean setOut)
    {
        if (setOut)
        {
            // This pushes the view down by its own height. Before the first layout getHeight
            // returns 0, so there is no offset yet.
            view.setTranslationY(view.getHeight());
        }

        if (animated)
        {
            // Posting delays the animation until after pending layout work, and it always animates
            // back to 0. With animated true and setOut false, a view already at 0 does not visibly
            // move.
            view.post(() -> view.animate().translationY(0).start());
        }
    }

    /** sets check state of specified index **/
    @BindingAdapter("selectedIndex")
    public static void setSelectedIndex(RadioGroup radioGroup, int index)
    {
        // An index such as -1, or one equal to the child count, leaves the checked button as it
        // is.
        if (!(index < 0 || index >= radioGroup.getChildCount()))
        {

            final View view = radioGroup.getChildAt(index);
            if (view != null)
                radioGroup.check(view.getId());

        }
    }

    @BindingAdapter("onSelectionChanged")
    public static void onSelectionChanged(RadioGroup radioGroup, IOnVideoPlaySpeedChangedListener listener)
    {
        // A null listener returns early and keeps any listener set before.
        if (listener == null) return;

        // maps the index of the checked child to the matching playback speed
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {

            final View view = group.findViewById(checkedId);
            if (view != null)
            {
                final int index = radioGroup.indexOfChild(view);
                // For example, checking the third child gives index 2 and reports values()[2].
                // Children beyond the number of enum constants report nothing.
                if (!(index < 0 || index >= VideoPlaybackSpeed.values().length))
                    listener.onVideoPlaySpeedChanged(VideoPlaybackSpeed.values()[index]);
            }
        });

    }
}
