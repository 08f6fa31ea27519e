/*
 * Holds the views of the sign-in dialog layout: two grid views, a close button and a sign-in
 * button are kept as final fields. One bindable sign-in handler is changed through an abstract
 * setter that a subclass implements. Static inflate and bind helpers create the binding for
 * dialog_tool_home_sign_in or attach it to an existing view. The subclass wires both buttons'
 * clicks to the handler.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog;

public abstract class DialogToolHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvListOne;

  @NonNull
  public final GridView gvListTwo;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final StrokeTextView signInButton;

  /**
   * Protected, so outside code changes it only through setDialogHandler, which also requests a
   * rebind.
   */
  @Bindable
  protected ToolHomeSignInDialog.SignInHandler dialogHandler;

  /**
   * _localFieldCount is 0 from the implementation, as this layout observes no included bindings or
   * observable fields.
   */
  protected DialogToolHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout signList, GridView listOne, GridView listTwo,
      AppCompatImageView closeButton, AppCompatImageView signInBg, StrokeTextView signInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvListOne = listOne;
    this.gvListTwo = listTwo;
    this.closeButton = closeButton;
    this.signInButton = signInButton;
  }

  public abstract void setDialogHandler(
      @Nullable ToolHomeSignInDialog.SignInHandler dialogHandler);

  @NonNull
  public static DialogToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the root is only added to when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogToolHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_tool_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is detached, and the dialog must set
    // it as its content.
    return ViewDataBinding.<DialogToolHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_tool_home_sign_in, null, false, component);
  }

  public static DialogToolHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToolHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from dialog_tool_home_sign_in.
    return (DialogToolHomeSignInBinding)bind(component, view, R.layout.dialog_tool_home_sign_in);
  }
}
