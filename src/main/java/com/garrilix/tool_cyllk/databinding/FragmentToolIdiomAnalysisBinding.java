/*
 * Abstract binding for the fragment_tool_idiom_analysis layout. It exposes, as public final
 * fields, the root, the status bar, two Groups, image and text views, a scroll view and two
 * included bindings, newOneIdiom and defaultPage. It also declares a bindable page state and click
 * handler, with abstract setters. Static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with the fragment_tool_idiom_analysis layout id, using
 * the default component unless a component is passed.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.tool_cyllk.R;

public abstract class FragmentToolIdiomAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout idiomRootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAntonym;

  @NonNull
  public final Group gpSynonym;

  /**
   * Included layouts are held as their own bindings, so callers reach their views and variables
   * through these fields.
   */
  @NonNull
  public final LayoutNewOneIdiomBinding newOneIdiom;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final NestedScrollView srl;

  @NonNull
  public final AppCompatTextView tvAntonymContent;

  @NonNull
  public final AppCompatTextView tvBtnNext;

  @NonNull
  public final AppCompatTextView tvPinyin;

  @NonNull
  public final AppCompatTextView tvStatementContent;

  @NonNull
  public final AppCompatTextView tvSynonymContent;

  /**
   * Holds the values last passed to setPageState and setClickHandler.
   */
  @Bindable
  protected NetworkResource mPageState;

  @Bindable
  protected Refreshable mClickHandler;

  /**
   * Each argument is stored under a differently named field: statusBarLayout becomes flStatusBar,
   * resultGroup gpAntonym, contentGroup gpSynonym, backImage ivBack, shareImage ivCollect,
   * contentScrollView srl, titleText tvAntonymContent, analysisText tvBtnNext, explainText
   * tvPinyin, tipText tvStatementContent and wordText tvSynonymContent.
   */
  protected FragmentToolIdiomAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout idiomRootLayout,
      ConstraintLayout idiomResultLayout, FrameLayout statusBarLayout, Group resultGroup,
      Group contentGroup, LayoutNewOneIdiomBinding newOneIdiom, LayoutDefaultPageBinding defaultPage,
      AppCompatImageView backImage, AppCompatImageView shareImage, NestedScrollView contentScrollView,
      ShapeTextView collect, ShapeTextView nextIdiom, ShapeTextView reportReader,
      ShapeTextView shareIdiom, AppCompatTextView titleText, AppCompatTextView analysisText,
      AppCompatTextView explainText, AppCompatTextView tipText, AppCompatTextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idiomRootLayout = idiomRootLayout;
    this.flStatusBar = statusBarLayout;
    this.gpAntonym = resultGroup;
    this.gpSynonym = contentGroup;
    this.newOneIdiom = newOneIdiom;
    this.defaultPage = defaultPage;
    this.ivBack = backImage;
    this.ivCollect = shareImage;
    this.srl = contentScrollView;
    this.tvAntonymContent = titleText;
    this.tvBtnNext = analysisText;
    this.tvPinyin = explainText;
    this.tvStatementContent = tipText;
    this.tvSynonymContent = wordText;
  }

  /**
   * Abstract so callers can assign the variables without knowing the concrete class.
   */
  public abstract void setPageState(@Nullable NetworkResource pageState);

  public abstract void setClickHandler(@Nullable Refreshable clickHandler);

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the root is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentToolIdiomAnalysisBinding>inflateInternal(inflater, R.layout.fragment_tool_idiom_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolIdiomAnalysisBinding>inflateInternal(inflater, R.layout.fragment_tool_idiom_analysis, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentToolIdiomAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolIdiomAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tool_idiom_analysis.
    return (FragmentToolIdiomAnalysisBinding)bind(component, view, R.layout.fragment_tool_idiom_analysis);
  }
}
