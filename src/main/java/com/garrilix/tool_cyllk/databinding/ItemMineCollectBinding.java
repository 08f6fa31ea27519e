/*
 * Declares the binding for one collected-idiom row: two view references, the idiom and view model
 * variables, and static factories. Each inflate overload passes layout item_mine_collect to
 * inflateInternal, and bind wraps a view already inflated from that layout. Overloads without a
 * component argument use DataBindingUtil's default component. The setters are abstract:
 * ItemMineCollectBindingImpl stores the value, marks it dirty and requests a rebind, while the
 * getters here only read the stored fields.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.garrilix.common.bean.ToolMineCollectIdiomsBean;
import com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel;
import com.garrilix.tool_cyllk.R;

/**
 * Binding for item_mine_collect: a collected idiom, with a select mark shown while editing.
 */
public abstract class ItemMineCollectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Set through setIdiom, then read when the select picture is worked out and when a row tap is
   * handled.
   */
  @Bindable
  protected ToolMineCollectIdiomsBean.Idiom mIdiom;

  /**
   * Supplies the editMode and allSelected LiveData and the selected-idiom list that decide whether
   * the mark shows and which picture it uses.
   */
  @Bindable
  protected ToolMineCollectViewModel mViewModel;

  /**
   * ItemMineCollectBindingImpl passes 2 for _localFieldCount, one observable slot each for edit
   * mode and all-selected.
   */
  protected ItemMineCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelect,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  public abstract void setIdiom(@Nullable ToolMineCollectIdiomsBean.Idiom idiom);

  @Nullable
  public ToolMineCollectIdiomsBean.Idiom getIdiom() {
    return mIdiom;
  }

  public abstract void setViewModel(@Nullable ToolMineCollectViewModel viewModel);

  @Nullable
  public ToolMineCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout params, but with attachToRoot false the caller adds the row itself.
    return ViewDataBinding.<ItemMineCollectBinding>inflateInternal(inflater, R.layout.item_mine_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineCollectBinding>inflateInternal(inflater, R.layout.item_mine_collect, null, false, component);
  }

  public static ItemMineCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the layout id item_mine_collect and then cast, so the view must
    // come from that layout.
    return (ItemMineCollectBinding)bind(component, view, R.layout.item_mine_collect);
  }
}
