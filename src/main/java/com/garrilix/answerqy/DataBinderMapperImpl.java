/*
 * Turns an inflated view and its layout resource id into the matching binding object for the nine
 * layouts listed here, and maps root tags and variable ids back to names. getDataBinder first
 * converts the resource id to a local case number through a sparse table. It then checks the root
 * view's tag string before constructing the binding, so a view whose tag does not match its layout
 * fails at once instead of being bound to the wrong fields. getLayoutId does the reverse lookup
 * from tag to resource id through a second table, and both tables must list the same layouts to
 * stay in step.
 */
package com.garrilix.answerqy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.databinding.ActivityLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewGameTaskBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewSetupBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerSignInBindingImpl;
import com.garrilix.answerqy.databinding.DialogRankBindingImpl;
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answerqy.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.answerqy.databinding.ItemNewGameTaskBindingImpl;

import java.util.HashMap;

/**
 * Resolves this module's binding layouts: the login page, its dialogs and the task rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a case number from 1 to 9; a missing id reads back as 0, which
   * getDataBinder treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_game_task, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_setup, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_sign_in, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_verification, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_task, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to no case here, so the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case below compares the tag against a fixed string, so a view with no tag could never
      // match; it is rejected with its own message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, a view inflated from activity_login must carry exactly
          // layout/activity_login_0; any other tag, even another layout's, raises
          // IllegalArgumentException naming the received value.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_new_game_task_0".equals(tag)) {
            return new DialogNewGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_game_task is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_new_setup_0".equals(tag)) {
            return new DialogNewSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_setup is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_new_game_task_0".equals(tag)) {
            return new ItemNewGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_game_task is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Always null: none of the nine layouts here is resolved from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so callers get a single not-found value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so any other variable id, such as BR.handler, yields null from the
    // sparse array.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its table is filled when this nested class is first used, not when the mapper
   * itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder; each maps to its layout resource id,
   * and the map is sized for the nine entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_new_game_task_0", R.layout.dialog_new_game_task);
      sKeys.put("layout/dialog_new_setup_0", R.layout.dialog_new_setup);
      sKeys.put("layout/dialog_newer_sign_in_0", R.layout.dialog_newer_sign_in);
      sKeys.put("layout/dialog_rank_0", R.layout.dialog_rank);
      sKeys.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/item_new_game_task_0", R.layout.item_new_game_task);
    }
  }
}
