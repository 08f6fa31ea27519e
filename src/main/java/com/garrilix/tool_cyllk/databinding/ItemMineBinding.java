/*
 * Abstract data binding for the item_mine row: it holds the dash line and text views and the
 * bindable mineItem, whose setter ItemMineBindingImpl supplies. Inflating or binding without a
 * component forwards to the overload that takes one, passing DataBindingUtil's default component;
 * that overload inflates or binds item_mine and casts the result to this type.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.garrilix.common.bean.ToolMineBean;
import com.garrilix.tool_cyllk.R;

/**
 * Binding for item_mine: one row of the "mine" list with its text and a dashed divider.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final View dashLine;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Written by ItemMineBindingImpl.setMineItem; the getter returns the last value set, null before
   * any.
   */
  @Bindable
  protected ToolMineBean.MineItem mMineItem;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashLine,
      AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.tvText = tvText;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind that writes its text
   * into tvText.
   */
  public abstract void setMineItem(@Nullable ToolMineBean.MineItem mineItem);

  @Nullable
  public ToolMineBean.MineItem getMineItem() {
    return mMineItem;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent gives the app-wide component, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
