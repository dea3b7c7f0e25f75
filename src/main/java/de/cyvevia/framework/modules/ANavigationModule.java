package de.cyvevia.framework.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;

import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.activities.ASecondActivity;
import de.cyvevia.framework.ui.activities.SettingsActivity;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.util.FragmentAnimator;
import de.cyvevia.framework.util.IOnAnimationEndListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class ANavigationModule<T extends ANavigationPresenter> implements INavigationModule {
	
	private static final String TAG = ANavigationModule.class.getSimpleName();
	
	private T mPresenter;
	
	/**
	 * Needs a public no-arg constructor; any reflection failure is logged and gives null, which
	 * later navigation ignores.
	 */
	@Nullable
	private static ATopLevelFragment getFragmentForClass(@NonNull Class<? extends ATopLevelFragment> fragmentClass) {
		try {
			return fragmentClass.getConstructor().newInstance();
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | InstantiationException |
				 InvocationTargetException e) {
			Log.e(TAG, "Could not get a instance of " + fragmentClass.getSimpleName(), e);
		}
		
		return null;
	}
	
	private static void setFragmentArgs(ATopLevelFragment fragment, String menuItemTitle, Bundle arguments) {
		if (fragment != null) {
			fragment.setTitle(menuItemTitle);
			
			if (arguments != null) {
				fragment.setArguments(arguments);
			}
		}
	}
	
	public T getNewPresenter(IOnMenuEntryClickListener listener) {
		mPresenter = createPresenter(listener);
		return mPresenter;
	}
	
	/**
	 * called on navigating by menu click. may be called by hierarchy levels
	 *
	 * @param activity      which hosts the fragment container
	 * @param menuModel     containing the destination activity or fragment class and relative info about the menu entry
	 * @param animator      the {@link FragmentAnimator} to connect to the FragmentTransactor
	 * @param onEndListener the {@link IOnAnimationEndListener} to get informed about the end of all animations and transitions
	 */
	public void navigateTo(@NonNull AppCompatActivity activity, @NonNull AMenuItem menuModel,
						   @Nullable FragmentAnimator animator, @Nullable IOnAnimationEndListener onEndListener) {
		// The bundle is built before the null check, so it is created even when nothing is opened.
		Bundle arguments = menuModel.createBundleForNavigation();
		Class<?> linkedClass = menuModel.getLinkedClass();
		// Only a top-level fragment runs a transition that reports its end; for any other item the
		// navigation ends here.
		if ((linkedClass == null || !ATopLevelFragment.class.isAssignableFrom(linkedClass)) && onEndListener != null) {
			onEndListener.onAnimationEnd(null);
		}
		
		// Menu items without a linked class do nothing.
		if (linkedClass == null) {
			return;
		}
		
		// The unchecked casts below rely on these isAssignableFrom checks. Classes that are
		// neither ATopLevelFragment nor ASecondActivity are ignored.
		if (ATopLevelFragment.class.isAssignableFrom(linkedClass)) {
			Class<? extends ATopLevelFragment> fragmentClass = (Class<? extends ATopLevelFragment>) linkedClass;
			
			ATopLevelFragment fragment = getFragmentForClass(fragmentClass);
			setFragmentArgs(fragment,menuModel.getTitle(), arguments);
			
			navigateTo(activity, fragment, animator, onEndListener);
			
		} else if ((ASecondActivity.class.isAssignableFrom(linkedClass))) {
			Class<? extends ASecondActivity> activityClass = (Class<? extends ASecondActivity>) linkedClass;
			
			Intent intent = new Intent(activity, activityClass);
			if (arguments != null) {
				intent.putExtras(arguments);
			}
			activity.startActivity(intent);
		}
	}
	
	/**
	 * leaf navigation in fragment hierarchy container
	 *
	 * @param activity which hosts the fragment contanier
	 * @param fragment which should be openend
	 */
	public void navigateTo(@NonNull AppCompatActivity activity, @NonNull ALowLevelFragment fragment) {
		// Leaf navigation is only delegated when the content container currently holds an
		// ATopLevelFragment. mPresenter must already be set through getNewPresenter.
		ATopLevelFragment parentFragment = getCurrentFragment(activity.getSupportFragmentManager());
		
		if (parentFragment != null) {
			
			// An empty title keeps the parent's toolbar title.
			if (!TextUtils.isEmpty(fragment.getTitle())) {
				mPresenter.setToolbarTitle(fragment.getTitle());
			}
			
			parentFragment.navigateTo(fragment);
		}
	}
	
	public void navigateTo(@NonNull AppCompatActivity activity, @Nullable ATopLevelFragment fragment,
								  @Nullable FragmentAnimator animator, @Nullable IOnAnimationEndListener onEndListener) {
		if (fragment != null) {
			String name = fragment.getClass().getSimpleName();
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			
			fragment.setOnFragmentTransactionAnimationEndListener(onEndListener);
			
			// Needs mPresenter from getNewPresenter, otherwise this throws.
			mPresenter.setToolbarTitle(fragment.getTitle());
			
			FragmentTransaction ftrans = fragmentManager.beginTransaction();
			
			if (animator != null) {
				ftrans = animator.commitAnimations(ftrans);
			} else if (onEndListener != null) {
				onEndListener.onAnimationEnd(null);
			}
			
			// The class simple name serves as both fragment tag and back stack name, so each call
			// adds a new back stack entry.
			ftrans.replace(getContentContainerId(), fragment, name)
					.addToBackStack(name)
					.commitAllowingStateLoss();
		}
	}
	
	public void onActivityCreated(ACoreModuleActivity activity, Bundle savedInstanceState){}
	
	public void onSaveInstanceState(ACoreModuleActivity activity, Bundle instanceState) {}
	
	/**
	 * navigate by a fragment to a activity
	 *
	 * @param activity which hosts the fragment contanier
	 * @param activityClass which should be openend
	 */
	public void navigateToActivity(@NonNull ACoreModuleActivity activity, @NonNull Class<? extends ASecondActivity> activityClass) {
		Intent intent = new Intent(activity, activityClass);
		activity.startActivity(intent);
	}
	
	public void navigateToFragment(@NonNull ACoreModuleActivity activity, @NonNull Class<? extends ATopLevelFragment> fragmentClass) {
		ATopLevelFragment fragment = getFragmentForClass(fragmentClass);
		navigateTo(activity, fragment, null, null);
	}
	
	public boolean navigateBack(@NonNull AppCompatActivity activity) {
		FragmentManager manager = activity.getSupportFragmentManager();
		List<Fragment> fragments = Stream.of(manager.getFragments())
						.filter(fragment -> fragment instanceof ATopLevelFragment).toList();
		ATopLevelFragment currentFragment = getCurrentFragment(manager);
		
		// With more than one top-level fragment the current one handles back within its own
		// hierarchy first and is only popped when it cannot. The press always counts as handled.
		if (fragments != null && fragments.size() > 1 && currentFragment != null) {
			if(!currentFragment.navigateBack())
				manager.popBackStackImmediate();
			return true;
		} else return currentFragment != null && currentFragment.navigateBack();
	}
	
	public boolean canNavigateBack(@NonNull AppCompatActivity activity) {
		ATopLevelFragment currentFragment = getCurrentFragment(activity.getSupportFragmentManager());
		return currentFragment != null && currentFragment.canNavigateBack();
	}
	
	@Nullable
	public ATopLevelFragment getCurrentFragment(@Nullable FragmentManager fragmentManager) {
		if (fragmentManager != null) {
			Fragment fragment = fragmentManager.findFragmentById(getContentContainerId());
			if (fragment instanceof ATopLevelFragment) {
				return (ATopLevelFragment) fragment;
			}
		}
		return null;
	}
	
	@IdRes
	public abstract int getPresenterVariableId();
	
	@Override
	public void navigateToSettings() {
		Context context = mPresenter.getContext();
		// Settings open only when the presenter's context is an ACoreModuleActivity. Otherwise
		// nothing happens.
		if(context instanceof ACoreModuleActivity)
			navigateToActivity((ACoreModuleActivity) context, SettingsActivity.class);
	}
	
	/**
	 * opens a given {@link String} as uri
	 *
	 * @param context context needed to call the intents
	 * @param linkUri uri to open
	 * @param forceBrowser force using just an browser
	 */
	public void openLink(Context context, String linkUri, boolean forceBrowser) {
		try {
			Uri uri = Uri.parse(linkUri);
			
			if (uri != null && uri.getScheme() != null) {
				
				// The scheme match is case-sensitive, and schemes other than tel, http and https
				// are ignored.
				switch (uri.getScheme()) {
					
					case "tel":
						context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
						break;
					
					case "https":
					case "http":
						openWebLink(context, uri, forceBrowser);
						break;
							
					default:
						break;
				}
			}
		} catch (Exception e) {
			Log.d(TAG,"could not parse link uri",e);
		}
	}
	
	/**
	 * opens a given {@link Uri} by firing a view intent
	 *
	 * @param context context needed to call the intents
	 * @param uri uri to open in web
	 * @param forceBrowser force using just an browser
	 */
	public void openWebLink(Context context, Uri uri,
	                        boolean forceBrowser) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (forceBrowser) {
			intent.setSelector(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
		}
		context.startActivity(intent);
	}
		/**
		 * create a new presenter for this module
		 *
		 * @return presenter for this module
		 */
	@NonNull
	protected abstract T createPresenter(IOnMenuEntryClickListener itemClickListener);
	
	/**
	 * defines which root View of the layouts contains the fragment container of this modules UI part
	 * @return id of {@link View} used as fragment container
	 */
	@IdRes
	public abstract int getContentContainerId();
	
	/**
	 * defines which root View of the layouts contains the coordination of actions for template
	 * @return id of {@link View} used as CoordinatorLayout
	 */
	@IdRes
	public abstract int getCoordinatorLayoutId();
	
	/**
	 * defines which layout should be shown for this module
	 * @return layout resource id
	 */
	@LayoutRes
	public abstract int getLayoutId();
}
