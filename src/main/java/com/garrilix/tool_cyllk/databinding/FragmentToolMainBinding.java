/*
 * Declares the view fields and factory methods for the fragment_tool_main layout, leaving the
 * setters of its two bindable variables to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the base bind, all with
 * R.layout.fragment_tool_main. The constructor only stores the views it is handed.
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

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.tool_cyllk.R;

public abstract class FragmentToolMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * This is the binding of the included default page, not a view; the subclass forwards viewState
   * to its callback and presenter to its resource.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivEnergy;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivSignIn;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final NestedScrollView srl;

  @NonNull
  public final AppCompatTextView tvAddCountDown;

  @NonNull
  public final StrokeTextView tvEnergy;

  @NonNull
  public final AppCompatTextView tvFinishContent;

  @NonNull
  public final AppCompatTextView tvStartAnswer;

  /**
   * The subclass reads this field during each bind pass; it is changed through setViewState.
   */
  @Bindable
  protected Refreshable viewState;

  @Bindable
  protected NetworkResource presenter;

  /**
   * Views are stored by position, so a subclass must pass them in this parameter order.
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnswer, ConstraintLayout clMain, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivEnergy,
      AppCompatImageView ivRank, AppCompatImageView ivSignIn, PullRefreshLayout pullRefreshLayout,
      NestedScrollView srl, AppCompatTextView tvAddCountDown, StrokeTextView tvEnergy,
      AppCompatTextView tvFinishContent, AppCompatTextView tvStartAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnswer = clAnswer;
    this.clMain = clMain;
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivEnergy = ivEnergy;
    this.ivRank = ivRank;
    this.ivSignIn = ivSignIn;
    this.pullRefreshLayout = pullRefreshLayout;
    this.srl = srl;
    this.tvAddCountDown = tvAddCountDown;
    this.tvEnergy = tvEnergy;
    this.tvFinishContent = tvFinishContent;
    this.tvStartAnswer = tvStartAnswer;
  }

  /**
   * In the subclass, setVariable reaches this setter through the BR.callback id.
   */
  public abstract void setViewState(@Nullable Refreshable viewState);

  public abstract void setPresenter(@Nullable NetworkResource presenter);

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag leave the returned root unattached, so the caller must add it
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_main, null, false, bindingComponent);
  }

  public static FragmentToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view; the cast assumes that view came from fragment_tool_main.
    return (FragmentToolMainBinding)bind(bindingComponent, view, R.layout.fragment_tool_main);
  }
}
