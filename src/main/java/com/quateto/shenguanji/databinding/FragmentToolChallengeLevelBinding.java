/*
 * Holds the nine level text views and two bindable variables for the fragment_tool_challenge_level
 * layout: a click proxy and a level view model. It also exposes the static ways to obtain an
 * instance. Inflate overloads create and bind the tree at once, and bind wraps a tree already
 * inflated from that layout. Each path delegates to ViewDataBinding to supply the concrete
 * subclass. The subclass implements the two setters, which store the value and schedule a rebind,
 * while the getters here just return the stored value.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Binding for fragment_tool_challenge_level: the nine level tiles with their labels.
 */
public abstract class FragmentToolChallengeLevelBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass routes taps on this view to openLevel1 of the
   * click proxy.
   */
  @NonNull
  public final android.widget.TextView tvLevel1;

  @NonNull
  public final android.widget.TextView tvLevel2;

  @NonNull
  public final android.widget.TextView tvLevel3;

  @NonNull
  public final android.widget.TextView tvLevel4;

  @NonNull
  public final android.widget.TextView tvLevel5;

  @NonNull
  public final android.widget.TextView tvLevel6;

  @NonNull
  public final android.widget.TextView tvLevel7;

  @NonNull
  public final android.widget.TextView tvLevel8;

  @NonNull
  public final android.widget.TextView tvLevel9;

  /**
   * Null until setClickHandler runs; while it is null, taps on the level views do nothing.
   */
  @Bindable
  protected com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy mClickHandler;

  /**
   * Source of the nine texts; null until setViewModel runs.
   */
  @Bindable
  protected com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel mViewModel;

  /**
   * Views arrive in level order 1 to 9, and _localFieldCount gives the number of observed-value
   * slots.
   */
  protected FragmentToolChallengeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLevel1,
      android.widget.TextView tvLevel2,
      android.widget.TextView tvLevel3,
      android.widget.TextView tvLevel4,
      android.widget.TextView tvLevel5,
      android.widget.TextView tvLevel6,
      android.widget.TextView tvLevel7,
      android.widget.TextView tvLevel8,
      android.widget.TextView tvLevel9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
    this.tvLevel6 = tvLevel6;
    this.tvLevel7 = tvLevel7;
    this.tvLevel8 = tvLevel8;
    this.tvLevel9 = tvLevel9;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind while storing the value.
   */
  public abstract void setClickHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler);

  @Nullable
  public com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel viewModel);

  @Nullable
  public com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolChallengeLevelBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the tree is neither attached nor given a container's layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolChallengeLevelBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge_level, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from fragment_tool_challenge_level; the cast assumes the
   * lookup yields this binding type.
   */
  public static FragmentToolChallengeLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChallengeLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolChallengeLevelBinding)bind(component, view, R.layout.fragment_tool_challenge_level);
  }
}
