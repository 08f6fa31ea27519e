/*
 * Declares the binding for the idiom information dialog: it exposes the synonym and antonym groups
 * and texts, the explanation text, the collect button image and two included layout bindings. It
 * also declares three bindable values for the concrete subclass. The Refreshable callback and the
 * NetworkResource are forwarded to the included default page, and the IdiomInfoHandler receives
 * clicks. The static factories pass R.layout.dialog_idiom_info to the library and fall back to the
 * default binding component when none is given.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog;

public abstract class DialogIdiomInfoBinding extends ViewDataBinding {
  @NonNull
  public final Group gpAntonym;

  @NonNull
  public final Group gpSynonym;

  @NonNull
  public final LayoutDefaultPageBinding contentBinding;

  @NonNull
  public final LayoutNewSingleIdiomBinding singleIdiom;

  @NonNull
  public final ImageView scIdiomBtnIv;

  @NonNull
  public final AppCompatTextView tvAntonymContent;

  @NonNull
  public final AppCompatTextView tvShiyi;

  @NonNull
  public final AppCompatTextView tvSynonymContent;

  /**
   * Passed on as contentBinding's callback during a bind pass.
   */
  @Bindable
  protected Refreshable mCallback;

  /**
   * Read when a click happens, so when it is null, the collect and close clicks do nothing.
   */
  @Bindable
  protected ToolIdiomInfoDialog.IdiomInfoHandler mHandler;

  /**
   * Passed to contentBinding.setResource on the next bind pass after it changes.
   */
  @Bindable
  protected NetworkResource mNetworkResource;

  /**
   * Eleven views arrive in a fixed order, and the three title texts are accepted but not kept.
   */
  protected DialogIdiomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group antonymGroup, Group synonymGroup, LayoutDefaultPageBinding defaultPage,
      LayoutNewSingleIdiomBinding newSingleIdiom, ImageView collectButton,
      AppCompatTextView antonymContent, AppCompatTextView tvAntonymTitle,
      AppCompatTextView statementContent, AppCompatTextView tvStatementTitle,
      AppCompatTextView synonymContent, AppCompatTextView tvSynonymTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpAntonym = antonymGroup;
    this.gpSynonym = synonymGroup;
    // contentBinding and singleIdiom hold bindings of included layouts, not plain views.
    this.contentBinding = defaultPage;
    this.singleIdiom = newSingleIdiom;
    this.scIdiomBtnIv = collectButton;
    this.tvAntonymContent = antonymContent;
    // The statementContent argument is stored as tvShiyi.
    this.tvShiyi = statementContent;
    this.tvSynonymContent = synonymContent;
  }

  /**
   * The subclass stores the value, marks bit 3 and requests a rebind.
   */
  public abstract void setCallback(@Nullable Refreshable callback);

  /**
   * The subclass stores the handler, which clicks read directly.
   */
  public abstract void setHandler(@Nullable ToolIdiomInfoDialog.IdiomInfoHandler handler);

  /**
   * The subclass stores the value, marks bit 4 and requests a rebind.
   */
  public abstract void setNetworkResource(@Nullable NetworkResource networkResource);

  @NonNull
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflation of dialog_idiom_info.
    return ViewDataBinding.<DialogIdiomInfoBinding>inflateInternal(inflater, R.layout.dialog_idiom_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIdiomInfoBinding>inflateInternal(inflater, R.layout.dialog_idiom_info, null, false, component);
  }

  public static DialogIdiomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIdiomInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_idiom_info layout for the cast to hold.
    return (DialogIdiomInfoBinding)bind(component, view, R.layout.dialog_idiom_info);
  }

  @NonNull
  public static DialogIdiomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
