/*
 * Declares the view fields and factory methods for the fragment_tool_mine layout, with four
 * bindable values whose setters a subclass must supply. The constructor copies views into fields
 * by position. Every inflate and bind overload resolves through R.layout.fragment_tool_mine, using
 * DataBindingUtil's default component unless one is passed.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.tool_cyllk.R;

public abstract class FragmentToolMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCollection;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * This is the binding of the included default page, not a plain view.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAnswerSlogan;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * Each of the four bindable values below is changed through its abstract setter and may be null.
   */
  @Bindable
  protected NetworkResource mStats;

  /**
   * The value is a boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  protected Boolean mLoggedIn;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Refreshable mUser;

  /**
   * Fields are filled by position, and several parameter names differ from the fields they fill:
   * clRoot goes to clCollection, tvName to tvAnswerSlogan, tvId to tvCollectNum and tvAction to
   * tvUserId. A subclass must therefore follow this order, not the names.
   */
  protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clMain, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivBack,
      PullRefreshLayout pullRefreshLayout, RecyclerView rvList, ShapeableImageView ivAvatar,
      NestedScrollView srl, AppCompatTextView tvName, AppCompatTextView tvId,
      AppCompatTextView tvCount, AppCompatTextView tvNickname, AppCompatTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCollection = clRoot;
    this.clMain = clMain;
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvList = rvList;
    this.ivAvatar = ivAvatar;
    this.tvAnswerSlogan = tvName;
    this.tvCollectNum = tvId;
    this.tvCount = tvCount;
    this.tvUserId = tvAction;
  }

  /**
   * Every setter accepts null, so a subclass must bind a missing value without failing.
   */
  public abstract void setStats(@Nullable NetworkResource stats);

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  public abstract void setTitle(@Nullable String title);

  public abstract void setUser(@Nullable Refreshable user);

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation goes through inflateInternal with this screen's layout, so the result is typed to
    // this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag leave the root unattached; the caller must add it to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine, null, false, bindingComponent);
  }

  public static FragmentToolMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view; the cast assumes that view came from fragment_tool_mine.
    return (FragmentToolMineBinding)bind(bindingComponent, view, R.layout.fragment_tool_mine);
  }
}
