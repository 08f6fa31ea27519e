/*
 * Binds the tool rank dialog layout. It fills the user's avatar, name and number text from a
 * My_info bean, passes a page state and a Refreshable to an included default-page layout, and
 * sends taps on badgeImage to a dialog click handler. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose mask matches. The included LayoutDefaultPageBinding
 * is invalidated, given the lifecycle owner and executed together with this binding, so the two
 * stay in step.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.tool_cyllk.BR;

import unnamed.BindingHelper;
import unnamed.ClickListenerImpl;

/**
 * Implements ClickHandler so that the single ClickListenerImpl it creates can call back into
 * _internalCallbackOnClick.
 */
public class DialogToolRankBindingImpl extends DialogToolRankBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LayoutDefaultPageBinding mboundView51;
    /**
     * Created once in the constructor with source id 1, and attached to badgeImage only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x2 rankData, 0x4 dialogHandler, 0x8 pageState, 0x10 myInfo, 0x20 full rebind. The
     * field starts with all bits set, and the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are eighteen binding slots. Slot 0 is the root, and its included
        // layout_default_page lands in slot 5. Slots 1 to 4 are the bound views, located by their
        // binding tags rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {5}, new int[] {R.layout.layout_default_page});
        // Views referenced only by id, with nothing bound to them, take slots 6 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_rank_bg, 6);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.pull_refresh_layout, 7);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.ftv_left, 8);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.ftv_middle, 9);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.ftv_right, 10);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.fl_rank, 11);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.rv_rank, 12);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_after_three_no_data, 13);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_rank, 14);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_personal, 15);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_pass, 16);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_no_data, 17);
    }

    public DialogToolRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 18-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogToolRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.FrameLayout) bindings[11], (com.garrilix.tool_cyllk.customview.FirstThreeView) bindings[8], (com.garrilix.tool_cyllk.customview.FirstThreeView) bindings[9], (com.garrilix.tool_cyllk.customview.FirstThreeView) bindings[10], (androidx.constraintlayout.widget.Group) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.garrilix.common.widget.PullRefreshLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Clears the marker tags that the mapping step used, on the four bound views and on the
        // root.
        this.badgeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView51 = (LayoutDefaultPageBinding) bindings[5];
        // Registers the include as a child of this binding, so it is invalidated and executed
        // along with it.
        setContainedBinding(this.mboundView51);
        this.rankText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 1);
        // Construction ends with everything marked dirty, so the first executeBindings also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is part of every mask tested in
                // executeBindings, so no pending per-variable bit can be missed.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a caller waiting for idle sees both
        // bindings.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.callback routes to setRankData and BR.controller to setDialogHandler. Any id not
        // listed returns false, telling the caller that the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel) variable);
        }
        else if (BR.callback == variableId) {
            setRankData((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.controller == variableId) {
            setDialogHandler((com.garrilix.tool_cyllk.dialog.ToolRankDialog.ClickHandler) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.NetworkResource) variable);
        }
        else if (BR.myInfo == variableId) {
            setMyInfo((com.garrilix.common.bean.ToolRankBean.My_info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel ViewModel) {
    }
    @Override
    public void setRankData(@Nullable com.garrilix.common.network.Refreshable RankData) {
        // Stores the value before requesting the rebind so the next executeBindings reads it. Bit
        // 0x2 selects the setCallback step on the include.
        this.mRankData = RankData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setDialogHandler(@Nullable com.garrilix.tool_cyllk.dialog.ToolRankDialog.ClickHandler DialogHandler) {
        this.mDialogHandler = DialogHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x4 on its own. The click callback reads
            // mDialogHandler at tap time, so a new handler takes effect without re-attaching the
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.NetworkResource PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // Bit 0x8 selects the setResource step on the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }
    @Override
    public void setMyInfo(@Nullable com.garrilix.common.bean.ToolRankBean.My_info MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            // Bit 0x10 selects the avatar, name and number updates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.myInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // dialogHandler
        com.garrilix.tool_cyllk.dialog.ToolRankDialog.ClickHandler dialogHandler = mDialogHandler;
        // dialogHandler != null
        boolean dialogHandlerJavaLangObjectNull = false;



        // sourceId is ignored because only one listener exists. With no handler set, a tap does
        // nothing.
        dialogHandlerJavaLangObjectNull = (dialogHandler) != (null);
        if (dialogHandlerJavaLangObjectNull) {




            dialogHandler.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Refreshable rankData = mRankData;
        com.garrilix.common.network.NetworkResource pageState = mPageState;
        com.garrilix.common.bean.ToolRankBean.My_info myInfo = mMyInfo;
        // read myInfo.my_pm_num
        java.lang.String myInfoMyPmNum = null;
        // read myInfo.uname
        java.lang.String myInfoUname = null;
        // read myInfo.pic
        java.lang.String myInfoPic = null;

        // Full rebind only, so the listener is attached once and never replaced.
        if ((dirtyFlags & 0x20L) != 0) {
            this.badgeImage.setOnClickListener(mCallback2);
        }
        // Mask 0x30 means myInfo changed or a full rebind. With myInfo null, all three locals stay
        // null and are still passed on. Example: setMyInfo(null) gives flags 0x10. 0x10 & 0x30 =
        // 0x10, so this block runs, while 0x10 & 0x28 = 0 skips the page state step.
        if ((dirtyFlags & 0x30L) != 0) {



                if (myInfo != null) {
                    // read myInfo.my_pm_num
                    myInfoMyPmNum = myInfo.getMy_pm_num();
                    // read myInfo.uname
                    myInfoUname = myInfo.getUname();
                    // read myInfo.pic
                    myInfoPic = myInfo.getPic();
                }


                // The pic string goes to BindingHelper.loadImage exactly as read, null included.
                BindingHelper.loadImage(this.avatarImage, myInfoPic);
            // read myInfo.uname
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, myInfoUname);
            // read myInfo.my_pm_num
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, myInfoMyPmNum);
        }
        // Mask 0x28 means pageState changed or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {


                // read pageState
                this.mboundView51.setResource(pageState);
        }
        // Mask 0x22 means rankData changed or a full rebind. The Refreshable becomes the include's
        // callback.
        if ((dirtyFlags & 0x22L) != 0) {


                // read rankData
                this.mboundView51.setCallback(rankData);
        }
        // Runs after the include's variables are set above, so it binds with this pass's values.
        executeBindingsOn(mboundView51);
    }
}
