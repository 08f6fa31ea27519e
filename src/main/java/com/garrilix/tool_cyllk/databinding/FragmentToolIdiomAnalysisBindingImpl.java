/*
 * Connects the idiom-analysis layout to its views, two included sub-layouts and two variables: a
 * Refreshable click handler and a NetworkResource page state. The constructor maps the inflated
 * tree into a 20-slot array through sIncludes and sViewsWithIds, hands the slots to the
 * superclass, adopts both includes and schedules a first bind. Setters and whole-object changes of
 * an include set bits in mDirtyFlags under the object lock. executeBindings then takes and clears
 * those bits, pushes the page state and click handler into the default-page include, and runs both
 * includes' own pending bindings.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cyllk.BR;

public class FragmentToolIdiomAnalysisBindingImpl extends FragmentToolIdiomAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: index 0 is the root, 1 the view holding the new-idiom include, 2 and 3 the
        // two included bindings, and 4 to 19 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The default-page include sits inside slot 0 and its binding is stored in slot 3; the
        // next entry puts the new-idiom include inside slot 1 and stores it in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {3},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_one_idiom"},
            new int[] {2},
            new int[] {com.garrilix.tool_cyllk.R.layout.layout_new_one_idiom});
        // Each value is the slot a view found by resource id lands in, and the constructor casts
        // slots by these same numbers, so any change here must be mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.fl_status_bar, 4);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.cl_title, 5);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_back, 6);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.srl, 7);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.stv_pronounce_title, 8);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_pinyin, 9);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.iv_collect, 10);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.stv_statement_title, 11);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_statement_content, 12);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.stv_synonym_title, 13);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_synonym_content, 14);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_synonym, 15);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.stv_antonym_title, 16);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_antonym_content, 17);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.gp_antonym, 18);
        sViewsWithIds.put(com.garrilix.tool_cyllk.R.id.tv_btn_next, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolIdiomAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor reads it, so the count of 20
        // must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentToolIdiomAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to the new-idiom and
        // default-page includes; the casts must follow the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.garrilix.tool_cyllk.databinding.LayoutNewOneIdiomBinding) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.idiomRootLayout.setTag(null);
        // Makes this binding the container of each include, so a rebind an include requests is
        // routed through this binding.
        setContainedBinding(this.newOneIdiom);
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones initial value, with just
                // 0x10, which executeBindings treats as refresh every variable.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated before the rebind is requested, so their own values are
        // redrawn in the same pass.
        newOneIdiom.invalidateAll();
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 or 0x2 left by an include change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newOneIdiom.hasPendingBindings()) {
            return true;
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The callback id goes to setClickHandler and the presenter id to setPageState. Any other
        // id returns false so the caller knows the value was not taken, and a value of the wrong
        // type fails the cast.
        if (BR.callback == variableId) {
            setClickHandler((com.garrilix.common.network.Refreshable) variable);
        }
        else if (BR.presenter == variableId) {
            setPageState((com.garrilix.common.network.NetworkResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.common.network.Refreshable ViewState) {
        // Bit 0x4 makes the next pass push the handler to the default-page include.
        this.mClickHandler = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.NetworkResource Presenter) {
        // For example, after setPageState alone the flags are 0x8, which passes the 0x18 test in
        // executeBindings but not the 0x14 test, so only setResource runs.
        this.mPageState = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so any lifecycle-aware values they observe follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        newOneIdiom.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewOneIdiom((com.garrilix.tool_cyllk.databinding.LayoutNewOneIdiomBinding) object, fieldId);
            case 1 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewOneIdiom(com.garrilix.tool_cyllk.databinding.LayoutNewOneIdiomBinding NewOneIdiom, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Refreshable viewStateCallback = mClickHandler;
        com.garrilix.common.network.NetworkResource presenterPresenter = mPageState;
        // 0x18 is page-state bit 0x8 plus the all bit 0x10. After invalidateAll the flags are
        // 0x10, so this test and the 0x14 test both pass and both values are pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            defaultPage.setResource(presenterPresenter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            defaultPage.setCallback(viewStateCallback);
        }
        // The includes' own bindings run after the values above are set on them, so setResource
        // and setCallback take effect in this same pass.
        executeBindingsOn(newOneIdiom);
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newOneIdiom
        flag 1 (0x2L): defaultPage
        flag 2 (0x4L): viewState
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
