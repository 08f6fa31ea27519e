/*
 * Holds the two TextViews of the challenge screen and the ToolStartChallengeViewModel variable.
 * The concrete binding class fills the fields and implements setVm; getVm returns the view model
 * set last, or null before any is set.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_tool_start_challenge: the challenge's text and its status.
 */
public abstract class ActivityToolStartChallengeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvChallengeText;

  @NonNull
  public final android.widget.TextView tvStatusText;

  @Bindable
  protected com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel mVm;

  protected ActivityToolStartChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvChallengeText,
      android.widget.TextView tvStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChallengeText = tvChallengeText;
    this.tvStatusText = tvStatusText;
  }

  public abstract void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel vm);

  @Nullable
  public com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel getVm() {
    return mVm;
  }
}
