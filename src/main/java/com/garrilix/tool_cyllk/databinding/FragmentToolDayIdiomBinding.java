/*
 * Abstract binding for the fragment_tool_day_idiom layout. It holds the list, the status-bar frame
 * and the included default-page binding, and declares two bindable variables. It creates instances
 * through static inflate and bind methods that end in ViewDataBinding.inflateInternal or bind with
 * that layout id, using the default component unless a component is passed.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.tool_cyllk.R;

public abstract class FragmentToolDayIdiomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dayIdiomList;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  /**
   * Page state and click handler hold the values last passed to the abstract setters below.
   */
  @Bindable
  protected NetworkResource mPageState;

  @Bindable
  protected Refreshable mClickHandler;

  /**
   * Stores the views the concrete class extracted from the bindings array; the local field count
   * reserves change-tracking slots for observed objects.
   */
  protected FragmentToolDayIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dayIdiomList, FrameLayout statusBarLayout,
      LayoutDefaultPageBinding defaultPage, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayIdiomList = dayIdiomList;
    this.flStatusBar = statusBarLayout;
    this.defaultPage = defaultPage;
  }

  public abstract void setPageState(@Nullable NetworkResource pageState);

  public abstract void setClickHandler(@Nullable Refreshable clickHandler);

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentToolDayIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolDayIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolDayIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the parent only to build layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentToolDayIdiomBinding>inflateInternal(inflater, R.layout.fragment_tool_day_idiom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolDayIdiomBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDayIdiomBinding>inflateInternal(inflater, R.layout.fragment_tool_day_idiom, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view was inflated from
   * fragment_tool_day_idiom.
   */
  public static FragmentToolDayIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolDayIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolDayIdiomBinding)bind(component, view, R.layout.fragment_tool_day_idiom);
  }
}
