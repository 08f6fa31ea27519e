/*
 * Declares the typed handle for the allusion detail fragment layout. It holds public references to
 * the layout's views and two included bindings, plus two bindable variables whose setters a
 * subclass implements. Every static inflate and bind method funnels into ViewDataBinding with
 * R.layout.fragment_tool_allusion_detail, using DataBindingUtil's default component when none is
 * given.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.tool_cyllk.R;

public abstract class FragmentToolAllusionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatTextView dgContentTv;

  @NonNull
  public final ShapeTextView dgFromTv;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAllusion;

  @NonNull
  public final Group gpSource;

  @NonNull
  public final Group gpStatement;

  /**
   * Included layouts are exposed as their own bindings rather than as views, and their variables
   * are set through them.
   */
  @NonNull
  public final LayoutNewSingleIdiomBinding singleIdiomLayout;

  @NonNull
  public final LayoutDefaultPageBinding defaultPageLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvStatementContent;

  /**
   * Although it is named pageState, this holds a Refreshable, which the implementation hands to
   * the default page's setCallback.
   */
  @Bindable
  protected Refreshable mPageState;

  /**
   * Holds the NetworkResource, which the implementation passes to the default page's setResource.
   */
  @Bindable
  protected NetworkResource mPageData;

  protected FragmentToolAllusionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout cl_title,
      AppCompatTextView dgContentTv, ShapeTextView dgFromTv, AppCompatTextView dgTitleTv,
      FrameLayout flStatusBar, Group gpAllusion, Group gpSource, Group gpStatement,
      LayoutNewSingleIdiomBinding singleIdiomLayout,
      LayoutDefaultPageBinding defaultPageLayout, AppCompatImageView ivBack,
      NestedScrollView nsvMain, ShapeTextView tvSourceTitle, AppCompatTextView tvStatementContent,
      AppCompatTextView tvStatementTitle) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks by id.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled from constructor arguments by position. clMain receives contentLayout, the
    // first view argument.
    this.clMain = contentLayout;
    this.dgContentTv = dgContentTv;
    this.dgFromTv = dgFromTv;
    this.flStatusBar = flStatusBar;
    this.gpAllusion = gpAllusion;
    this.gpSource = gpSource;
    this.gpStatement = gpStatement;
    this.singleIdiomLayout = singleIdiomLayout;
    this.defaultPageLayout = defaultPageLayout;
    this.ivBack = ivBack;
    this.tvStatementContent = tvStatementContent;
  }

  public abstract void setPageState(@Nullable Refreshable pageState);

  public abstract void setPageData(@Nullable NetworkResource pageData);

  @NonNull
  public static FragmentToolAllusionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads supply the default component and delegate to the deprecated overloads,
    // which do the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolAllusionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolAllusionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tool_allusion_detail into root, attaching it only when
    // attachToRoot is true, and returns the layout's binding.
    return ViewDataBinding.<FragmentToolAllusionDetailBinding>inflateInternal(inflater, R.layout.fragment_tool_allusion_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolAllusionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentToolAllusionDetailBinding>inflateInternal(inflater, R.layout.fragment_tool_allusion_detail, null, false, component);
  }

  public static FragmentToolAllusionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolAllusionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast relies on the layout id passed
    // here.
    return (FragmentToolAllusionDetailBinding)bind(component, view, R.layout.fragment_tool_allusion_detail);
  }
}
