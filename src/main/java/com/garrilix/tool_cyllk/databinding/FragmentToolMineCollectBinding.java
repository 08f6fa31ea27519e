/*
 * Declares the binding for the fragment_tool_mine_collect layout: the views it exposes as final
 * fields, three bindable variables with abstract setters, and static factories that inflate or
 * bind that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tool_mine_collect and cast the
 * result to this type.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentToolMineCollectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RecyclerView rvIdiom;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Holds the last value given to setUserInfo; the implementing binding reads it in
   * executeBindings.
   */
  @Bindable
  protected Refreshable mUserInfo;

  @Bindable
  protected NetworkResource mItemInfo;

  /**
   * Read both while binding and at click time; it stays null until setViewModel is called.
   */
  @Bindable
  protected ToolMineCollectViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields, such as LiveData or included
   * bindings, the concrete binding tracks.
   */
  protected FragmentToolMineCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ConstraintLayout clTitle, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivBack,
      AppCompatImageView ivStar, RecyclerView rvIdiom, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvCollectNum, AppCompatTextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.rvIdiom = rvIdiom;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCollectNum = tvCollectNum;
    this.tvEdit = tvEdit;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind.
   */
  public abstract void setUserInfo(@Nullable Refreshable userInfo);

  public abstract void setItemInfo(@Nullable NetworkResource itemInfo);

  public abstract void setViewModel(@Nullable ToolMineCollectViewModel viewModel);

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static FragmentToolMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentToolMineCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentToolMineCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentToolMineCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine_collect, null, false, component);
  }

  @Deprecated
  public static FragmentToolMineCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolMineCollectBinding)bind(component, view, R.layout.fragment_tool_mine_collect);
  }
}
