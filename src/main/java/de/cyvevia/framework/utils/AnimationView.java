package de.cyvevia.framework.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * custom view to manage animations in recycler views
 * in lists the first view may not be attached during on created so we need
 * the binding adapter to set it active and start the animation as early as possible
 */
public class AnimationView extends LottieAnimationView {

	private boolean mIsActive = false;

	public AnimationView(Context context) {
		super(context);
	}

	public AnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Clears the animation when the view leaves the window, e.g. when a recycled list item scrolls
	 * away.
	 */
	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		clearAnimation();
	}

	/**
	 * Reattached views resume according to the last active flag, so recycled items keep their
	 * play/pause state.
	 */
	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(isActive()){
			playAnimation();
		}else{
			pauseAnimation();
		}
	}

	public boolean isActive() {
		return mIsActive;
	}

	public void setActive(boolean active) {
		mIsActive = active;
		if(isActive()){
			playAnimation();
		}else{
			pauseAnimation();
		}
	}

	/**
	 * Data binding entry for the "active" attribute. It plays or pauses right away, even before
	 * attach.
	 */
	@BindingAdapter("active") public static void setActiveView(AnimationView view, boolean active){
		view.setActive(active);
	}
}
