/*
 * Holds the typed view references and the two bindable variables for the fragment_tool_challenge
 * layout: a click handler for the exam levels and a view model. It also offers the static ways to
 * get an instance. The inflate overloads create and bind the tree in one step, while bind wraps a
 * tree already inflated from this layout; every path ends in ViewDataBinding, which supplies the
 * concrete subclass. Callers set the variables through setItemClick and setVm, whose bodies live
 * in the subclass, and read them back through the getters.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Binding for fragment_tool_challenge: the user header and the four exam levels.
 */
public abstract class FragmentToolChallengeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed afterwards, like every view field here; it
   * points into the inflated tree.
   */
  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView tvAdvancedExam;

  @NonNull
  public final android.widget.TextView tvBeginnerExam;

  @NonNull
  public final android.widget.TextView tvBuildInfo;

  @NonNull
  public final android.widget.TextView tvIntermediateExam;

  @NonNull
  public final android.widget.TextView tvKingExam;

  @NonNull
  public final android.widget.TextView tvLevelName;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Written only by the subclass's setItemClick; the getter returns whatever was last set, null
   * included.
   */
  @Bindable
  protected com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler mItemClick;

  /**
   * Supplies the header texts; null until setVm is called.
   */
  @Bindable
  protected com.quateto.mvvm.viewmodel.ToolChallengeViewModel mVm;

  /**
   * Subclasses pass views already found in the inflated tree, plus the count of observable slots
   * they later register through updateLiveDataRegistration.
   */
  protected FragmentToolChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHead,
      android.widget.TextView tvAdvancedExam,
      android.widget.TextView tvBeginnerExam,
      android.widget.TextView tvBuildInfo,
      android.widget.TextView tvIntermediateExam,
      android.widget.TextView tvKingExam,
      android.widget.TextView tvLevelName,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAdvancedExam = tvAdvancedExam;
    this.tvBeginnerExam = tvBeginnerExam;
    this.tvBuildInfo = tvBuildInfo;
    this.tvIntermediateExam = tvIntermediateExam;
    this.tvKingExam = tvKingExam;
    this.tvLevelName = tvLevelName;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind while storing the value.
   */
  public abstract void setItemClick(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler itemClick);

  @Nullable
  public com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ExamLevelClickHandler getItemClick() {
    return mItemClick;
  }

  public abstract void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeViewModel vm);

  @Nullable
  public com.quateto.mvvm.viewmodel.ToolChallengeViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_tool_challenge; the cast assumes
   * the lookup yields this binding type.
   */
  public static FragmentToolChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolChallengeBinding)bind(component, view, R.layout.fragment_tool_challenge);
  }
}
