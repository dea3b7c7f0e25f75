/*
 * Tells the data-binding runtime which binding class belongs to an inflated layout. A layout
 * resource id is first reduced to a small internal code through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the root view's tag must match that layout's expected tag before the binding is built.
 * InnerLayoutIdLookup goes the other way, from tag string to resource id, and InnerBrLookup turns
 * numeric ids into property names. collectDependencies hands the runtime the mappers of two other
 * modules alongside this one.
 */
package de.cyvevia.framework.videoplayer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.videoplayer.databinding.ActivityVideoBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoPlayerBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.LayoutSettingsBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.ViewVideoContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not
   * a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 1;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;

  private static final int LAYOUT_LAYOUTSETTINGS = 3;

  private static final int LAYOUT_VIEWVIDEOCONTAINER = 4;

  /**
   * Keyed by R.layout id with capacity for its four entries; looking up any other id yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.videoplayer.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.videoplayer.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.videoplayer.R.layout.layout_settings, LAYOUT_LAYOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.videoplayer.R.layout.view_video_container, LAYOUT_VIEWVIDEOCONTAINER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_settings gives 3 and goes on to the tag check; an id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the layout root names the inflated variant; each case accepts only the tag
      // ending in _0 and throws for any other.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag is an error here, not a reason to return null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGS: {
          if("layout/layout_settings_0".equals(tag)) {
            return new LayoutSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTAINER: {
          if("layout/view_video_container_0".equals(tag)) {
            return new ViewVideoContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_container is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: a root tag such as "layout/layout_settings_0" gives its R.layout
    // id, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, and that null is passed straight
    // back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 through 31, one property name each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "autoPlayEnabled");
      sKeys.put(2, "controlListener");
      sKeys.put(3, "hasReachedEndPosition");
      sKeys.put(4, "inFullScreen");
      sKeys.put(5, "videoLoopEnabled");
      sKeys.put(6, "showFullscreenButton");
      sKeys.put(7, "aspectRatio");
      sKeys.put(8, "showFullscreen");
      sKeys.put(9, "startPosition");
      sKeys.put(10, "currentSubTitleUrl");
      sKeys.put(11, "isScreenReaderIsActive");
      sKeys.put(12, "duration");
      sKeys.put(13, "isLive");
      sKeys.put(14, "videoUrl");
      sKeys.put(15, "videoSubTitle");
      sKeys.put(16, "showSubtitles");
      sKeys.put(17, "isPlaying");
      sKeys.put(18, "expandSpeedOptions");
      sKeys.put(19, "presenter");
      sKeys.put(20, "currentPosition");
      sKeys.put(21, "videoTitle");
      sKeys.put(22, "replayButtonInTalkBackFocus");
      sKeys.put(23, "playBackSpeed");
      sKeys.put(24, "settingsTitleTopSpace");
      sKeys.put(25, "controlsAlpha");
      sKeys.put(26, "progressChangeListener");
      sKeys.put(27, "showSettings");
      sKeys.put(28, "closeButtonInTalkBackFocus");
      sKeys.put(29, "showControls");
      sKeys.put(30, "isMuted");
      sKeys.put(31, "isBuffering");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings getDataBinder accepts, so a tag valid there maps back to
     * the layout id that selected it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_video_0", de.cyvevia.framework.videoplayer.R.layout.activity_video);
      sKeys.put("layout/activity_video_player_0", de.cyvevia.framework.videoplayer.R.layout.activity_video_player);
      sKeys.put("layout/layout_settings_0", de.cyvevia.framework.videoplayer.R.layout.layout_settings);
      sKeys.put("layout/view_video_container_0", de.cyvevia.framework.videoplayer.R.layout.view_video_container);
    }
  }
}
