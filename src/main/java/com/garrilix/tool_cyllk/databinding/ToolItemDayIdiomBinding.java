/*
 * Holds the views of tool_item_day_idiom: a title, a shaped text view, a content text view and a
 * nested LayoutNewSingleIdiomBinding for the included idiom block. The static factories inflate or
 * bind through ViewDataBinding with this layout id. Through idiomLayout, callers reach the eight
 * idiom text views as well. No bindable variables or setters are declared, so all content is set
 * on the fields directly.
 */
package com.garrilix.tool_cyllk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.tool_cyllk.R;

public abstract class ToolItemDayIdiomBinding extends ViewDataBinding {
    /**
     * Binding of the included idiom layout; its word and pinyin views are reached through this
     * object.
     */
    @NonNull
    public final LayoutNewSingleIdiomBinding idiomLayout;
    @NonNull
    public final ShapeTextView dgFromTv;
    @NonNull
    public final AppCompatTextView dgContentTv;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters run title, shaped text, content text, then nested binding; shapeText feeds
     * dgFromTv and extraText feeds dgContentTv.
     */
    protected ToolItemDayIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, ShapeTextView shapeText, AppCompatTextView extraText,
            LayoutNewSingleIdiomBinding idiomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dgFromTv = shapeText;
        this.dgContentTv = extraText;
        this.idiomLayout = idiomLayout;
    }

    /**
     * Binds an existing root view of tool_item_day_idiom using DataBindingUtil's default
     * component.
     */
    public static ToolItemDayIdiomBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolItemDayIdiomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolItemDayIdiomBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; root gives layout params, and attachToRoot decides
        // whether the view is added to it.
        return ViewDataBinding.<ToolItemDayIdiomBinding>inflateInternal(inflater, R.layout.tool_item_day_idiom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolItemDayIdiomBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root view lacks layout params until it is added to a
        // container.
        return ViewDataBinding.<ToolItemDayIdiomBinding>inflateInternal(inflater, R.layout.tool_item_day_idiom, null, false, component);
    }

    @Deprecated
    public static ToolItemDayIdiomBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of tool_item_day_idiom, since bind resolves
        // the class by layout id.
        return (ToolItemDayIdiomBinding)bind(component, view, R.layout.tool_item_day_idiom);
    }

    @NonNull
    public static ToolItemDayIdiomBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
}
