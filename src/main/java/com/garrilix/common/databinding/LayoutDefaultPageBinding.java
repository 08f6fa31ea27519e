/*
 * Declares the default page's five views and its two bindable inputs: a NetworkResource to display
 * and a Refreshable to call. It also gives the layout's inflate and bind entry points. The setters
 * are abstract: the concrete subclass stores the value, marks it dirty and asks for a rebind,
 * while the getters here read the stored fields directly. Calls without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which go through the layout id.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;

/**
 * Binding for layout_default_page: the loading, empty and error page shown over a screen until its
 * resource succeeds. The retry button calls the callback.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Read by the subclass when bindings run; null leaves the page hidden.
   */
  @Bindable
  protected NetworkResource mResource;

  /**
   * Read only when the retry view is clicked, so a new value takes effect without rebinding any
   * view.
   */
  @Bindable
  protected Refreshable mCallback;

  /**
   * View arguments come in alphabetical order of field name; the subclass picks each one from its
   * own lookup slot.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDefault, ProgressBar pbLoading, TextView tvDescription, TextView tvRetry,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefault = ivDefault;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  public abstract void setResource(@Nullable NetworkResource resource);

  @Nullable
  public NetworkResource getResource() {
    return mResource;
  }

  public abstract void setCallback(@Nullable Refreshable callback);

  @Nullable
  public Refreshable getCallback() {
    return mCallback;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
