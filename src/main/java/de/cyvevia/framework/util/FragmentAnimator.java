/*
 * Holds the enter, exit, pop-enter and pop-exit animation resource ids for a fragment transaction
 * and applies them to a support FragmentTransaction. The no-arg constructor uses the framework's
 * default low-level fragment animations. The two-arg constructor leaves both pop ids at -1, which
 * makes commitAnimations fall back to the two-argument setCustomAnimations.
 */
package de.cyvevia.framework.util;

import android.support.annotation.AnimRes;
import android.support.v4.app.FragmentTransaction;

import de.cyvevia.framework.core.R;

public class FragmentAnimator {
	@AnimRes
	private int mEnterAnimationResId;
	@AnimRes
	private int mExitAnimationResId;
	@AnimRes
	private int mPopEnterAnimationResId = -1;
	@AnimRes
	private int mPopExitAnimationResId = -1;

	public FragmentAnimator(){
		this.mEnterAnimationResId = R.anim.low_level_fragment_enter;
		this.mExitAnimationResId = R.anim.low_level_fragment_exit;
		this.mPopEnterAnimationResId = R.anim.low_level_fragment_pop_enter;
		this.mPopExitAnimationResId = R.anim.low_level_fragment_pop_exit;
	}


	public FragmentAnimator(int enterAnimationResId, int exitAnimationResId) {
		mEnterAnimationResId = enterAnimationResId;
		mExitAnimationResId = exitAnimationResId;
	}

	public FragmentAnimator(int enterAnimationResId, int exitAnimationResId, int popEnterAnimationResId, int popExitAnimationResId) {
		mEnterAnimationResId = enterAnimationResId;
		mExitAnimationResId = exitAnimationResId;
		mPopEnterAnimationResId = popEnterAnimationResId;
		mPopExitAnimationResId = popExitAnimationResId;
	}



	public FragmentTransaction commitAnimations(FragmentTransaction transaction) {
		// Both pop ids must be set: if either one is -1, both pop animations are dropped.
		if (mPopEnterAnimationResId != -1 && mPopExitAnimationResId != -1) {
			return transaction.setCustomAnimations(mEnterAnimationResId, mExitAnimationResId, mPopEnterAnimationResId, mPopExitAnimationResId);
		}
		return transaction.setCustomAnimations(mEnterAnimationResId, mExitAnimationResId);
	}

}
