/*
 * Declares the typed view fields for the login page and the static entry points that inflate or
 * bind that layout. Every inflate overload reaches inflateInternal with R.layout.activity_login.
 * bind goes through the layout mapper, which checks the root view's tag before the concrete
 * binding is built and hands its views to the constructor here.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/**
 * Binding for activity_login: the login page with its balance, agreement row and login buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbAgreement;

  @NonNull
  public final android.widget.TextView dctvAlipayLogin;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * ConstraintLayout groups: setting visibility on gpAgreeProtocol or gpWechatLogin applies it to
   * every view the group references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpAgreeProtocol;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpWechatLogin;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sclWechatLogin;

  @NonNull
  public final android.widget.TextView tvBtnJump;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvWechatLogin;

  /**
   * Receives each view already located by the subclass; the argument order must match the
   * subclass's casts, for example cbAgreement comes from slot 9 and tvWechatLogin from slot 6.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbAgreement,
      android.widget.TextView dctvAlipayLogin,
      android.widget.FrameLayout flStatusBar,
      androidx.constraintlayout.widget.Group gpAgreeProtocol,
      androidx.constraintlayout.widget.Group gpWechatLogin,
      android.widget.ImageView ivBadge,
      androidx.constraintlayout.widget.ConstraintLayout sclWechatLogin,
      android.widget.TextView tvBtnJump,
      android.widget.TextView tvMoney,
      android.widget.TextView tvProtocol,
      android.widget.TextView tvWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.flStatusBar = flStatusBar;
    this.gpAgreeProtocol = gpAgreeProtocol;
    this.gpWechatLogin = gpWechatLogin;
    this.ivBadge = ivBadge;
    this.sclWechatLogin = sclWechatLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvMoney = tvMoney;
    this.tvProtocol = tvProtocol;
    this.tvWechatLogin = tvWechatLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater cannot apply parent layout
    // parameters to the root; the caller attaches the view later.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityLoginBindingImpl for this layout id; a
    // root tag other than layout/activity_login_0 throws instead.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
