/*
 * Holds the views of the idiom lookup dialog layout. The dialog's groups, text views and its two
 * included sub-layout bindings are exposed as final fields. Three bindable variables (idiom data,
 * close handler and page state) live in protected fields, and a subclass must implement their
 * setters. Static inflate and bind helpers create the binding or attach it to an existing view.
 * Callers inflate or bind first and then push values through the setters, which the subclass turns
 * into view updates on the next rebind.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.dialog.LookupIdiomDialog;

public abstract class DialogLookupIdiomBinding extends ViewDataBinding {
  @NonNull
  public final Group gpAntonym;

  @NonNull
  public final Group gpSynonym;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final LayoutNewSingleIdiomBinding singleIdiom;

  @NonNull
  public final AppCompatTextView tvAntonymContent;

  @NonNull
  public final AppCompatTextView statementContent;

  @NonNull
  public final AppCompatTextView tvSynonymContent;

  /**
   * Typed as Refreshable, and passed on by the implementation to the included default page as its
   * refresh callback, not shown directly in any view.
   */
  @Bindable
  protected Refreshable idiomData;

  @Bindable
  protected LookupIdiomDialog.CloseHandler dialogHandler;

  @Bindable
  protected NetworkResource pageState;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the implementation
   * passes 2, one for each included binding.
   */
  protected DialogLookupIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group antonymGroup, Group synonymGroup, LayoutDefaultPageBinding defaultPage,
      LayoutNewSingleIdiomBinding singleIdiom, AppCompatTextView antonymContent,
      AppCompatTextView antonymTitle, AppCompatTextView statementContent,
      AppCompatTextView statementTitle, AppCompatTextView synonymContent,
      AppCompatTextView synonymTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpAntonym = antonymGroup;
    this.gpSynonym = synonymGroup;
    this.defaultPage = defaultPage;
    this.singleIdiom = singleIdiom;
    this.tvAntonymContent = antonymContent;
    this.statementContent = statementContent;
    this.tvSynonymContent = synonymContent;
  }

  public abstract void setIdiomData(@Nullable Refreshable idiomData);

  public abstract void setDialogHandler(
      @Nullable LookupIdiomDialog.CloseHandler dialogHandler);

  public abstract void setPageState(@Nullable NetworkResource pageState);

  @NonNull
  public static DialogLookupIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, then defers to the four-argument form; the root
    // is only added to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookupIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLookupIdiomBinding>inflateInternal(inflater, R.layout.dialog_lookup_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLookupIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookupIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the dialog
    // must attach it itself.
    return ViewDataBinding.<DialogLookupIdiomBinding>inflateInternal(inflater, R.layout.dialog_lookup_idiom, null, false, component);
  }

  public static DialogLookupIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookupIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from dialog_lookup_idiom.
    return (DialogLookupIdiomBinding)bind(component, view, R.layout.dialog_lookup_idiom);
  }
}
