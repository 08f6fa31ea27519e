/*
 * Concrete binding for the day-idiom screen that forwards its two variables into the included
 * default-page binding. Setters OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits and hands the click handler and page state to defaultPage only
 * when their own bit or the full-rebind bit 0x8 is set. It then runs the child's pending bindings
 * at once. The child is registered as local field 0, so its changes mark bit 0x1 here.
 * Invalidation, pending checks and the lifecycle owner are all passed on to it.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkResource;
import com.garrilix.common.network.Refreshable;
import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

public class FragmentToolDayIdiomBindingImpl extends FragmentToolDayIdiomBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // One include on the root (index 0): layout_default_page becomes bindings slot 1. The size 5
    // matches the bindings array length.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
    // Views with only an id take slots 2 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.dayIdiomRv, 4);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with all bits set, until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentToolDayIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The five slots hold the root, the included binding and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentToolDayIdiomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Count 1 reserves local field 0 for the included binding.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Registers the child so its changes reach onFieldChange as field 0.
    setContainedBinding(this.defaultPage);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in both masks tested in executeBindings, so one full rebind forwards both
        // variables.
        mDirtyFlags = 0x8L;
    }
    // Also invalidates the child, so a full rebind here rebuilds both levels.
    defaultPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because this binding executes it.
    if (defaultPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * BR.callback goes to setClickHandler and BR.networkResource to setPageState; any other id
   * returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.callback == variableId) {
      setClickHandler((com.garrilix.common.network.Refreshable) variable);
    }
    else if (BR.networkResource == variableId) {
      setPageState((com.garrilix.common.network.NetworkResource) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable Refreshable ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }

  @Override
  public void setPageState(@Nullable NetworkResource PageState) {
    this.mPageState = PageState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.networkResource);
    super.requestRebind();
  }

  /**
   * Passes the owner on so LiveData bound inside the child observe the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    defaultPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDefaultPageChanged((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all change from the child marks bit 0x1; other field ids return false.
   */
  private boolean onDefaultPageChanged(LayoutDefaultPageBinding DefaultPage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.common.network.Refreshable clickHandler = mClickHandler;
    com.garrilix.common.network.NetworkResource pageState = mPageState;
    // 0xa = 0x8 | 0x2, so the handler is forwarded on a full rebind or a new handler. A child
    // change alone (0x1) forwards nothing and only leads to executeBindingsOn.
    if ((dirtyFlags & 0xaL) != 0) {

      this.defaultPage.setCallback(clickHandler);
    }
    // 0xc = 0x8 | 0x4, so page state is forwarded on a full rebind or a new page state.
    if ((dirtyFlags & 0xcL) != 0) {

      this.defaultPage.setResource(pageState);
    }
    // Runs the child's bindings in this same pass, after its variables were set above, so the
    // child shows the new values without waiting for its own frame.
    executeBindingsOn(defaultPage);
  }
  // flag mapping
  //   flag 0 (0x1L): defaultPage
  //   flag 1 (0x2L): clickHandler
  //   flag 2 (0x4L): pageState
  //   flag 3 (0x8L): null
  // flag mapping end
}
