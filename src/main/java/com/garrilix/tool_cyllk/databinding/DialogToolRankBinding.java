/*
 * Holds the views of the rank dialog layout. It exposes the personal-info container, three
 * top-place views, a rank group, avatar and badge images, a pull-to-refresh wrapper around a
 * RecyclerView, and several text views. Four bindable variables sit in protected fields: page
 * state, rank data, the user's own info and a click handler. Five abstract setters, one of them
 * for a view model, are left to a subclass. Static inflate and bind helpers create the binding for
 * dialog_tool_rank or attach it to an existing view; callers inflate first and then set variables
 * to fill the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.ToolRankBean;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.customview.FirstThreeView;
import com.garrilix.tool_cyllk.dialog.ToolRankDialog;
import com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel;

public abstract class DialogToolRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final FirstThreeView firstPlace;

  @NonNull
  public final FirstThreeView secondPlace;

  @NonNull
  public final FirstThreeView thirdPlace;

  @NonNull
  public final Group gpRank;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPass;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * These fields are written through the subclass setters; assigning them directly would skip any
   * rebind request.
   */
  @Bindable
  protected NetworkResource mPageState;

  @Bindable
  protected Refreshable mRankData;

  @Bindable
  protected ToolRankBean.My_info mMyInfo;

  @Bindable
  protected ToolRankDialog.ClickHandler mDialogHandler;

  /**
   * Each kept field takes the argument at its own position, and some names differ: clPersonal
   * holds the rootLayout argument and gpRank the infoGroup argument.
   */
  protected DialogToolRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout rootContent, FirstThreeView firstPlace,
      FirstThreeView secondPlace, FirstThreeView thirdPlace, Group infoGroup,
      AppCompatImageView badgeImage, ShapeableImageView avatarImage, AppCompatImageView avatarFrame,
      PullRefreshLayout refreshLayout, RecyclerView rankList, AppCompatTextView titleText,
      AppCompatTextView nameText, AppCompatTextView scoreText, AppCompatTextView rankText,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPersonal = rootLayout;
    this.firstPlace = firstPlace;
    this.secondPlace = secondPlace;
    this.thirdPlace = thirdPlace;
    this.gpRank = infoGroup;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.rankList = rankList;
    this.titleText = titleText;
    this.tvNoData = nameText;
    this.tvPass = scoreText;
    this.rankText = rankText;
    this.hintText = hintText;
  }

  /**
   * Callers supply each value through these setters rather than through the protected fields.
   */
  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  public abstract void setPageState(@Nullable NetworkResource pageState);

  public abstract void setRankData(@Nullable Refreshable rankData);

  public abstract void setMyInfo(@Nullable ToolRankBean.My_info myInfo);

  public abstract void setDialogHandler(@Nullable ToolRankDialog.ClickHandler dialogHandler);

  @NonNull
  public static DialogToolRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the returned root is only added to root when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogToolRankBinding>inflateInternal(inflater, R.layout.dialog_tool_rank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogToolRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the dialog must attach the returned root itself.
    return ViewDataBinding.<DialogToolRankBinding>inflateInternal(inflater, R.layout.dialog_tool_rank, null, false, component);
  }

  public static DialogToolRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToolRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from dialog_tool_rank.
    return (DialogToolRankBinding)bind(component, view, R.layout.dialog_tool_rank);
  }
}
