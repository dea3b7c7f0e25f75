/*
 * Connects the four web-view layouts to their generated binding classes. `getDataBinder` first
 * turns a resource layout id into a local constant through `INTERNAL_LAYOUT_ID_LOOKUP`. It then
 * checks the root view's tag before constructing the matching `*BindingImpl`. `getLayoutId` does
 * the reverse lookup from tag to layout through `InnerLayoutIdLookup`. `convertBrIdToString` reads
 * names from `InnerBrLookup`. `collectDependencies` lists two further mappers for the framework to
 * consult alongside this one.
 */
package de.cyvevia.framework.webview;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.webview.databinding.ActivityWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.FragmentTopLevelWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.FragmentWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.PartActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, and 0
   * marks an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTTOPLEVELWEBVIEW = 2;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 3;

  private static final int LAYOUT_PARTACTIONBAR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_level_web_view, LAYOUT_FRAGMENTTOPLEVELWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_action_bar, LAYOUT_PARTACTIONBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id outside these four maps to 0, so the `if` is skipped and null is
    // returned, leaving the id to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a binding, so it fails at once rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // `equals` is called on the constant, so a tag of another type, such as an `Integer`,
          // simply compares false. That case reaches the `IllegalArgumentException` below.
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPLEVELWEBVIEW: {
          if ("layout/fragment_top_level_web_view_0".equals(tag)) {
            return new FragmentTopLevelWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_level_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTACTIONBAR: {
          if ("layout/part_action_bar_0".equals(tag)) {
            return new PartActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_action_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this method returns null on every path that does
      // not throw.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null `Integer`, which is mapped to 0 before unboxing to avoid a
    // `NullPointerException`.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for any id not put below, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested holder, this class and its map are initialized only on first access, which
   * the JVM does once and thread-safely.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onBack");
      sKeys.put(2, "onClose");
      sKeys.put(3, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in `getDataBinder`, including the `_0` suffix, so the
     * two methods agree on each tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_top_level_web_view_0", R.layout.fragment_top_level_web_view);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/part_action_bar_0", R.layout.part_action_bar);
    }
  }
}
