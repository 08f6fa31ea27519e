/*
 * Maps this module's four binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag,
 * and constructs the matching Impl; getLayoutId goes back from tag string to layout id. Layout ids
 * not in the table give null, and unknown tags give 0.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.ActivityWebBindingImpl;
import com.garrilix.common.databinding.IncludeStatusBindingImpl;
import com.garrilix.common.databinding.IncludeTitleBarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.HashMap;

/**
 * Resolves this module's binding layouts: the web page with its status and title bars, and the default page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * caller reads as not ours.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_status, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_page, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.include_title_bar gives 3, while a layout from another module gives 0 and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id on an untagged view cannot be matched, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted; any other tag on a view of this layout throws.
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/include_status_0".equals(tag)) {
            return new IncludeStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_status is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding over several root views; every layout id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null and unknown tags both give 0, and the null check on tmpVal keeps unboxing from
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is named; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holders are initialised on first use, so these tables are built only when a lookup
   * needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/include_status_0", R.layout.include_status);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/layout_default_page_0", R.layout.layout_default_page);
    }
  }
}
