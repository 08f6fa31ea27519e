/*
 * Concrete binding for the rank item layout. The constructor gathers the views into a five-slot
 * array, hands them to the parent and marks everything dirty. Each setter records its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags
 * under the instance lock, then updates only the views whose inputs changed: the avatar through
 * BindingHelper.loadImage, and the name and rank number through TextViewBindingAdapter. The
 * setters and executeBindings read and write mDirtyFlags only while holding that lock.
 */
package com.garrilix.tool_cyllk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.ToolRankBean;
import com.garrilix.tool_cyllk.BR;
import com.garrilix.tool_cyllk.R;

import unnamed.BindingHelper;

public class ItemToolRankBindingImpl extends ItemToolRankBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_pass carries an id but no binding tag, so it is found by id and placed in slot 4;
        // slots 1 to 3 come from view tags and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_pass, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: rankItem, bit 1: index, bit 2: full rebind
    private long mDirtyFlags = -1;

    /**
     * The 5 given to mapBindings is the slot count: the root, three tagged views and tv_pass.
     */
    public ItemToolRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemToolRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow the parameter order: 2 is the avatar, 4 passText, 3 nameText
        // and 1 rankText, so retagging the layout means updating these indices.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views have been found; passText was located by id and
        // has no tag to clear.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 4 already covers both
                // variables.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than rankItem and index return false, so a caller can tell that this layout
        // does not use the variable.
        boolean variableSet = true;
        if (BR.rankItem == variableId) {
            setRankItem((ToolRankBean.RankItemBean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Example: setIndex(3) sets bit 0x2, so the next pass rewrites only rankText, with "3".
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setRankItem(@Nullable ToolRankBean.RankItemBean rankItem) {
        this.mRankItem = rankItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a setter that runs during the view updates
        // sets a fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolRankBean.RankItemBean rankItem = mRankItem;
        Integer index = mIndex;

        String rankItemUname = null;
        String rankItemPic = null;
        String indexInteger = null;

        // 0x5 is rankItem (0x1) or full rebind (0x4); a null rankItem leaves the name and picture
        // null, so those views are cleared rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (rankItem != null) {
                    rankItemUname = rankItem.getUname();
                    rankItemPic = rankItem.getPic();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null index into 0, so a missing index shows "0".
                indexInteger = String.valueOf(ViewDataBinding.safeUnbox(index));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingHelper.loadImage(this.avatarImage, rankItemPic);
            TextViewBindingAdapter.setText(this.nameText, rankItemUname);
        }
        // Example: after only setRankItem, the flags are 0x1, and 0x1 & 0x6 is 0, so rankText
        // keeps its old number.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rankText, indexInteger);
        }
    }
}
