/*
 * Abstract data binding for the fragment_tool_xiaomi_main layout, exposing only
 * tvImmediatelyEnter; FragmentToolXiaomiMainBindingImpl fills the field and holds the other bound
 * views. Each inflate or bind overload without a component fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one, which inflates or binds using
 * this layout's id.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.garrilix.tool_cyllk.R;

/**
 * Binding for fragment_tool_xiaomi_main: the enter button of the Xiaomi first tab.
 */
public abstract class FragmentToolXiaomiMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvImmediatelyEnter;

  protected FragmentToolXiaomiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvImmediatelyEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor; the field is final and marked non-null, so the layout
    // has to contain this view.
    this.tvImmediatelyEnter = tvImmediatelyEnter;
  }

  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolXiaomiMainBinding>inflateInternal(inflater, R.layout.fragment_tool_xiaomi_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the view comes back unattached and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentToolXiaomiMainBinding>inflateInternal(inflater, R.layout.fragment_tool_xiaomi_main, null, false, component);
  }

  public static FragmentToolXiaomiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolXiaomiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // bind hands back a ViewDataBinding for this layout id, cast here to this type.
    return (FragmentToolXiaomiMainBinding)bind(component, view, R.layout.fragment_tool_xiaomi_main);
  }
}
