/*
 * Abstract binding for the task row layout: it keeps the three views that have ids as final fields
 * plus the bound task item, and its static factories return the binding for that layout. All four
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_new_game_task, and
 * both bind overloads wrap a view that is already inflated. A subclass supplies setItem, because
 * getItem only reads the protected field that setItem writes.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/**
 * Binding for item_new_game_task: one task row with its title, reward text and action button.
 */
public abstract class ItemNewGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivWithdrawRedDot;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvBtn;

  @NonNull
  public final android.widget.TextView tvMoney;

  @Bindable
  protected com.garrilix.common.bean.NewGameTaskBean.TaskItemBean mItem;

  /**
   * Called by the subclass once it has looked up the views; the local field count goes to the base
   * class unchanged.
   */
  protected ItemNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivWithdrawRedDot,
      com.garrilix.common.widget.StrokeTextView stvBtn,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWithdrawRedDot = ivWithdrawRedDot;
    this.stvBtn = stvBtn;
    this.tvMoney = tvMoney;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.NewGameTaskBean.TaskItemBean item);

  @Nullable
  public com.garrilix.common.bean.NewGameTaskBean.TaskItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewGameTaskBinding>inflateInternal(inflater, R.layout.item_new_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root's XML layout params are not applied
    // until the caller adds it.
    return ViewDataBinding.<ItemNewGameTaskBinding>inflateInternal(inflater, R.layout.item_new_game_task, null, false, component);
  }

  public static ItemNewGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewGameTaskBinding)bind(component, view, R.layout.item_new_game_task);
  }
}
