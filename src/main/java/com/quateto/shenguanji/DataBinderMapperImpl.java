/*
 * Turns an inflated layout into its binding object for four layouts. getDataBinder maps the layout
 * resource id to a local number, checks the root view's tag against the expected string and builds
 * the matching BindingImpl. getLayoutId works in the other direction, from tag to resource id, and
 * convertBrIdToString gives the name of a variable id.
 */
package com.quateto.shenguanji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.databinding.ActivityToolStartChallengeBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolChallengeBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolChallengeLevelBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolUserMvvmBindingImpl;

import java.util.HashMap;

/**
 * Resolves this module's binding layouts: the challenge, level map, user pages and the challenge screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local case number from 1 to 4; the four layouts are added in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_challenge, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_challenge_level, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user_mvvm, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_start_challenge, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout outside these four skips the
    // switch and gets the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag identifies which layout was inflated; a view without a tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its exact tag string; any other tag throws
          // IllegalArgumentException, and the message reports the tag received.
          if ("layout/fragment_tool_challenge_0".equals(tag)) {
            return new FragmentToolChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_challenge is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_tool_challenge_level_0".equals(tag)) {
            return new FragmentToolChallengeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_challenge_level is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_tool_user_mvvm_0".equals(tag)) {
            return new FragmentToolUserMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user_mvvm is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_tool_start_challenge_0".equals(tag)) {
            return new ActivityToolStartChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_start_challenge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No bindings for several root views are built here; every such request gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; any other id gets null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in a nested class so the table is built the first time the class is used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps a tag to its resource id, the reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_tool_challenge_0", R.layout.fragment_tool_challenge);
      sKeys.put("layout/fragment_tool_challenge_level_0", R.layout.fragment_tool_challenge_level);
      sKeys.put("layout/fragment_tool_user_mvvm_0", R.layout.fragment_tool_user_mvvm);
      sKeys.put("layout/activity_tool_start_challenge_0", R.layout.activity_tool_start_challenge);
    }
  }
}
