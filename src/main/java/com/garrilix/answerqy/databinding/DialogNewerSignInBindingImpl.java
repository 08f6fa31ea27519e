/*
 * Carries out the sign-in dialog's binding: the views are mapped into ten slots, setters mark bits
 * in a dirty mask, and executeBindings applies only what changed. The reward count drives both the
 * visibility and the text of tvRewardNum. The close and sign-in listeners are installed only on a
 * full bind. The listeners carry source ids 1 and 2, which _internalCallbackOnClick sends to
 * onClose and onWithdraw on whatever actions object is set at that moment.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 1 to 9 are these ids; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_daily_gold, 3);
        sViewsWithIds.put(R.id.sts_switch_alert, 4);
        sViewsWithIds.put(R.id.tv_alert_word, 5);
        sViewsWithIds.put(R.id.cl_btn_sign_in, 6);
        sViewsWithIds.put(R.id.tv_sign_in_btn, 7);
        sViewsWithIds.put(R.id.tv_reward_num, 8);
        sViewsWithIds.put(R.id.fl_bottom_ad, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: clBtnSignIn is slot 6 and
        // flBottomAd is slot 9, so each cast must stay matched to its sViewsWithIds entry.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone runs both branches of executeBindings, since the 0x6 mask includes
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.actions == variableId) {
            setActions((com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions) variable);
        }
        else if (BR.rewardNum == variableId) {
            setRewardNum((java.lang.Integer) variable);
        }
        else {
            // False tells a generic caller that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(@Nullable com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    public void setRewardNum(@Nullable java.lang.Integer RewardNum) {
        this.mRewardNum = RewardNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rewardNum);
        // The text and visibility change on the next rebind, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so the bit of a setter running concurrently
            // survives for the following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions actions = mActions;
        java.lang.Integer rewardNum = mRewardNum;
        // Runs when rewardNum changed or on a full bind.
        if ((dirtyFlags & 0x6L) != 0) {
            // The reward count shows only when there is one.
            int rewardNumValue = androidx.databinding.ViewDataBinding.safeUnbox(rewardNum);
            // For example, null unboxes to 0, so the view is gone with text +0, while 5 shows +5;
            // a negative count is hidden the same way as zero.
            this.tvRewardNum.setVisibility(rewardNumValue > 0 ? View.VISIBLE : View.GONE);
            // The text is set even while the view is hidden, so it is already current when the
            // count turns positive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardNum, "+" + rewardNumValue);
        }
        // Only on a full bind; the listener objects are final and never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.clBtnSignIn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions actions = mActions;
                if (actions != null) {
                    // Null actions make either tap a no-op.
                    actions.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.NewerSignInDialog.SignInActions actions = mActions;
                if (actions != null) {
                    // A tap on the sign-in button container calls onWithdraw.
                    actions.onWithdraw();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): rewardNum
        flag 2 (0x4L): null
    flag mapping end*/
}
