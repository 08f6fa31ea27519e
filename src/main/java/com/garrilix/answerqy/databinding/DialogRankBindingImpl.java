/*
 * Binds the rank dialog's views to five variables: a type, a network result, the user's own rank
 * entry, a view model and a click handler. The result is passed on to an included default-page
 * binding. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and refreshes only the view
 * groups whose mask shares a bit with them. Bit 0x20 means a full refresh: invalidateAll sets it,
 * and it is the only bit that attaches the three click listeners.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogRankBindingImpl extends DialogRankBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included layout sits under the root view (index 0), and its binding takes slot 1 of
        // the bindings array, so the id table below starts at 2; 16 is the slot count, matching
        // mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Each id maps to a slot in the bindings array, and the constructor casts those same
        // slots, so the two must change together; e.g. iv_close is slot 2, passed as the fifth
        // view argument to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.tv_gold, 4);
        sViewsWithIds.put(R.id.first_view, 5);
        sViewsWithIds.put(R.id.second_view, 6);
        sViewsWithIds.put(R.id.third_view, 7);
        sViewsWithIds.put(R.id.gp_rank, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.rv_rank, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.cl_personal, 12);
        sViewsWithIds.put(R.id.iv_user_avatar, 13);
        sViewsWithIds.put(R.id.tv_user_name, 14);
        sViewsWithIds.put(R.id.tv_pass, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and fills the 16 slots by the tables above before
     * the private constructor unpacks them.
     */
    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false; a view whose type differs from its cast would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[6]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Links the included page binding to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all reach into it as well.
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // The numbers 1 to 3 are the cases _internalCallbackOnClick switches on: 1 close, 2 level
        // tab, 3 gold tab.
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        // Runs last so the first pass finds every view and listener in place; it replaces the
        // all-ones starting value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x20 is contained in every mask in executeBindings (0x22,
                // 0x21, 0x24, 0x20), so any other pending bit adds nothing.
                mDirtyFlags = 0x20L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the included page still has
            // bindings of its own to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id to the typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.result == variableId) {
            setResult((com.garrilix.common.network.NetworkResource) variable);
        }
        else if (BR.userRank == variableId) {
            setUserRank((com.garrilix.common.bean.NewRankBean.RankItemBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps one order: store, set its bit under the lock, notify, request a rebind.
     * Bit 0x1 reaches only the tab block (mask 0x21).
     */
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches only the default-page block (mask 0x22).
     */
    @Override
    public void setResult(@Nullable com.garrilix.common.network.NetworkResource Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches only the personal-row block (mask 0x24).
     */
    @Override
    public void setUserRank(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean UserRank) {
        this.mUserRank = UserRank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userRank);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * No mask contains 0x10: the listeners read mClick at click time, so a new handler works
     * without a rebind.
     */
    @Override
    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included page observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter running meanwhile leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        com.garrilix.common.network.NetworkResource result = mResult;
        com.garrilix.common.bean.NewRankBean.RankItemBean userRank = mUserRank;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel vm = mVm;
        com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler click = mClick;
        // Example: after setResult alone dirtyFlags is 0x2; 0x2 & 0x22 is nonzero so this runs,
        // while 0x2 & 0x21 and 0x2 & 0x24 are zero, so the tabs and personal row stay untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            this.defaultPage.setResource(result);
        }
        // safeUnbox turns a null type into 0, so with no type the level tab is selected; a type
        // other than 0 or 1 leaves both tabs unselected.
        if ((dirtyFlags & 0x21L) != 0) {
            // The selected tab is the one whose type is set.
            this.tvLevel.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(type) == 0);
            this.tvGold.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(type) == 1);
        }
        // With a null userRank the name and avatar are bound to null rather than keeping earlier
        // values.
        if ((dirtyFlags & 0x24L) != 0) {
            java.lang.String userRankUname = null;
            java.lang.String userRankPic = null;
            if (userRank != null) {
                // read userRank.uname
                userRankUname = userRank.getUname();
                // read userRank.pic
                userRankPic = userRank.getPic();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userRankUname);
            unnamed.BindingHelper.loadImage(this.ivUserAvatar, userRankPic);
        }
        // Listeners are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvLevel.setOnClickListener(mCallback2);
            this.tvGold.setOnClickListener(mCallback3);
        }
        // The included page's pending bindings run in this same pass, after setResource has been
        // applied above.
        executeBindingsOn(defaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the listener's number; when no handler is set the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler click = mClick;
                if (click != null) {
                    click.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler click = mClick;
                if (click != null) {
                    click.onLevelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.RankDialog.RankClickHandler click = mClick;
                if (click != null) {
                    click.onGoldClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): result
        flag 2 (0x4L): userRank
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
