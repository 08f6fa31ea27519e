/*
 * Declares the security verification dialog's view references, its two bindable variables and
 * static factories that inflate or bind its layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id dialog_security_verification; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, while the getters return the protected fields that the subclass fills.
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
 * Binding for dialog_security_verification: phone and code inputs bound both ways to the view model, with the code and confirm buttons.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvConfirm;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler mClick;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mVm;

  /**
   * Stores the views the subclass has already found; _localFieldCount tells the base class how
   * many observed values the subclass registers.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      android.widget.ImageView ivClose,
      com.garrilix.common.widget.StrokeTextView stvConfirm,
      com.garrilix.common.widget.StrokeTextView stvGetCode,
      android.widget.TextView tvCountDownNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.stvConfirm = stvConfirm;
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  /**
   * The subclass setter also marks a dirty bit and requests a rebind; assigning mClick directly
   * would skip both.
   */
  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler click);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.SecurityClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm);

  @Nullable
  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  /**
   * The view must come from dialog_security_verification, because the layout id passed on is
   * fixed.
   */
  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
