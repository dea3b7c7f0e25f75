/*
 * Data-binding adapters that let layouts drive a ViewPager's pages and selection. The
 * "items"/"adapter" bindings build an adapter by reflection on first bind, attach the observable
 * list and refresh the adapter on any list change. The "selectedItem" and "selectedIndex" bindings
 * are two-way: setters move the pager, and a page listener installed once per view tells the
 * binding to read the value back. Item selection resolves through getItems, so it does nothing
 * until one of the two adapter types is set.
 */
package de.renvivex.mvplib.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.ObservableList;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import de.renvivex.mvplib.R;
import de.renvivex.mvplib.view.MVPFragmentAdapter;
import de.renvivex.mvplib.view.MVPViewPagerAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Reading "selectedIndex" back uses ViewPager.getCurrentItem; the binding triggers that read
 * through the "selectedIndexAttrChanged" listener below.
 */
@InverseBindingMethods({ @InverseBindingMethod(attribute = "selectedIndex", type = ViewPager.class, method = "getCurrentItem") })
@SuppressWarnings( { "rawtypes", "unchecked" })
public class ViewPagerBindings
{
	private static final String TAG = ViewPagerBindings.class.getSimpleName();

	@BindingAdapter("selectedItem")
	public static <T> void setSelectedItem(final ViewPager viewPager, final T item)
	{
		// Null when the pager has no adapter or an adapter of another type, in which case nothing
		// is selected.
		final ObservableList<T> items = getItems(viewPager.getAdapter());

		// Stays -1 when no element matches, so the current page is left as it is.
		int index = -1;
		if (items != null)
		{
			for (int i = 0; i < items.size(); i++)
			{
				// Compares with the element's equals, and the first match wins, so with duplicates
				// the lowest index is chosen.
				if (items.get(i).equals(item))
				{
					index = i;
					break;
				}
			}

			if (index >= 0)
			{
				// When this changes the page, the listener from setAttrChangeListener reports it
				// back, so the bound value is read again.
				viewPager.setCurrentItem(index);
			}
		}
	}

	@InverseBindingAdapter(attribute = "selectedItem")
	public static <T> T getSelectedItem(final ViewPager viewPager)
	{
		final ObservableList<T> items = getItems(viewPager.getAdapter());

		if (items != null)
		{
			// Maps the current page index to the list element at that position.
			return items.get(viewPager.getCurrentItem());
		}

		return null;
	}

	// Takes the backing list from either adapter type, which lets both selection bindings work
	// with view adapters and fragment adapters alike.
	private static <T> ObservableList<T> getItems(final PagerAdapter adapter)
	{
		if (adapter instanceof MVPViewPagerAdapter)
		{
			return ((MVPViewPagerAdapter<T>) adapter).getItems();
		}
		else if (adapter instanceof MVPFragmentAdapter)
		{
			return ((MVPFragmentAdapter<T>) adapter).getItems();
		}
		return null;
	}

	// With requireAll false, the binding may pass only one of the listeners; the other arrives as
	// null and is skipped when a page is selected.
	@BindingAdapter(value = { "selectedItemAttrChanged", "selectedIndexAttrChanged" }, requireAll = false)
	public static void setAttrChangeListener(final ViewPager viewPager, final InverseBindingListener selectedItemAttrChange,
	                                         final InverseBindingListener selectedIndexAttrChange)
	{
		// The view tag marks that a listener is already installed, so repeated bindings add only
		// one; the listeners captured on that first call are the ones that stay in use.
		if (viewPager.getTag(R.id.viewpager_pagelistener_tag) == null)
		{
			final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
				{

				}

				@Override
				public void onPageSelected(final int position)
				{
					if (selectedItemAttrChange != null)
					{
						// Makes the binding read getSelectedItem and write the result back to the
						// bound property.
						selectedItemAttrChange.onChange();
					}
					if (selectedIndexAttrChange != null)
					{
						selectedIndexAttrChange.onChange();
					}
				}

				@Override
				public void onPageScrollStateChanged(final int state)
				{

				}
			};
			viewPager.addOnPageChangeListener(pageChangeListener);
			// Stores the listener in the tag so the check above sees it on later calls.
			viewPager.setTag(R.id.viewpager_pagelistener_tag, pageChangeListener);
		}
	}

	@BindingAdapter("selectedIndex")
	public static void setSelecteIndex(final ViewPager viewPager, final int position)
	{
		// Passes the index straight to the pager with no range check here.
		viewPager.setCurrentItem(position);
	}

	// Fragment variant: adapterClass must name a class with a public constructor taking a
	// FragmentManager and produce an MVPFragmentAdapter.
	@BindingAdapter({ "items", "adapter", "fragmentManager" })
	public static <T> void setItems(final ViewPager viewPager, final ObservableList<T> items, final String adapterClass,
	                                final FragmentManager fragmentManager)
	{
		try
		{
			// A null adapter casts fine; an existing adapter of another type throws
			// ClassCastException, which is logged below.
			final MVPFragmentAdapter<T> oldAdapter = (MVPFragmentAdapter<T>) viewPager.getAdapter();
			// Only the first bind builds an adapter; later bindings with another list keep the
			// first adapter and its list.
			if (oldAdapter == null)
			{
				final Class<?> clazz = Class.forName(adapterClass);
				final Constructor<?> constructor = clazz.getConstructor(FragmentManager.class);

				final MVPFragmentAdapter<T> adapter = (MVPFragmentAdapter<T>) constructor.newInstance(fragmentManager);
				adapter.setItems(items);
				viewPager.setAdapter(adapter);

				// Any change, whatever its range, triggers a full notifyDataSetChanged.
				items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>()
				{
					@Override
					public void onChanged(final ObservableList<T> ts)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeChanged(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeInserted(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeMoved(final ObservableList<T> ts, final int i, final int i1, final int i2)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeRemoved(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
		catch (final ClassCastException e)
		{
			// Each reflection failure is only logged, and it happens before setAdapter, so the
			// pager is left without an adapter.
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final InstantiationException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final InvocationTargetException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final NoSuchMethodException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final IllegalAccessException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final ClassNotFoundException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
	}

	// View variant: adapterClass must name an MVPViewPagerAdapter with an accessible no-argument
	// constructor, called through Class.newInstance.
	@BindingAdapter({ "items", "adapter" })
	public static <T> void setItems(final ViewPager viewPager, final ObservableList<T> items, final String adapterClass)
	{
		try
		{
			final MVPViewPagerAdapter<T> oldAdapter = (MVPViewPagerAdapter<T>) viewPager.getAdapter();
			// As in the fragment variant, an adapter is built only when none is set.
			if (oldAdapter == null)
			{
				final Class<?> clazz = Class.forName(adapterClass);

				final MVPViewPagerAdapter<T> adapter = (MVPViewPagerAdapter<T>) clazz.newInstance();
				adapter.setItems(items);
				viewPager.setAdapter(adapter);

				// Any list change refreshes the whole adapter.
				items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>()
				{
					@Override
					public void onChanged(final ObservableList<T> ts)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeChanged(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeInserted(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeMoved(final ObservableList<T> ts, final int i, final int i1, final int i2)
					{
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onItemRangeRemoved(final ObservableList<T> ts, final int i, final int i1)
					{
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
		catch (final ClassNotFoundException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final InstantiationException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
		catch (final IllegalAccessException e)
		{
			Log.e(TAG, e.getMessage(), e);
		}
	}
}
