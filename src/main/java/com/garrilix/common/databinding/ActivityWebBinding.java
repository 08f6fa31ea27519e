/*
 * Declares the binding for the activity_web layout: public final fields for each view with an id,
 * two bindable variables, and static factories that inflate or bind the layout. The constructor
 * only stores views a subclass hands it, and the abstract setters leave storing, dirty marking and
 * rebinding to that subclass. Each overload without a component falls back to DataBindingUtil's
 * default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binding for activity_web: the web page under its title bar, with a progress bar and an error text that retries on a tap.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final com.garrilix.common.databinding.IncludeStatusBinding includeStatus;

  @NonNull
  public final com.garrilix.common.databinding.IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.RelativeLayout rlWebView;

  @NonNull
  public final android.widget.TextView tvError;

  @NonNull
  public final com.garrilix.common.web.JLWebView webView;

  /**
   * Read by getErrorMessage; written by the subclass setter, not here.
   */
  @Bindable
  protected java.lang.String mErrorMessage;

  /**
   * ActivityWebBindingImpl reads this when the error text is tapped and calls refresh on it if
   * set.
   */
  @Bindable
  protected com.garrilix.common.web.WebActivity mProxy;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches; the views are taken as given, already found by the subclass.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTranslucent,
      com.garrilix.common.databinding.IncludeStatusBinding includeStatus,
      com.garrilix.common.databinding.IncludeTitleBarBinding includeTitleBar,
      android.widget.ProgressBar progressBar,
      android.widget.RelativeLayout rlWebView,
      android.widget.TextView tvError,
      com.garrilix.common.web.JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeStatus = includeStatus;
    this.includeTitleBar = includeTitleBar;
    this.progressBar = progressBar;
    this.rlWebView = rlWebView;
    this.tvError = tvError;
    this.webView = webView;
  }

  /**
   * Abstract so the subclass can store the value, mark its dirty bit and schedule a rebind in one
   * call.
   */
  public abstract void setErrorMessage(@Nullable java.lang.String errorMessage);

  @Nullable
  public java.lang.String getErrorMessage() {
    return mErrorMessage;
  }

  /**
   * Like setErrorMessage, left to the subclass, which stores the value and requests a rebind.
   */
  public abstract void setProxy(@Nullable com.garrilix.common.web.WebActivity proxy);

  @Nullable
  public com.garrilix.common.web.WebActivity getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web under root; with attachToRoot false the view is returned
    // unattached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the layout root takes no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_web.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
