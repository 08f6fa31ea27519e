/*
 * Declares the binding for the confirm-exit dialog layout: it exposes the cancel and confirm
 * buttons and holds a bindable ConfirmExitDialog.ConfirmHandler. Callers inflate or bind through
 * the static factories, each of which passes R.layout.dialog_confirm_exit to the data binding
 * library. They then call setHandler so the concrete subclass can route button clicks to the
 * handler.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.dialog.ConfirmExitDialog;

public abstract class DialogConfirmExitBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final StrokeTextView confirmButton;

  /**
   * The concrete subclass reads this field on every click, so when it is null, clicks do nothing.
   */
  @Bindable
  protected ConfirmExitDialog.ConfirmHandler mHandler;

  /**
   * Five views arrive in a fixed order, and only the two buttons are kept as fields.
   */
  protected DialogConfirmExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cancelButton, ShapeTextView stvBg, StrokeTextView confirmButton,
      StrokeTextView stvTitle, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * The subclass stores the handler, sets its dirty bit and requests a rebind.
   */
  public abstract void setHandler(@Nullable ConfirmExitDialog.ConfirmHandler handler);

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates dialog_confirm_exit and returns the binding subclass that matches that
    // layout.
    return ViewDataBinding.<DialogConfirmExitBinding>inflateInternal(inflater, R.layout.dialog_confirm_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<DialogConfirmExitBinding>inflateInternal(inflater, R.layout.dialog_confirm_exit, null, false, component);
  }

  public static DialogConfirmExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a dialog_confirm_exit layout.
    return (DialogConfirmExitBinding)bind(component, view, R.layout.dialog_confirm_exit);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
