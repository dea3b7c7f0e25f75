/*
 * Maps layout resource ids and view tags to the generated binding classes for this module's seven
 * layouts, and turns binding property ids back into names. getDataBinder translates a resource id
 * into a local layout constant, then checks the root view's tag to pick the exact implementation,
 * including a landscape variant of the player layout. getLayoutId and convertBrIdToString are
 * reverse lookups backed by nested holder classes, which Java initializes on first access.
 * collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package de.cyvevia.framework.audioplayer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.audioplayer.databinding.FragmentChartsBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBindingLandImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChannelBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChannelContentBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChartBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemPodCastBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.PartOnDemandInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
	/**
	 * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so
	 * 0 means "not one of this module's layouts".
	 */
	private static final int LAYOUT_FRAGMENTCHARTS = 1;

	private static final int LAYOUT_FRAGMENTPLAYER = 2;

	private static final int LAYOUT_ITEMCHANNEL = 3;

	private static final int LAYOUT_ITEMCHANNELCONTENT = 4;

	private static final int LAYOUT_ITEMCHART = 5;

	private static final int LAYOUT_ITEMPODCAST = 6;

	private static final int LAYOUT_PARTONDEMANDINFO = 7;

	/**
	 * Resource ids are arbitrary ints, so they are mapped to the compact constants 1 to 7 that the
	 * switch below branches on.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

	static
	{
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.fragment_charts, LAYOUT_FRAGMENTCHARTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.item_channel, LAYOUT_ITEMCHANNEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.item_channel_content, LAYOUT_ITEMCHANNELCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.item_chart, LAYOUT_ITEMCHART);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.item_pod_cast, LAYOUT_ITEMPODCAST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.audioplayer.R.layout.part_on_demand_info, LAYOUT_PARTONDEMANDINFO);
	}

	@Override
	public ViewDataBinding getDataBinder(
			DataBindingComponent bindingComponent, View view,
			int layoutId
	)
	{
		// Example: R.layout.item_chart maps to 5 and enters the LAYOUT_ITEMCHART case, while a
		// layout from another module maps to 0 and falls through to return null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0)
		{
			// The tag names the layout folder and file, which separates variants sharing one
			// resource id; a tag that matches no expected string throws instead of returning null.
			final Object tag = view.getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId)
			{
				case LAYOUT_FRAGMENTCHARTS:
					{
					if ("layout/fragment_charts_0".equals(tag))
					{
						return new FragmentChartsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_charts is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTPLAYER:
					{
					// fragment_player has a landscape and a default variant with the same resource
					// id, so the tag decides which binding class wraps the view.
					if ("layout-land/fragment_player_0".equals(tag))
					{
						return new FragmentPlayerBindingLandImpl(bindingComponent, view);
					}
					if ("layout/fragment_player_0".equals(tag))
					{
						return new FragmentPlayerBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMCHANNEL:
					{
					if ("layout/item_channel_0".equals(tag))
					{
						return new ItemChannelBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMCHANNELCONTENT:
					{
					if ("layout/item_channel_content_0".equals(tag))
					{
						return new ItemChannelContentBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_channel_content is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMCHART:
					{
					if ("layout/item_chart_0".equals(tag))
					{
						return new ItemChartBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMPODCAST:
					{
					if ("layout/item_pod_cast_0".equals(tag))
					{
						return new ItemPodCastBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_pod_cast is invalid. Received: " + tag);
				}
				case LAYOUT_PARTONDEMANDINFO:
					{
					if ("layout/part_on_demand_info_0".equals(tag))
					{
						return new PartOnDemandInfoBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for part_on_demand_info is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(
			DataBindingComponent bindingComponent, View[] views,
			int layoutId
	)
	{
		// A null or empty view array yields null before any lookup.
		if (views == null || views.length == 0)
		{
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0)
		{
			// Only the first view's tag is checked; a known layout whose first view has no tag
			// throws, and every other path returns null.
			final Object tag = views[0].getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag)
	{
		// Null tags and unknown tags both give 0, the value meaning "no layout".
		if (tag == null)
		{
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId)
	{
		// SparseArray.get returns null for ids without an entry, for example 17 (onBack), so
		// callers can receive null.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		// The list holds the three mappers added below, for the base adapters library and the core
		// and sharedinterfaces modules.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new de.cyvevia.framework.core.DataBinderMapperImpl());
		result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Keeps the tag-to-resource map in its own class, so the map is built only when getLayoutId
	 * first reads it.
	 */
	private static class InnerLayoutIdLookup
	{
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

		static
		{
			sKeys.put("layout/fragment_charts_0", de.cyvevia.framework.audioplayer.R.layout.fragment_charts);
			// Both fragment_player tags map to the same resource id, so getLayoutId cannot tell
			// the variants apart; only getDataBinder's tag check does.
			sKeys.put("layout-land/fragment_player_0", de.cyvevia.framework.audioplayer.R.layout.fragment_player);
			sKeys.put("layout/fragment_player_0", de.cyvevia.framework.audioplayer.R.layout.fragment_player);
			sKeys.put("layout/item_channel_0", de.cyvevia.framework.audioplayer.R.layout.item_channel);
			sKeys.put("layout/item_channel_content_0", de.cyvevia.framework.audioplayer.R.layout.item_channel_content);
			sKeys.put("layout/item_chart_0", de.cyvevia.framework.audioplayer.R.layout.item_chart);
			sKeys.put("layout/item_pod_cast_0", de.cyvevia.framework.audioplayer.R.layout.item_pod_cast);
			sKeys.put("layout/part_on_demand_info_0", de.cyvevia.framework.audioplayer.R.layout.part_on_demand_info);
		}
	}

	/**
	 * Maps the first 17 BR ids, 0 through 16, to their constant names; the array is sized for 18
	 * but holds 17 entries.
	 */
	private static class InnerBrLookup
	{
		static final SparseArray<String> sKeys = new SparseArray<String>(18);

		static
		{
			sKeys.put(0, "_all");
			sKeys.put(1, "item");
			sKeys.put(2, "navigateBackEnabled");
			sKeys.put(3, "presenter");
			sKeys.put(4, "canGoBack");
			sKeys.put(5, "lastVisibleItemPosition");
			sKeys.put(6, "firstVisibleItemPosition");
			sKeys.put(7, "onBackClickListener");
			sKeys.put(8, "title");
			sKeys.put(9, "value");
			sKeys.put(10, "extended");
			sKeys.put(11, "onCloseClickListener");
			sKeys.put(12, "liveStreamScheme");
			sKeys.put(13, "playbackSpeedText");
			sKeys.put(14, "playbackSpeedIndex");
			sKeys.put(15, "backgroundColorRes");
			sKeys.put(16, "itemPresenter");
		}
	}
}
