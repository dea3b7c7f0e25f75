/*
 * Turns Android data binding requests for this module's layouts into concrete binding objects, and
 * answers the reverse lookups the binding runtime asks of a mapper. A request arrives with a
 * layout resource id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small dense constant, and a
 * switch on that constant checks the root view's tag before it builds the matching *BindingImpl
 * class. Two lazily loaded holder classes serve the other queries: one maps tag strings back to
 * layout resource ids, the other maps numeric binding ids to property names. collectDependencies
 * hands out the mappers of two other modules, which cover layouts and ids this class does not
 * know.
 */
package de.cyvevia.framework.core;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.databinding.ActivityMenuBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentAppInfoBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentContactBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentMediaSettingsBindingImpl;
import de.cyvevia.framework.core.databinding.FragmentSettingsBindingImpl;
import de.cyvevia.framework.core.databinding.ItemDevConfigEnabledBindingImpl;
import de.cyvevia.framework.core.databinding.ItemMenuChildBindingImpl;
import de.cyvevia.framework.core.databinding.ItemMenuGroupedBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsBreakingPushEnabledBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsDisabilityAccessModeBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsLinkBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMobileQualityAudioBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsMobileQualityVideoBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsSectionHeaderBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsShowPlayerOnStartBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsTestEnableBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsTrackingBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoAutoPlayBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoLoopBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoPlaybackSpeedBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsVideoSubtitleBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsWifiQualityAudioBindingImpl;
import de.cyvevia.framework.core.databinding.ItemSettingsWifiQualityVideoBindingImpl;
import de.cyvevia.framework.core.databinding.LayoutFakeActionBarBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationActivityMenuBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationDrawerLeftBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationDrawerRightBindingImpl;
import de.cyvevia.framework.core.databinding.ViewNavigationNoMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table in this class is static and filled once during class initialisation, so instances
 * hold no state of their own. Any number of instances therefore behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout constants run densely from 1 to 28 and must stay unique and positive.
   * SparseIntArray.get answers 0 for an unknown key, so 0 is kept free to mean "not a layout of
   * this module". Each constant has to appear both as a value in INTERNAL_LAYOUT_ID_LOOKUP and as
   * a case label in getDataBinder. If it is missing from either place, its layout silently falls
   * through to a null result.
   */
  private static final int LAYOUT_ACTIVITYMENU = 1;

  private static final int LAYOUT_FRAGMENTAPPINFO = 2;

  private static final int LAYOUT_FRAGMENTCONTACT = 3;

  private static final int LAYOUT_FRAGMENTMEDIASETTINGS = 4;

  private static final int LAYOUT_FRAGMENTSETTINGS = 5;

  private static final int LAYOUT_ITEMDEVCONFIGENABLED = 6;

  private static final int LAYOUT_ITEMMENUCHILD = 7;

  private static final int LAYOUT_ITEMMENUGROUPED = 8;

  private static final int LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED = 9;

  private static final int LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE = 10;

  private static final int LAYOUT_ITEMSETTINGSLINK = 11;

  private static final int LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO = 12;

  private static final int LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO = 13;

  private static final int LAYOUT_ITEMSETTINGSSECTIONHEADER = 14;

  private static final int LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART = 15;

  private static final int LAYOUT_ITEMSETTINGSTESTENABLE = 16;

  private static final int LAYOUT_ITEMSETTINGSTRACKING = 17;

  private static final int LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY = 18;

  private static final int LAYOUT_ITEMSETTINGSVIDEOLOOP = 19;

  private static final int LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED = 20;

  private static final int LAYOUT_ITEMSETTINGSVIDEOSUBTITLE = 21;

  private static final int LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO = 22;

  private static final int LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO = 23;

  private static final int LAYOUT_LAYOUTFAKEACTIONBAR = 24;

  private static final int LAYOUT_VIEWNAVIGATIONACTIVITYMENU = 25;

  private static final int LAYOUT_VIEWNAVIGATIONDRAWERLEFT = 26;

  private static final int LAYOUT_VIEWNAVIGATIONDRAWERRIGHT = 27;

  private static final int LAYOUT_VIEWNAVIGATIONNOMENU = 28;

  /**
   * Keys are the R.layout resource ids and values are the internal constants above. The capacity
   * of 28 equals the number of entries put in the static block. The ids are only read after this
   * block has run, so no lookup can see a half-filled table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Adding a layout here also needs a new constant, a case in the single-view getDataBinder with
    // the same tag literal, and a matching key in InnerLayoutIdLookup. If only some of these are
    // updated, the tag check and the reverse lookup disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.fragment_app_info, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.fragment_media_settings, LAYOUT_FRAGMENTMEDIASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_dev_config_enabled, LAYOUT_ITEMDEVCONFIGENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_menu_child, LAYOUT_ITEMMENUCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_menu_grouped, LAYOUT_ITEMMENUGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_breaking_push_enabled, LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_disability_access_mode, LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_link, LAYOUT_ITEMSETTINGSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_audio, LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_video, LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_section_header, LAYOUT_ITEMSETTINGSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_show_player_on_start, LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_test_enable, LAYOUT_ITEMSETTINGSTESTENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_tracking, LAYOUT_ITEMSETTINGSTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_video_auto_play, LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_video_loop, LAYOUT_ITEMSETTINGSVIDEOLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_video_playback_speed, LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_video_subtitle, LAYOUT_ITEMSETTINGSVIDEOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_wifi_quality_audio, LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.item_settings_wifi_quality_video, LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.layout_fake_action_bar, LAYOUT_LAYOUTFAKEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.view_navigation_activity_menu, LAYOUT_VIEWNAVIGATIONACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.view_navigation_drawer_left, LAYOUT_VIEWNAVIGATIONDRAWERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.view_navigation_drawer_right, LAYOUT_VIEWNAVIGATIONDRAWERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.core.R.layout.view_navigation_no_menu, LAYOUT_VIEWNAVIGATIONNOMENU);
  }

  /**
   * Resolves a binding for a layout whose root is a single view. A layout id that is not in the
   * lookup gives null without the view being touched. A known id demands a tag on the view, and
   * that tag must equal the exact literal for that layout. For example,
   * R.layout.item_settings_link gives 11, case LAYOUT_ITEMSETTINGSLINK is taken, and with the tag
   * "layout/item_settings_link_0" the result is a new ItemSettingsLinkBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not registered above, this is 0. The test below then skips the whole
    // switch and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. Views from other
      // modules never need a tag for this mapper to return null.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as an error and raises a RuntimeException
      // rather than giving null. Callers can then tell a broken view apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next. A
      // positive constant with no case would leave the switch and reach the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMENU: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // unequal and leads to the exception below. A wrong tag can never cause a
          // NullPointerException here, because null was rejected above.
          if ("layout/activity_menu_0".equals(tag)) {
            return new ActivityMenuBindingImpl(component, view);
          }
          // The received tag is placed in the message so that a view inflated from a different
          // layout can be spotted quickly.
          throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPINFO: {
          if ("layout/fragment_app_info_0".equals(tag)) {
            return new FragmentAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIASETTINGS: {
          if ("layout/fragment_media_settings_0".equals(tag)) {
            return new FragmentMediaSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVCONFIGENABLED: {
          if ("layout/item_dev_config_enabled_0".equals(tag)) {
            return new ItemDevConfigEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_config_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUCHILD: {
          if ("layout/item_menu_child_0".equals(tag)) {
            return new ItemMenuChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUGROUPED: {
          if ("layout/item_menu_grouped_0".equals(tag)) {
            return new ItemMenuGroupedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_grouped is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSBREAKINGPUSHENABLED: {
          if ("layout/item_settings_breaking_push_enabled_0".equals(tag)) {
            return new ItemSettingsBreakingPushEnabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_breaking_push_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSDISABILITYACCESSMODE: {
          if ("layout/item_settings_disability_access_mode_0".equals(tag)) {
            return new ItemSettingsDisabilityAccessModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_disability_access_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLINK: {
          if ("layout/item_settings_link_0".equals(tag)) {
            return new ItemSettingsLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSMOBILEQUALITYAUDIO: {
          if ("layout/item_settings_mobile_quality_audio_0".equals(tag)) {
            return new ItemSettingsMobileQualityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mobile_quality_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSMOBILEQUALITYVIDEO: {
          if ("layout/item_settings_mobile_quality_video_0".equals(tag)) {
            return new ItemSettingsMobileQualityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_mobile_quality_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSECTIONHEADER: {
          if ("layout/item_settings_section_header_0".equals(tag)) {
            return new ItemSettingsSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSHOWPLAYERONSTART: {
          if ("layout/item_settings_show_player_on_start_0".equals(tag)) {
            return new ItemSettingsShowPlayerOnStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_show_player_on_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTESTENABLE: {
          if ("layout/item_settings_test_enable_0".equals(tag)) {
            return new ItemSettingsTestEnableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_test_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTRACKING: {
          if ("layout/item_settings_tracking_0".equals(tag)) {
            return new ItemSettingsTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOAUTOPLAY: {
          if ("layout/item_settings_video_auto_play_0".equals(tag)) {
            return new ItemSettingsVideoAutoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_auto_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOLOOP: {
          if ("layout/item_settings_video_loop_0".equals(tag)) {
            return new ItemSettingsVideoLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_loop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOPLAYBACKSPEED: {
          if ("layout/item_settings_video_playback_speed_0".equals(tag)) {
            return new ItemSettingsVideoPlaybackSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_playback_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSVIDEOSUBTITLE: {
          if ("layout/item_settings_video_subtitle_0".equals(tag)) {
            return new ItemSettingsVideoSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_video_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSWIFIQUALITYAUDIO: {
          if ("layout/item_settings_wifi_quality_audio_0".equals(tag)) {
            return new ItemSettingsWifiQualityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_wifi_quality_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSWIFIQUALITYVIDEO: {
          if ("layout/item_settings_wifi_quality_video_0".equals(tag)) {
            return new ItemSettingsWifiQualityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_wifi_quality_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAKEACTIONBAR: {
          if ("layout/layout_fake_action_bar_0".equals(tag)) {
            return new LayoutFakeActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fake_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONACTIVITYMENU: {
          if ("layout/view_navigation_activity_menu_0".equals(tag)) {
            return new ViewNavigationActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONDRAWERLEFT: {
          if ("layout/view_navigation_drawer_left_0".equals(tag)) {
            return new ViewNavigationDrawerLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_drawer_left is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONDRAWERRIGHT: {
          if ("layout/view_navigation_drawer_right_0".equals(tag)) {
            return new ViewNavigationDrawerRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_drawer_right is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONNOMENU: {
          if ("layout/view_navigation_no_menu_0".equals(tag)) {
            return new ViewNavigationNoMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_no_menu is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer both for layout ids outside this module and for a positive constant that
    // matches no case.
    return null;
  }

  /**
   * Variant for layouts given as several root views. Null or an empty array returns null at once,
   * before views[0] is read. For a layout id known to this module, only the tag check is made. No
   * case dispatches to a binding class here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method, so an unknown id returns null without any view
    // being inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read, so a
      // null element after index 0 causes no exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks: it turns a tag string into its R.layout resource id. A null tag and
   * an unregistered tag both give 0. For example, "layout/fragment_contact_0" gives
   * R.layout.fragment_contact, while "layout/unknown_0" is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and checked before unboxing. A missing key gives null from
    // HashMap.get, and unboxing that null directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its property name through InnerBrLookup. Ids 0 to 11 give names,
   * for example 8 gives "title". Any other id gives null, because SparseArray.get returns null for
   * an absent key. Callers have to handle that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method loads InnerBrLookup and runs its static block. Until then the
    // name table costs nothing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the two other modules whose bindings this one relies on: the base
   * adapters library and the sharedinterfaces module. Each call builds a new list and new mapper
   * instances. This class keeps no reference to them, so any caching is left to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below, so the list never needs to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that defers building the id-to-name table until convertBrIdToString first touches
   * sKeys. Java initialises a nested class only on first use, and that initialisation runs once
   * per class loader without extra locking.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its keys sorted and looks them up by binary search, with no boxing of the
     * int keys. The ids put below are dense from 0 to 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is mapped to "_all", so convertBrIdToString(0) returns that name rather than null.
      // The other ids each map to one property name used by the bindings.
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
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is loaded only when getLayoutId
   * first gets a non-null tag, so a null tag never triggers it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 28 covers one entry per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     * Reads are plain HashMap lookups on a map that is not changed after the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must match, character for character, the literal that getDataBinder compares
      // against the view tag for the same layout. Otherwise a view that passes the binding check
      // would give 0 from getLayoutId, or the reverse.
      sKeys.put("layout/activity_menu_0", de.cyvevia.framework.core.R.layout.activity_menu);
      sKeys.put("layout/fragment_app_info_0", de.cyvevia.framework.core.R.layout.fragment_app_info);
      sKeys.put("layout/fragment_contact_0", de.cyvevia.framework.core.R.layout.fragment_contact);
      sKeys.put("layout/fragment_media_settings_0", de.cyvevia.framework.core.R.layout.fragment_media_settings);
      sKeys.put("layout/fragment_settings_0", de.cyvevia.framework.core.R.layout.fragment_settings);
      sKeys.put("layout/item_dev_config_enabled_0", de.cyvevia.framework.core.R.layout.item_dev_config_enabled);
      sKeys.put("layout/item_menu_child_0", de.cyvevia.framework.core.R.layout.item_menu_child);
      sKeys.put("layout/item_menu_grouped_0", de.cyvevia.framework.core.R.layout.item_menu_grouped);
      sKeys.put("layout/item_settings_breaking_push_enabled_0", de.cyvevia.framework.core.R.layout.item_settings_breaking_push_enabled);
      sKeys.put("layout/item_settings_disability_access_mode_0", de.cyvevia.framework.core.R.layout.item_settings_disability_access_mode);
      sKeys.put("layout/item_settings_link_0", de.cyvevia.framework.core.R.layout.item_settings_link);
      sKeys.put("layout/item_settings_mobile_quality_audio_0", de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_audio);
      sKeys.put("layout/item_settings_mobile_quality_video_0", de.cyvevia.framework.core.R.layout.item_settings_mobile_quality_video);
      sKeys.put("layout/item_settings_section_header_0", de.cyvevia.framework.core.R.layout.item_settings_section_header);
      sKeys.put("layout/item_settings_show_player_on_start_0", de.cyvevia.framework.core.R.layout.item_settings_show_player_on_start);
      sKeys.put("layout/item_settings_test_enable_0", de.cyvevia.framework.core.R.layout.item_settings_test_enable);
      sKeys.put("layout/item_settings_tracking_0", de.cyvevia.framework.core.R.layout.item_settings_tracking);
      sKeys.put("layout/item_settings_video_auto_play_0", de.cyvevia.framework.core.R.layout.item_settings_video_auto_play);
      sKeys.put("layout/item_settings_video_loop_0", de.cyvevia.framework.core.R.layout.item_settings_video_loop);
      sKeys.put("layout/item_settings_video_playback_speed_0", de.cyvevia.framework.core.R.layout.item_settings_video_playback_speed);
      sKeys.put("layout/item_settings_video_subtitle_0", de.cyvevia.framework.core.R.layout.item_settings_video_subtitle);
      sKeys.put("layout/item_settings_wifi_quality_audio_0", de.cyvevia.framework.core.R.layout.item_settings_wifi_quality_audio);
      sKeys.put("layout/item_settings_wifi_quality_video_0", de.cyvevia.framework.core.R.layout.item_settings_wifi_quality_video);
      sKeys.put("layout/layout_fake_action_bar_0", de.cyvevia.framework.core.R.layout.layout_fake_action_bar);
      sKeys.put("layout/view_navigation_activity_menu_0", de.cyvevia.framework.core.R.layout.view_navigation_activity_menu);
      sKeys.put("layout/view_navigation_drawer_left_0", de.cyvevia.framework.core.R.layout.view_navigation_drawer_left);
      sKeys.put("layout/view_navigation_drawer_right_0", de.cyvevia.framework.core.R.layout.view_navigation_drawer_right);
      sKeys.put("layout/view_navigation_no_menu_0", de.cyvevia.framework.core.R.layout.view_navigation_no_menu);
    }
  }
}
