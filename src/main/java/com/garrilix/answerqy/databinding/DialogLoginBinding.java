/*
 * Declares the login dialog's three views and its one bindable variable, a LoginClickHandler that
 * the concrete binding calls when close, WeChat or Alipay is tapped. Setting the handler is left
 * abstract so the concrete class can mark it dirty and request a rebind. The inflate and bind
 * entry points resolve R.layout.dialog_login through the layout mapper.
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
 * Binding for dialog_login: WeChat and Alipay login choices and a close button.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAlipayLogin;

  @NonNull
  public final android.widget.TextView tvWechatLogin;

  /**
   * Read at click time by the concrete binding; while it is null, taps do nothing.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.LoginDialog.LoginClickHandler mHandler;

  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvAlipayLogin,
      android.widget.TextView tvWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAlipayLogin = tvAlipayLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  /**
   * Callers may also set this through setVariable with BR.handler, which routes here.
   */
  public abstract void setHandler(@Nullable com.garrilix.answerqy.ui.dialog.LoginDialog.LoginClickHandler handler);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.LoginDialog.LoginClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to any parent, so the caller decides where it goes.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the root's tag is not layout/dialog_login_0, because the mapper checks it before
    // building the binding.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
