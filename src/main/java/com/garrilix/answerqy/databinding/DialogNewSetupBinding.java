/*
 * Declares typed view references and bindable values for the settings dialog layout, so dialog
 * code reads views and sets state through fields instead of looking views up by id. The
 * constructor stores views that the concrete binding has already resolved from the layout. Each
 * bindable value sits in a protected m-field whose abstract setter DialogNewSetupBindingImpl
 * overrides to mark the value dirty and schedule a rebind. Every static inflate and bind path goes
 * through R.layout.dialog_new_setup, either inflating a new view tree or attaching to one already
 * inflated from that layout.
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
 * Binding for dialog_new_setup: the music and voice switches over the settings list.
 */
public abstract class DialogNewSetupBinding extends ViewDataBinding {
  /**
   * Binding of the included default page layout; the Impl hands it the resource and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivMusic;

  @NonNull
  public final android.widget.ImageView ivVoice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvMusic;

  @NonNull
  public final android.widget.TextView tvVoice;

  /**
   * Read only when a view is tapped, not at bind time, so a null handler makes the close, music
   * and voice taps do nothing.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler mHandler;

  /**
   * Boxed and nullable; the Impl unboxes it with safeUnbox, so null shows the same icon as false.
   */
  @Bindable
  protected java.lang.Boolean mIsMusicOn;

  /**
   * Same null rule as mIsMusicOn, applied to the voice icon.
   */
  @Bindable
  protected java.lang.Boolean mIsVoiceOn;

  /**
   * This layout does not draw it directly; it is passed on to defaultPage.
   */
  @Bindable
  protected com.garrilix.common.network.NetworkResource mResource;

  /**
   * The views arrive already resolved from the layout; _localFieldCount is zero in
   * DialogNewSetupBindingImpl, which tracks no observable fields.
   */
  protected DialogNewSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.common.databinding.LayoutDefaultPageBinding defaultPage,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivMusic,
      android.widget.ImageView ivVoice,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvMusic,
      android.widget.TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.ivClose = ivClose;
    this.ivMusic = ivMusic;
    this.ivVoice = ivVoice;
    this.recyclerView = recyclerView;
    this.tvMusic = tvMusic;
    this.tvVoice = tvVoice;
  }

  /**
   * Abstract so the subclass can set a dirty bit and request a rebind as well as store the value.
   */
  public abstract void setHandler(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler handler);

  @Nullable
  public com.garrilix.answerqy.ui.dialog.NewSetupDialog.SetupClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setIsMusicOn(@Nullable java.lang.Boolean isMusicOn);

  @Nullable
  public java.lang.Boolean getIsMusicOn() {
    return mIsMusicOn;
  }

  public abstract void setIsVoiceOn(@Nullable java.lang.Boolean isVoiceOn);

  @Nullable
  public java.lang.Boolean getIsVoiceOn() {
    return mIsVoiceOn;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.NetworkResource resource);

  @Nullable
  public com.garrilix.common.network.NetworkResource getResource() {
    return mResource;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params and the caller adds the view itself.
   */
  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewSetupBinding>inflateInternal(inflater, R.layout.dialog_new_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogNewSetupBinding>inflateInternal(inflater, R.layout.dialog_new_setup, null, false, component);
  }

  /**
   * For a view already inflated from dialog_new_setup; the result of the base bind is cast to this
   * type.
   */
  public static DialogNewSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewSetupBinding)bind(component, view, R.layout.dialog_new_setup);
  }
}
