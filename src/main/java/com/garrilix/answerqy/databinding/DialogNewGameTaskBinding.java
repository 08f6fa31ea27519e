/*
 * Declares the task dialog's views, including an included default-page binding and a
 * pull-to-refresh list, plus five bindable variables. The abstract setters let the concrete
 * binding flag each variable and request a rebind. On that rebind the type picks the selected tab,
 * the resource and click object feed the default page, and the click handler receives taps on
 * close and the two tabs. The inflate and bind entry points resolve R.layout.dialog_new_game_task
 * through the layout mapper.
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
 * Binding for dialog_new_game_task: the newcomer and growth task tabs over one task list.
 */
public abstract class DialogNewGameTaskBinding extends ViewDataBinding {
  /**
   * A whole child binding, not a view: it has its own variables and rebind cycle, which the
   * concrete class drives from its own.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * ivGrowRedDot and the next field are images beside the two tabs; executeBindings never sets
   * them.
   */
  @NonNull
  public final android.widget.ImageView ivGrowRedDot;

  @NonNull
  public final android.widget.ImageView ivNewerRedDot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvGrow;

  @NonNull
  public final android.widget.TextView tvNewer;

  /**
   * Passed to the default page as its callback when bound.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.GameTaskDialog mClick;

  /**
   * Tab selector: 1 selects tvNewer, 2 selects tvGrow, and null unboxes to 0, so neither tab is
   * selected.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mVm;

  /**
   * Looked up only when a tap arrives, so replacing it takes effect on the next tap without
   * reattaching listeners.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler mClickHandler;

  /**
   * Forwarded to the default page's setResource on each pass where it or a full refresh is dirty.
   */
  @Bindable
  protected com.garrilix.common.network.NetworkResource mResource;

  /**
   * Receives the child binding and the views the subclass resolved; the argument order must match
   * its casts, for example ivGrowRedDot is slot 6 and ivNewerRedDot slot 4.
   */
  protected DialogNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivGrowRedDot,
      android.widget.ImageView ivNewerRedDot,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.garrilix.common.widget.PullRefreshLayout refreshLayout,
      android.widget.TextView tvGrow,
      android.widget.TextView tvNewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.ivClose = ivClose;
    this.ivGrowRedDot = ivGrowRedDot;
    this.ivNewerRedDot = ivNewerRedDot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvGrow = tvGrow;
    this.tvNewer = tvNewer;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog click);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.GameTaskDialog getClick() {
    return mClick;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm);

  @Nullable
  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.NetworkResource resource);

  @Nullable
  public com.garrilix.common.network.NetworkResource getResource() {
    return mResource;
  }

  @NonNull
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewGameTaskBinding>inflateInternal(inflater, R.layout.dialog_new_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement of the root to the caller.
    return ViewDataBinding.<DialogNewGameTaskBinding>inflateInternal(inflater, R.layout.dialog_new_game_task, null, false, component);
  }

  public static DialogNewGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewGameTaskBinding)bind(component, view, R.layout.dialog_new_game_task);
  }
}
