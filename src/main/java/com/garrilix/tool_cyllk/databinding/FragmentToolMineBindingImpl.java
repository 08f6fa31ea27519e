/*
 * Binds four variables (a login flag, an avatar image source, a callback and a network resource)
 * onto the views of this layout and onto an included default-page layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind, while invalidateAll sets a separate
 * full-refresh bit. executeBindings later takes and clears those bits under the object lock and
 * runs only the view updates whose mask overlaps them, then runs the include's own bindings. The
 * include is also tracked in observed slot 0, so a change reported by it marks this binding dirty.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.tool_cyllk.BR;

import unnamed.BindingHelper;
import unnamed.DeviceInfoUtils;

/**
 * Adds the view held in slot 1 to the views exposed by the superclass; mDirtyFlags is shared by
 * the setters and executeBindings and is only touched under the object lock.
 */
public class FragmentToolMineBindingImpl extends FragmentToolMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        // Fifteen slots, matching the count passed to mapBindings; slot 1 is the view that
        // contains the default-page include, whose binding is placed in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(1,
            new String[] {"layout_default_page"},
            new int[] {5},
            new int[] {R.layout.layout_default_page});
        // Views that carry no binding expression but are still exposed as fields are found by id
        // and put into slots 6 to 14.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.srl, 6);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.cl_main, 7);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.fl_status_bar, 8);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.cl_collection, 9);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.iv_star, 10);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.tv_user_collection, 11);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.tv_answer_slogan, 12);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.tv_collect_num, 13);
        sparseViewIds.put(com.garrilix.tool_cyllk.R.id.rv_list, 14);
    }
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): isLogin
        flag 2 (0x4L): headUrl
        flag 3 (0x8L): callback
        flag 4 (0x10L): stats
        flag 5 (0x20L): null
        flag 6 (0x40L): isLogin ? bg_transparent : ic_brown_right_arrow == false
        flag 7 (0x80L): isLogin ? bg_transparent : ic_brown_right_arrow == true
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root once and fills the 15-slot array with views and the include binding,
     * which the private constructor then casts into fields.
     */
    public FragmentToolMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sparseViewIds));
    }
    private FragmentToolMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only by slot 0 for the include in
        // onFieldChange; each cast depends on the slot layout from the static block, e.g. slot 0
        // is the root PullRefreshLayout and slot 2 the avatar image.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Marks the include as contained by this binding, so its rebinding is driven from here
        // through executeBindingsOn.
        setContainedBinding(this.layoutDefaultPage);
        // The field named mboundView0 takes slot 1, the view hosting the include, and not the root
        // held in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.pullRefreshLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvCount.setTag(null);
        this.tvUserId.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone is enough because every mask in
                // executeBindings contains it, so one pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the include still has bindings
     * to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: BR.isLogin to setLoggedIn, BR.headUrl to setTitle,
     * BR.callback to setUser, BR.stats to setStats. An unknown id returns false and changes
     * nothing, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLogin == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        }
        else if (BR.headUrl == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.callback == variableId) {
            setUser((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.stats == variableId) {
            setStats((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters keeps the same order: store the field, set its bit under the lock,
     * notify listeners of the property, then request a rebind, so the pass that follows sees the
     * bit.
     */
    @Override
    public void setUser(@Nullable com.garrilix.common.network.Refreshable User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.headUrl);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(@Nullable java.lang.Boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }
    @Override
    public void setStats(@Nullable com.garrilix.common.network.NetworkResource Stats) {
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stats);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the include, so any LiveData it observes follows this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0, the include, is observed; any other slot id returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only the whole-object change id sets the bit; any other field id from the include is
        // ignored here.
        if (fieldId == BR.all) {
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
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loggedIn = mLoggedIn;
        java.lang.String title = mTitle;
        java.lang.String tvCountJavaLangStringV = null;
        android.graphics.drawable.Drawable tvDiyServerAndroidDrawableTvDiyServerAndroidDrawableBgTransparentTvDiyServerAndroidDrawableIcBrownRightArrow = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoggedIn = false;
        com.garrilix.common.network.Refreshable User = mUser;
        com.garrilix.common.network.NetworkResource Stats = mStats;

        // 0x22 means isLogin changed or a full refresh. Example: a null loggedIn is never unboxed
        // and stays false, so ic_brown_right_arrow is chosen, while Boolean.TRUE picks
        // bg_transparent.
        if ((dirtyFlags & 0x22L) != 0) {
                if (loggedIn != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedIn)
                    androidxDatabindingViewDataBindingSafeUnboxLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(loggedIn);
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(loggedIn) ? R.drawable.bg_transparent : R.drawable.ic_brown_right_arrow
                tvDiyServerAndroidDrawableTvDiyServerAndroidDrawableBgTransparentTvDiyServerAndroidDrawableIcBrownRightArrow = AppCompatResources.getDrawable(tvUserId.getContext(), androidxDatabindingViewDataBindingSafeUnboxLoggedIn ? com.garrilix.tool_cyllk.R.drawable.bg_transparent : com.garrilix.tool_cyllk.R.drawable.ic_brown_right_arrow);
        }
        // Runs only on a full refresh, since no setter sets 0x20; with a version name of 1.2 the
        // text is the fixed prefix followed by 1.2.
        if ((dirtyFlags & 0x20L) != 0) {

                // read "当前版本:V" + DeviceInfoUtils.getVersionName()
                tvCountJavaLangStringV = ("当前版本:V") + (DeviceInfoUtils.getVersionName());
        }

        // 0x28: callback changed or full refresh; the value, null included, is forwarded unchanged
        // to the include.
        if ((dirtyFlags & 0x28L) != 0) {

                this.layoutDefaultPage.setCallback(User);
        }
        // 0x30: stats changed or full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

                this.layoutDefaultPage.setResource(Stats);
        }
        // The headUrl value, held in title, is the image source for ivAvatar.
        if ((dirtyFlags & 0x24L) != 0) {

                // Runs when headUrl (0x4) changed or on a full refresh.
                BindingHelper.loadImage(this.ivAvatar, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountJavaLangStringV);
        }
        // Uses the drawable computed under the same 0x22 mask above, so it is applied only in
        // passes that computed it.
        if ((dirtyFlags & 0x22L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvUserId, tvDiyServerAndroidDrawableTvDiyServerAndroidDrawableBgTransparentTvDiyServerAndroidDrawableIcBrownRightArrow);
        }
        // Runs the include's bindings last, so it sees the callback and resource passed to it
        // earlier in this same pass.
        executeBindingsOn(layoutDefaultPage);
    }
}
