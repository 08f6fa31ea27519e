/*
 * Holds the views of the item_tool_rank layout, an avatar image and three text views, together
 * with two bindable variables: an index and a rank item. The static factories either inflate the
 * layout or bind an existing view, and every path ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. The binding returned is therefore the concrete subclass the data
 * binding library chooses for that layout. Callers then supply data through the two abstract
 * setters, and the subclass pushes that data into the views on its next rebind.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.ToolRankBean;
import com.garrilix.tool_cyllk.R;

public abstract class ItemToolRankBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView passText;
    @NonNull
    public final AppCompatTextView rankText;
    /**
     * Position value; the concrete subclass turns it into the text of rankText and shows 0 when it
     * is null.
     */
    @Bindable
    protected Integer mIndex;
    /**
     * Source of the name and picture; the concrete subclass reads getUname and getPic from it and
     * clears both views when it is null.
     */
    @Bindable
    protected ToolRankBean.RankItemBean mRankItem;

    /**
     * passText comes before nameText here, unlike the field order, so subclasses must pass the
     * views in exactly this parameter order.
     */
    protected ItemToolRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView avatarImage, AppCompatTextView passText,
            AppCompatTextView nameText, AppCompatTextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.passText = passText;
        this.nameText = nameText;
        this.rankText = rankText;
    }

    /**
     * Binds an already inflated root view of this layout, using whatever default component
     * DataBindingUtil currently holds.
     */
    public static ItemToolRankBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToolRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here; root supplies layout params, and the new view is added to
     * root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static ItemToolRankBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemToolRankBinding>inflateInternal(inflater, R.layout.item_tool_rank, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the inflated root gets no layout params until it is added to a
     * container.
     */
    @Deprecated
    @NonNull
    public static ItemToolRankBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemToolRankBinding>inflateInternal(inflater, R.layout.item_tool_rank, null, false, component);
    }

    /**
     * The cast holds only when view is the root of item_tool_rank, because bind resolves the
     * binding class by this layout id.
     */
    @Deprecated
    public static ItemToolRankBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemToolRankBinding)bind(component, view, R.layout.item_tool_rank);
    }

    @NonNull
    public static ItemToolRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the value and schedule a rebind instead of touching the views at once.
     */
    public abstract void setIndex(@Nullable Integer index);

    public abstract void setRankItem(@Nullable ToolRankBean.RankItemBean rankItem);
}
