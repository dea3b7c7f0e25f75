/*
 * Maps this app's eight data-binding layouts to their binding classes and back, and lists the
 * library mappers that handle every other layout. A layout resource id is first turned into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's root tag must then equal the
 * matching layout/..._0 string before the binding is built. getLayoutId runs the opposite way,
 * from tag to resource id, and convertBrIdToString turns a bindable property id back into its
 * name. Both reverse tables live in nested holder classes, which Java initializes only on first
 * use.
 */
package de.cyvevia.smartphone.android.mdrsport;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentGoalAlertBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListDatesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListLeaguesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.FragmentListTimesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.ItemAllLeagesGamesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.ItemDatesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.ItemLeaguesBindingImpl;
import de.cyvevia.smartphone.android.mdrsport.databinding.ItemTimesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local layout constants start at 1 because SparseIntArray.get returns 0 for a missing
     * key, so 0 can only mean that the layout is not one of these eight.
     */
    private static final int LAYOUT_FRAGMENTGOALALERT = 1;

    private static final int LAYOUT_FRAGMENTLISTDATES = 2;

    private static final int LAYOUT_FRAGMENTLISTLEAGUES = 3;

    private static final int LAYOUT_FRAGMENTLISTTIMES = 4;

    private static final int LAYOUT_ITEMALLLEAGESGAMES = 5;

    private static final int LAYOUT_ITEMDATES = 6;

    private static final int LAYOUT_ITEMLEAGUES = 7;

    private static final int LAYOUT_ITEMTIMES = 8;

    /**
     * Keyed by the app's R.layout resource id, with the local constant used in the switch below as
     * the value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_goal_alert, LAYOUT_FRAGMENTGOALALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_dates, LAYOUT_FRAGMENTLISTDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_leagues, LAYOUT_FRAGMENTLISTLEAGUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_times, LAYOUT_FRAGMENTLISTTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.item_all_leages_games, LAYOUT_ITEMALLLEAGESGAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.item_dates, LAYOUT_ITEMDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.item_leagues, LAYOUT_ITEMLEAGUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.smartphone.android.mdrsport.R.layout.item_times, LAYOUT_ITEMTIMES);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_dates maps to 6 and then needs the tag "layout/item_dates_0"; a
        // layout id from another module maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag on a layout known here throws, instead of returning null as an unknown
            // layout would.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTGOALALERT: {
                    // Calling equals on the literal also rejects a tag that is not a String.
                    if ("layout/fragment_goal_alert_0".equals(tag)) {
                        return new FragmentGoalAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_goal_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLISTDATES: {
                    if ("layout/fragment_list_dates_0".equals(tag)) {
                        return new FragmentListDatesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_dates is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLISTLEAGUES: {
                    if ("layout/fragment_list_leagues_0".equals(tag)) {
                        return new FragmentListLeaguesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_leagues is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLISTTIMES: {
                    if ("layout/fragment_list_times_0".equals(tag)) {
                        return new FragmentListTimesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_times is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALLLEAGESGAMES: {
                    if ("layout/item_all_leages_games_0".equals(tag)) {
                        return new ItemAllLeagesGamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_all_leages_games is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDATES: {
                    if ("layout/item_dates_0".equals(tag)) {
                        return new ItemDatesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dates is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEAGUES: {
                    if ("layout/item_leagues_0".equals(tag)) {
                        return new ItemLeaguesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leagues is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTIMES: {
                    if ("layout/item_times_0".equals(tag)) {
                        return new ItemTimesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_times is invalid. Received: " + tag);
                }
            }
        }
        // Null means that this mapper does not handle the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // None of the eight layouts is built from several root views, so even a known layout with
        // a tagged first view ends in null; only a missing tag on the first view throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for no layout, both for a null tag here and, below, for a tag that is not in
        // the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Example: "layout/fragment_list_times_0" returns R.layout.fragment_list_times.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An unknown id yields null from the SparseArray; for example, 3 gives "presenter".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below: the data binding base adapters
        // and six framework modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.audioplayer.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.core.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.module.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.videoplayer.DataBinderMapperImpl());
        result.add(new de.cyvevia.framework.webview.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds 49 entries, ids 0 to 48, which must stay in step with the BR constants of the same
         * names; the capacity of 50 leaves one spare slot.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(50);

        static {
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
            sKeys.put(17, "onBack");
            sKeys.put(18, "onClose");
            sKeys.put(19, "autoPlayEnabled");
            sKeys.put(20, "controlListener");
            sKeys.put(21, "hasReachedEndPosition");
            sKeys.put(22, "inFullScreen");
            sKeys.put(23, "videoLoopEnabled");
            sKeys.put(24, "showFullscreenButton");
            sKeys.put(25, "aspectRatio");
            sKeys.put(26, "showFullscreen");
            sKeys.put(27, "startPosition");
            sKeys.put(28, "currentSubTitleUrl");
            sKeys.put(29, "isScreenReaderIsActive");
            sKeys.put(30, "duration");
            sKeys.put(31, "isLive");
            sKeys.put(32, "videoUrl");
            sKeys.put(33, "videoSubTitle");
            sKeys.put(34, "showSubtitles");
            sKeys.put(35, "isPlaying");
            sKeys.put(36, "expandSpeedOptions");
            sKeys.put(37, "currentPosition");
            sKeys.put(38, "videoTitle");
            sKeys.put(39, "replayButtonInTalkBackFocus");
            sKeys.put(40, "playBackSpeed");
            sKeys.put(41, "settingsTitleTopSpace");
            sKeys.put(42, "controlsAlpha");
            sKeys.put(43, "progressChangeListener");
            sKeys.put(44, "showSettings");
            sKeys.put(45, "closeButtonInTalkBackFocus");
            sKeys.put(46, "showControls");
            sKeys.put(47, "isMuted");
            sKeys.put(48, "isBuffering");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The reverse of the tag check in getDataBinder: each of the eight layout/..._0 tags maps
         * to its R.layout id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/fragment_goal_alert_0", de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_goal_alert);
            sKeys.put("layout/fragment_list_dates_0", de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_dates);
            sKeys.put("layout/fragment_list_leagues_0", de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_leagues);
            sKeys.put("layout/fragment_list_times_0", de.cyvevia.smartphone.android.mdrsport.R.layout.fragment_list_times);
            sKeys.put("layout/item_all_leages_games_0", de.cyvevia.smartphone.android.mdrsport.R.layout.item_all_leages_games);
            sKeys.put("layout/item_dates_0", de.cyvevia.smartphone.android.mdrsport.R.layout.item_dates);
            sKeys.put("layout/item_leagues_0", de.cyvevia.smartphone.android.mdrsport.R.layout.item_leagues);
            sKeys.put("layout/item_times_0", de.cyvevia.smartphone.android.mdrsport.R.layout.item_times);
        }
    }
}
