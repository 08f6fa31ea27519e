/*
 * Declares the typed view handles and the two bound variables of the fragment_tool_user_mvvm
 * layout, along with the static entry points that inflate or bind that layout. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The setters are left abstract, so the subclass decides how a new handler or view model is marked
 * for rebinding.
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
 * Binding for fragment_tool_user_mvvm: the user header and the list of rows below it.
 */
public abstract class FragmentToolUserMvvmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView heardIcon;

  @NonNull
  public final android.widget.LinearLayout listLayout;

  @NonNull
  public final android.widget.TextView tvBuildInfo;

  @NonNull
  public final android.widget.TextView tvLevelName;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * The subclass reads this only when the header icon is clicked, so it can be set or replaced at
   * any time after the views are bound.
   */
  @Bindable
  protected com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler mHandler;

  /**
   * Supplies the three LiveData texts; when it is null the subclass writes null text into all
   * three text views.
   */
  @Bindable
  protected com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel mViewModel;

  /**
   * The view arguments must be the views found in the inflated layout. They are kept in final
   * fields, so they stay the same for the life of the binding.
   */
  protected FragmentToolUserMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView heardIcon,
      android.widget.LinearLayout listLayout,
      android.widget.TextView tvBuildInfo,
      android.widget.TextView tvLevelName,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heardIcon = heardIcon;
    this.listLayout = listLayout;
    this.tvBuildInfo = tvBuildInfo;
    this.tvLevelName = tvLevelName;
    this.tvUserName = tvUserName;
  }

  /**
   * The implementation stores the handler in mHandler, marks it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler handler);

  @Nullable
  public com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler getHandler() {
    return mHandler;
  }

  /**
   * The implementation stores the view model in mViewModel, then marks the three text bindings for
   * re-reading on the next pass.
   */
  public abstract void setViewModel(@Nullable com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel viewModel);

  @Nullable
  public com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserMvvmBinding>inflateInternal(inflater, R.layout.fragment_tool_user_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserMvvmBinding>inflateInternal(inflater, R.layout.fragment_tool_user_mvvm, null, false, component);
  }

  public static FragmentToolUserMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tool_user_mvvm layout.
    return (FragmentToolUserMvvmBinding)bind(component, view, R.layout.fragment_tool_user_mvvm);
  }
}
