/*
 * Declares typed references to the ranking dialog's views and five bindable values: type, result,
 * user rank, view model and click handler. The constructor takes views already resolved from the
 * layout, among them the included default page binding and three FirstThreeView instances, and
 * stores them in final fields. Each value sits in a protected m-field behind an abstract setter,
 * so a subclass decides how a change reaches the views, while each getter just returns the stored
 * field. Every static inflate and bind path uses R.layout.dialog_rank.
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
 * Binding for dialog_rank: the level and gold rankings, the top three, the list and the user's own row.
 */
public abstract class DialogRankBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPersonal;

  /**
   * Binding of an included layout, stored the same way as the plain views.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView firstView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpRank;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivUserAvatar;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRank;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView secondView;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView thirdView;

  @NonNull
  public final android.widget.TextView tvGold;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvPass;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * All five values are nullable references and start as null until their setters run.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.common.network.NetworkResource mResult;

  @Bindable
  protected com.garrilix.common.bean.NewRankBean.RankItemBean mUserRank;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mVm;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler mClick;

  /**
   * Parameters follow field order, and the subclass must pass its mapped views in exactly this
   * order. Swapping two arguments of the same type, such as firstView, secondView and thirdView or
   * any of the five TextViews, would still compile and bind the wrong view.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clPersonal,
      com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage,
      com.garrilix.answerqy.ui.customview.FirstThreeView firstView,
      androidx.constraintlayout.widget.Group gpRank,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivUserAvatar,
      com.garrilix.common.widget.PullRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvRank,
      com.garrilix.answerqy.ui.customview.FirstThreeView secondView,
      com.garrilix.answerqy.ui.customview.FirstThreeView thirdView,
      android.widget.TextView tvGold,
      android.widget.TextView tvLevel,
      android.widget.TextView tvNoData,
      android.widget.TextView tvPass,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPersonal = clPersonal;
    this.defaultPage = defaultPage;
    this.firstView = firstView;
    this.gpRank = gpRank;
    this.ivClose = ivClose;
    this.ivUserAvatar = ivUserAvatar;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.tvGold = tvGold;
    this.tvLevel = tvLevel;
    this.tvNoData = tvNoData;
    this.tvPass = tvPass;
    this.tvUserName = tvUserName;
  }

  /**
   * The setter is abstract and left to the subclass; the getter below only returns mType and never
   * triggers a rebind.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setResult(@Nullable com.garrilix.common.network.NetworkResource result);

  @Nullable
  public com.garrilix.common.network.NetworkResource getResult() {
    return mResult;
  }

  public abstract void setUserRank(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean userRank);

  @Nullable
  public com.garrilix.common.bean.NewRankBean.RankItemBean getUserRank() {
    return mUserRank;
  }

  /**
   * Same pattern as the other values: the subclass stores the view model and decides what to
   * refresh.
   */
  public abstract void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm);

  @Nullable
  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler click);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler getClick() {
    return mClick;
  }

  /**
   * Uses the default component; if attachToRoot is true the view is added to root, otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached view with no parent layout params.
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, component);
  }

  /**
   * Binds a view that was inflated from dialog_rank.
   */
  public static DialogRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
  }
}
