/*
 * Declares the binding for one day cell of the sign-in grid: five view references and static
 * factories, with no binding variables. Each inflate overload sends layout item_tool_home_sign_in
 * to inflateInternal, either under a given parent or with none. bind wraps a view already inflated
 * from that layout. Overloads without a component use DataBindingUtil's default one.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garrilix.tool_cyllk.R;

/**
 * Binding for item_tool_home_sign_in: one day of the sign-in grid. The adapter fills it by view ids.
 */
public abstract class ItemToolHomeSignInBinding extends ViewDataBinding {
  /**
   * An inner container, separate from the root view, which only the subclass keeps.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivSignInEnergy;

  @NonNull
  public final AppCompatImageView ivSignSuccess;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * ItemToolHomeSignInBindingImpl passes 0 for _localFieldCount, as nothing in this layout is
   * observed.
   */
  protected ItemToolHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain,
      AppCompatImageView ivSignInEnergy,
      AppCompatImageView ivSignSuccess,
      AppCompatTextView tvDay,
      AppCompatTextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivSignInEnergy = ivSignInEnergy;
    this.ivSignSuccess = ivSignSuccess;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ItemToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, while attachToRoot false leaves adding the view to the
    // caller.
    return ViewDataBinding.<ItemToolHomeSignInBinding>inflateInternal(inflater, R.layout.item_tool_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemToolHomeSignInBinding>inflateInternal(inflater, R.layout.item_tool_home_sign_in, null, false, component);
  }

  public static ItemToolHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the layout id item_tool_home_sign_in and then cast, so the view
    // must come from that layout.
    return (ItemToolHomeSignInBinding)bind(component, view, R.layout.item_tool_home_sign_in);
  }
}
