/*
 * Feeds nine LiveData strings of the level view model into the nine level text views, and turns
 * taps on those views into calls openLevel1 to openLevel9 on the click proxy. Setters and LiveData
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, then re-reads and rewrites each value whose own bit or a shared bit is set.
 * Slots 0 to 8 of updateLiveDataRegistration match bits 0x1 to 0x100 in onFieldChange. Bits 0x200
 * and 0x400 belong to the two setters, and 0x800 forces a full refresh.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.BR;
import com.quateto.shenguanji.R;

/**
 * Serves as the shared click target for all nine listeners, which differ only in their id.
 */
public class FragmentToolChallengeLevelBindingImpl extends FragmentToolChallengeLevelBinding implements unnamed.ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each level view id to its index in the mapBindings array; index 0 is the root layout
     * and level n sits at index n.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_level1, 1);
        sViewsWithIds.put(R.id.tv_level2, 2);
        sViewsWithIds.put(R.id.tv_level3, 3);
        sViewsWithIds.put(R.id.tv_level4, 4);
        sViewsWithIds.put(R.id.tv_level5, 5);
        sViewsWithIds.put(R.id.tv_level6, 6);
        sViewsWithIds.put(R.id.tv_level7, 7);
        sViewsWithIds.put(R.id.tv_level8, 8);
        sViewsWithIds.put(R.id.tv_level9, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings fills 10 slots: the root and the nine ids from sViewsWithIds.
     */
    public FragmentToolChallengeLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolChallengeLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots used in executeBindings. Indices equal level numbers,
        // so bindings[1] to bindings[9] line up with tvLevel1 to tvLevel9.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root LinearLayout is kept privately; no base-class field refers to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListenerImpl(this, 1);
        // Each id must equal the case in _internalCallbackOnClick that calls the matching
        // openLevel method, and listener n is set on tvLevel n.
        mCallback2 = new unnamed.ClickListenerImpl(this, 2);
        mCallback3 = new unnamed.ClickListenerImpl(this, 3);
        mCallback4 = new unnamed.ClickListenerImpl(this, 4);
        mCallback5 = new unnamed.ClickListenerImpl(this, 5);
        mCallback6 = new unnamed.ClickListenerImpl(this, 6);
        mCallback7 = new unnamed.ClickListenerImpl(this, 7);
        mCallback8 = new unnamed.ClickListenerImpl(this, 8);
        mCallback9 = new unnamed.ClickListenerImpl(this, 9);
        // Last step of construction, so the first executeBindings fills every text and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x800 is part of every mask tested in
                // executeBindings, for example 0xc01 = 0x800 | 0x400 | 0x1.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare; a known id with a value of
        // the wrong type fails at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x200, so a new proxy redraws nothing; clicks
            // still use it because they read mClickHandler at tap time.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every LiveData mask (0xc01 through 0xd00), so a new view model re-reads
            // and re-registers all nine values: 0x400 & 0xc08 = 0x400, nonzero.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateLiveDataRegistration, 0 to 8, and slot n sets bit 1
        // << n; slot 5, for example, gives 0x20. Only BR._all counts as a change, and returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // A slot outside 0 to 8 is not observed by this binding, so the change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that lands during this pass
            // sets new bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one proxy and one view model even if a setter runs
        // on another thread.
        com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
        com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelTitle = null;
        java.lang.String viewModelLevelTitleValue = null;
        // 0xc01 is the full-refresh bit 0x800, plus the view-model bit 0x400, plus the title's own
        // bit 0x1.
        if ((dirtyFlags & 0xc01L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelTitle
                viewModelLevelTitle = viewModel.getLevelTitle();
            }
            // Also runs when viewModel is null: registering null in slot 0 removes the observer
            // from any earlier LiveData, so a replaced view model stops updating this view.
            updateLiveDataRegistration(0, viewModelLevelTitle);
            if (viewModelLevelTitle != null) {
                // A missing view model or LiveData leaves the value null, and that null is what
                // gets written to tvLevel1.
                viewModelLevelTitleValue = viewModelLevelTitle.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelDescription = null;
        java.lang.String viewModelLevelDescriptionValue = null;
        // Each remaining value follows the same pattern: slot n, its own bit 1 << n, combined with
        // 0xc00; for the description that gives 0xc02.
        if ((dirtyFlags & 0xc02L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelDescription
                viewModelLevelDescription = viewModel.getLevelDescription();
            }
            updateLiveDataRegistration(1, viewModelLevelDescription);
            if (viewModelLevelDescription != null) {
                viewModelLevelDescriptionValue = viewModelLevelDescription.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelName = null;
        java.lang.String viewModelLevelNameValue = null;
        if ((dirtyFlags & 0xc04L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelName
                viewModelLevelName = viewModel.getLevelName();
            }
            updateLiveDataRegistration(2, viewModelLevelName);
            if (viewModelLevelName != null) {
                viewModelLevelNameValue = viewModelLevelName.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelScore = null;
        java.lang.String viewModelLevelScoreValue = null;
        // If only the score's LiveData changed, dirtyFlags is 0x8; this test passes, while 0x8 &
        // 0xc04 = 0, so the name is neither re-read nor rewritten.
        if ((dirtyFlags & 0xc08L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelScore
                viewModelLevelScore = viewModel.getLevelScore();
            }
            updateLiveDataRegistration(3, viewModelLevelScore);
            if (viewModelLevelScore != null) {
                viewModelLevelScoreValue = viewModelLevelScore.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelStatus = null;
        java.lang.String viewModelLevelStatusValue = null;
        if ((dirtyFlags & 0xc10L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelStatus
                viewModelLevelStatus = viewModel.getLevelStatus();
            }
            updateLiveDataRegistration(4, viewModelLevelStatus);
            if (viewModelLevelStatus != null) {
                viewModelLevelStatusValue = viewModelLevelStatus.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelHint = null;
        java.lang.String viewModelLevelHintValue = null;
        if ((dirtyFlags & 0xc20L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelHint
                viewModelLevelHint = viewModel.getLevelHint();
            }
            updateLiveDataRegistration(5, viewModelLevelHint);
            if (viewModelLevelHint != null) {
                viewModelLevelHintValue = viewModelLevelHint.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelIcon = null;
        java.lang.String viewModelLevelIconValue = null;
        if ((dirtyFlags & 0xc40L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelIcon
                viewModelLevelIcon = viewModel.getLevelIcon();
            }
            updateLiveDataRegistration(6, viewModelLevelIcon);
            if (viewModelLevelIcon != null) {
                viewModelLevelIconValue = viewModelLevelIcon.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelColor = null;
        java.lang.String viewModelLevelColorValue = null;
        if ((dirtyFlags & 0xc80L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelColor
                viewModelLevelColor = viewModel.getLevelColor();
            }
            updateLiveDataRegistration(7, viewModelLevelColor);
            if (viewModelLevelColor != null) {
                viewModelLevelColorValue = viewModelLevelColor.getValue();
            }
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelTip = null;
        java.lang.String viewModelLevelTipValue = null;
        // 0xd00 is 0xc00 plus the tip's bit 0x100 for slot 8, the highest slot.
        if ((dirtyFlags & 0xd00L) != 0) {
            if (viewModel != null) {
                // read viewModel.levelTip
                viewModelLevelTip = viewModel.getLevelTip();
            }
            updateLiveDataRegistration(8, viewModelLevelTip);
            if (viewModelLevelTip != null) {
                viewModelLevelTipValue = viewModelLevelTip.getValue();
            }
        }
        // Writes follow all reads and reuse the read masks, so a view's text changes only in a
        // pass that re-read its value.
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel1, viewModelLevelTitleValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel2, viewModelLevelDescriptionValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel3, viewModelLevelNameValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel4, viewModelLevelScoreValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel5, viewModelLevelStatusValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel6, viewModelLevelHintValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel7, viewModelLevelIconValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel8, viewModelLevelColorValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel9, viewModelLevelTipValue);
        }
        // Listeners are fixed objects, so they are attached only on a full refresh; later passes
        // have nothing to redo here.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tvLevel1.setOnClickListener(mCallback1);
            this.tvLevel2.setOnClickListener(mCallback2);
            this.tvLevel3.setOnClickListener(mCallback3);
            this.tvLevel4.setOnClickListener(mCallback4);
            this.tvLevel5.setOnClickListener(mCallback5);
            this.tvLevel6.setOnClickListener(mCallback6);
            this.tvLevel7.setOnClickListener(mCallback7);
            this.tvLevel8.setOnClickListener(mCallback8);
            this.tvLevel9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case matches the id one listener was built with: case n calls openLevel n, and an
        // id outside 1 to 9 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                // A null proxy makes the tap do nothing; the local copy ensures the null check and
                // the call use the same reference.
                if (clickHandler != null) {
                    clickHandler.openLevel1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel2();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel3();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel4();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel5();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel6();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel7();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel8();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.ClickProxy clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLevel9();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModelLevelTitle
        flag 1 (0x2L): viewModel.viewModelLevelDescription
        flag 2 (0x4L): viewModel.viewModelLevelName
        flag 3 (0x8L): viewModel.viewModelLevelScore
        flag 4 (0x10L): viewModel.viewModelLevelStatus
        flag 5 (0x20L): viewModel.viewModelLevelHint
        flag 6 (0x40L): viewModel.viewModelLevelIcon
        flag 7 (0x80L): viewModel.viewModelLevelColor
        flag 8 (0x100L): viewModel.viewModelLevelTip
        flag 9 (0x200L): clickHandler
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
