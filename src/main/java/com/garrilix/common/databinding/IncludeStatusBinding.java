/*
 * Declares the binding for the include_status layout, which exposes no view fields and no
 * variables. Its static factories inflate the layout or bind an existing view, falling back to
 * DataBindingUtil's default component when none is given, and the constructor only forwards to
 * ViewDataBinding.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binding for include_status: the strip behind the status bar.
 */
public abstract class IncludeStatusBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed on unchanged; IncludeStatusBindingImpl passes 0.
   */
  protected IncludeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_status under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<IncludeStatusBinding>inflateInternal(inflater, R.layout.include_status, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned view has no parent.
    return ViewDataBinding.<IncludeStatusBinding>inflateInternal(inflater, R.layout.include_status, null, false, component);
  }

  public static IncludeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from include_status.
    return (IncludeStatusBinding)bind(component, view, R.layout.include_status);
  }
}
