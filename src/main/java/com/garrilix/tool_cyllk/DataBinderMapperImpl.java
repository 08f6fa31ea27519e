/*
 * Connects this module's layout resources to their binding classes, so that a view inflated from
 * one of these layouts gets the right ViewDataBinding. getDataBinder turns a layout resource id
 * into a local index from 1 to 21, checks the root view's tag string, and constructs the matching
 * binding. getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString
 * turns numeric binding-variable ids into names. collectDependencies lists the mappers of other
 * modules, which cover layouts missing from these tables. All three lookup tables are static,
 * filled once when their class is first used, and must agree with one another and with the switch
 * cases.
 */
package com.garrilix.tool_cyllk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.databinding.ActivityToolMainBindingImpl;
import com.garrilix.tool_cyllk.databinding.DialogConfirmExitBindingImpl;
import com.garrilix.tool_cyllk.databinding.DialogIdiomInfoBindingImpl;
import com.garrilix.tool_cyllk.databinding.DialogLookupIdiomBindingImpl;
import com.garrilix.tool_cyllk.databinding.DialogToolHomeSignInBindingImpl;
import com.garrilix.tool_cyllk.databinding.DialogToolRankBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolAllusionDetailBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolAnswerBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolDayIdiomBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolIdiomAnalysisBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolMainBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolMineBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolMineCollectBindingImpl;
import com.garrilix.tool_cyllk.databinding.FragmentToolXiaomiMainBindingImpl;
import com.garrilix.tool_cyllk.databinding.ItemMineBindingImpl;
import com.garrilix.tool_cyllk.databinding.ItemMineCollectBindingImpl;
import com.garrilix.tool_cyllk.databinding.ItemToolHomeSignInBindingImpl;
import com.garrilix.tool_cyllk.databinding.ItemToolRankBindingImpl;
import com.garrilix.tool_cyllk.databinding.LayoutNewOneIdiomBindingImpl;
import com.garrilix.tool_cyllk.databinding.LayoutNewSingleIdiomBindingImpl;
import com.garrilix.tool_cyllk.databinding.ToolItemDayIdiomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource id to local switch index. SparseIntArray.get returns 0 for a missing key, so indices
   * start at 1 and 0 means the layout does not belong to this module. The capacity of 21 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each index must equal the case label that builds the binding for that layout. For example,
    // R.layout.dialog_tool_rank is stored as 6, and case 6 builds DialogToolRankBindingImpl.
    // Renumbering one side without the other builds the wrong class or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_exit, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_idiom_info, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lookup_idiom, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tool_home_sign_in, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tool_rank, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_allusion_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_answer, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_day_idiom, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_idiom_analysis, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine_collect, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_xiaomi_main, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_collect, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_home_sign_in, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_rank, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_one_idiom, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_single_idiom, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_item_day_idiom, 21);
  }

  /**
   * Returns five mappers from other modules, in a list sized exactly for them, with new instances
   * on every call. The layouts and variable ids of those modules are resolved through them, not
   * through the tables here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id this module does not know, so another mapper can handle it. For a
   * known id it never returns null: it either builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the tag check entirely and falls through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error and not a null result, because no
      // binding can be matched without the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId = R.layout.item_tool_rank maps to 18, so the tag must equal
      // "layout/item_tool_rank_0" and an ItemToolRankBindingImpl is returned. Every case accepts
      // only the tag ending in _0, and any other string throws.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_tool_main_0".equals(tag)) {
            return new ActivityToolMainBindingImpl(component, view);
          }
          // A tag that names another layout or another suffix throws instead of returning null,
          // since this id already belongs to this module and a null would hide the mismatch.
          throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_confirm_exit_0".equals(tag)) {
            return new DialogConfirmExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_exit is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_idiom_info_0".equals(tag)) {
            return new DialogIdiomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_idiom_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_lookup_idiom_0".equals(tag)) {
            return new DialogLookupIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lookup_idiom is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_tool_home_sign_in_0".equals(tag)) {
            return new DialogToolHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_home_sign_in is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_tool_rank_0".equals(tag)) {
            return new DialogToolRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_rank is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_tool_allusion_detail_0".equals(tag)) {
            return new FragmentToolAllusionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_allusion_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_tool_answer_0".equals(tag)) {
            return new FragmentToolAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_answer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_tool_day_idiom_0".equals(tag)) {
            return new FragmentToolDayIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_day_idiom is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_tool_idiom_analysis_0".equals(tag)) {
            return new FragmentToolIdiomAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_idiom_analysis is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_tool_mine_0".equals(tag)) {
            return new FragmentToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_tool_mine_collect_0".equals(tag)) {
            return new FragmentToolMineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine_collect is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_tool_xiaomi_main_0".equals(tag)) {
            return new FragmentToolXiaomiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_xiaomi_main is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_mine_collect_0".equals(tag)) {
            return new ItemMineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_collect is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_tool_home_sign_in_0".equals(tag)) {
            return new ItemToolHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_home_sign_in is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_tool_rank_0".equals(tag)) {
            return new ItemToolRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_rank is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_new_one_idiom_0".equals(tag)) {
            return new LayoutNewOneIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_one_idiom is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_new_single_idiom_0".equals(tag)) {
            return new LayoutNewSingleIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_single_idiom is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/tool_item_day_idiom_0".equals(tag)) {
            return new ToolItemDayIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_item_day_idiom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every numbered case
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout that inflates to several root views. A null or empty array gives null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A missing tag there throws, just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so a known layout with a tagged first view still leaves this switch
      // without a result and gets null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id. For example, "layout/item_mine_0" gives
   * R.layout.item_mine. A null tag or a string not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for unknown keys, and the next line turns that null into 0 rather
    // than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a binding-variable id. SparseArray.get returns null for any id outside 0 to 12, so
   * callers can get null back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose static block runs on the first access to sKeys, so the name table is built
   * only when a name is first asked for. Its capacity of 13 matches ids 0 through 12.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // The numbers must match the constants of the same name in BR, for example
      // callback = 1 and headUrl = 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "index");
      sKeys.put(8, "isLogin");
      sKeys.put(9, "item");
      sKeys.put(10, "resource");
      sKeys.put(11, "userRankBean");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Tag string to resource id, used only by getLayoutId. Each key is the exact string that
   * getDataBinder accepts for the same layout, so adding a layout means updating this map,
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // The capacity of 21 matches these entries one for one, and every key follows the pattern
      // "layout/" + layout file name + "_0".
      sKeys.put("layout/activity_tool_main_0", R.layout.activity_tool_main);
      sKeys.put("layout/dialog_confirm_exit_0", R.layout.dialog_confirm_exit);
      sKeys.put("layout/dialog_idiom_info_0", R.layout.dialog_idiom_info);
      sKeys.put("layout/dialog_lookup_idiom_0", R.layout.dialog_lookup_idiom);
      sKeys.put("layout/dialog_tool_home_sign_in_0", R.layout.dialog_tool_home_sign_in);
      sKeys.put("layout/dialog_tool_rank_0", R.layout.dialog_tool_rank);
      sKeys.put("layout/fragment_tool_allusion_detail_0", R.layout.fragment_tool_allusion_detail);
      sKeys.put("layout/fragment_tool_answer_0", R.layout.fragment_tool_answer);
      sKeys.put("layout/fragment_tool_day_idiom_0", R.layout.fragment_tool_day_idiom);
      sKeys.put("layout/fragment_tool_idiom_analysis_0", R.layout.fragment_tool_idiom_analysis);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_mine_0", R.layout.fragment_tool_mine);
      sKeys.put("layout/fragment_tool_mine_collect_0", R.layout.fragment_tool_mine_collect);
      sKeys.put("layout/fragment_tool_xiaomi_main_0", R.layout.fragment_tool_xiaomi_main);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_mine_collect_0", R.layout.item_mine_collect);
      sKeys.put("layout/item_tool_home_sign_in_0", R.layout.item_tool_home_sign_in);
      sKeys.put("layout/item_tool_rank_0", R.layout.item_tool_rank);
      sKeys.put("layout/layout_new_one_idiom_0", R.layout.layout_new_one_idiom);
      sKeys.put("layout/layout_new_single_idiom_0", R.layout.layout_new_single_idiom);
      sKeys.put("layout/tool_item_day_idiom_0", R.layout.tool_item_day_idiom);
    }
  }
}
