/*
 * Declares the typed handle for the answer fragment layout. It holds public references to thirteen
 * of the layout's views and two bindable variables, a ToolAnswerViewModel and a
 * ToolAnswerFragment, whose setters a subclass implements. Every static inflate and bind overload
 * reaches ViewDataBinding with R.layout.fragment_tool_answer, filling in DataBindingUtil's default
 * component when none is passed.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.tool_cyllk.R;
import com.garrilix.tool_cyllk.fragment.ToolAnswerFragment;
import com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel;

public abstract class FragmentToolAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final RecyclerView idiomRv;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final RecyclerView keyRv;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final RecyclerView resultIdiomRv;

  @NonNull
  public final TextView resultLevelTv;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Bindable, so a change can be announced by property id. Subclass binding code reads it.
   */
  @Bindable
  protected ToolAnswerViewModel mViewModel;

  /**
   * Bindable in the same way as the view model; it holds the hosting fragment for the subclass's
   * bindings.
   */
  @Bindable
  protected ToolAnswerFragment mFragment;

  protected FragmentToolAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bottomBg, FrameLayout frameLayout, ImageView ivAnswer, RecyclerView
      rvAnswer, ImageView ivClose, ShapeTextView ivSubmit, RecyclerView rvResult,
      AppCompatTextView tvTitle, ImageView topBg, ShapeTextView ivNext, ImageView ivRemove,
      TextView tv, ImageView openBg, RecyclerView rvHistory, TextView count, ImageView ivCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by argument position, and the names differ. backgroundImage gets
    // bottomBg, keyRv gets rvResult, confirmButton gets ivNext, hintImage gets ivRemove,
    // resultIdiomRv gets rvHistory, resultLevelTv gets count, and arrowImage gets ivCoins.
    this.backgroundImage = bottomBg;
    this.flStatusBar = frameLayout;
    this.answerImage = ivAnswer;
    this.idiomRv = rvAnswer;
    this.closeImage = ivClose;
    this.submitButton = ivSubmit;
    this.keyRv = rvResult;
    this.titleText = tvTitle;
    this.confirmButton = ivNext;
    this.hintImage = ivRemove;
    this.resultIdiomRv = rvHistory;
    this.resultLevelTv = count;
    this.arrowImage = ivCoins;
  }

  public abstract void setViewModel(@Nullable ToolAnswerViewModel viewModel);

  public abstract void setFragment(@Nullable ToolAnswerFragment fragment);

  @NonNull
  public static FragmentToolAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads supply the default component and delegate to the deprecated overloads,
    // which do the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tool_answer under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentToolAnswerBinding>inflateInternal(inflater, R.layout.fragment_tool_answer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentToolAnswerBinding>inflateInternal(inflater, R.layout.fragment_tool_answer, null, false, component);
  }

  public static FragmentToolAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast relies on the layout id passed
    // here.
    return (FragmentToolAnswerBinding)bind(component, view, R.layout.fragment_tool_answer);
  }
}
