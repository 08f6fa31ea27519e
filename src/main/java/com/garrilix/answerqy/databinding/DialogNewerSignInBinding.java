/*
 * Declares typed references to the sign-in dialog's views and its two bindable values, the actions
 * callback and the reward count, so dialog code uses fields instead of id lookups. The views are
 * resolved from the layout by the concrete binding and passed to the constructor. Each value sits
 * in a protected m-field whose abstract setter DialogNewerSignInBindingImpl overrides to mark it
 * dirty and schedule a rebind. Every inflate and bind path uses R.layout.dialog_newer_sign_in.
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
 * Binding for dialog_newer_sign_in: the seven-day sign-in list, the reminder switch and the sign-in button.
 */
public abstract class DialogNewerSignInBinding extends ViewDataBinding {
  /**
   * A LinearLayout; the Impl attaches the sign-in click listener to it, not to tvSignInBtn.
   */
  @NonNull
  public final android.widget.LinearLayout clBtnSignIn;

  @NonNull
  public final android.widget.FrameLayout flBottomAd;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDailyGold;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat stsSwitchAlert;

  @NonNull
  public final android.widget.TextView tvAlertWord;

  /**
   * The Impl sets both its visibility and its text from mRewardNum on each rebind that touches the
   * count.
   */
  @NonNull
  public final android.widget.TextView tvRewardNum;

  @NonNull
  public final android.widget.TextView tvSignInBtn;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Read only when the close or sign-in view is tapped; null makes both taps do nothing.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions mActions;

  /**
   * Nullable; the Impl unboxes it with safeUnbox, so null behaves as 0 and hides tvRewardNum.
   */
  @Bindable
  protected java.lang.Integer mRewardNum;

  /**
   * _localFieldCount is zero in DialogNewerSignInBindingImpl, which tracks no observable fields.
   */
  protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clBtnSignIn,
      android.widget.FrameLayout flBottomAd,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvDailyGold,
      androidx.appcompat.widget.SwitchCompat stsSwitchAlert,
      android.widget.TextView tvAlertWord,
      android.widget.TextView tvRewardNum,
      android.widget.TextView tvSignInBtn,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnSignIn = clBtnSignIn;
    this.flBottomAd = flBottomAd;
    this.ivClose = ivClose;
    this.rvDailyGold = rvDailyGold;
    this.stsSwitchAlert = stsSwitchAlert;
    this.tvAlertWord = tvAlertWord;
    this.tvRewardNum = tvRewardNum;
    this.tvSignInBtn = tvSignInBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark the value dirty and request a rebind as well as store it.
   */
  public abstract void setActions(@Nullable com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions actions);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions getActions() {
    return mActions;
  }

  public abstract void setRewardNum(@Nullable java.lang.Integer rewardNum);

  @Nullable
  public java.lang.Integer getRewardNum() {
    return mRewardNum;
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_newer_sign_in.
   */
  public static DialogNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
  }
}
