/*
 * Holds the withdraw-success dialog's eight view references and its single bindable click
 * listener, plus static factories that inflate or bind dialog_withdraw_success. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The deprecated ones that take a
 * component go straight to ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/**
 * Binding for dialog_withdraw_success: the channel badge, the amount, the action button and an ad slot.
 */
public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.LinearLayout bgChannel;

  @NonNull
  public final android.widget.ImageView ivAction;

  @NonNull
  public final android.widget.ImageView ivChannel;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvChannel;

  @NonNull
  public final android.widget.TextView tvMoneyTip;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.WithdrawClickListener mClickListener;

  /**
   * Stores the views the subclass looked up once; they are final and never reassigned.
   */
  protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.LinearLayout bgChannel,
      android.widget.ImageView ivAction,
      android.widget.ImageView ivChannel,
      android.widget.ImageView ivClose,
      android.widget.TextView tvAmount,
      android.widget.TextView tvChannel,
      android.widget.TextView tvMoneyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bgChannel = bgChannel;
    this.ivAction = ivAction;
    this.ivChannel = ivChannel;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvChannel = tvChannel;
    this.tvMoneyTip = tvMoneyTip;
  }

  /**
   * The subclass setter also marks a dirty bit and requests a rebind; getClickListener returns the
   * field its click dispatch reads.
   */
  public abstract void setClickListener(@Nullable com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.WithdrawClickListener clickListener);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.WithdrawClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, component);
  }

  /**
   * The view must come from dialog_withdraw_success.
   */
  public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawSuccessBinding)bind(component, view, R.layout.dialog_withdraw_success);
  }
}
