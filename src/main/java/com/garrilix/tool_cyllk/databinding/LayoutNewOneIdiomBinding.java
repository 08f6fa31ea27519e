/*
 * Exposes eight text views from layout_new_one_idiom: one word view and one pinyin view for each
 * of four positions. The layout has no bindable variables. Callers get an instance from the static
 * factories, which all resolve to ViewDataBinding's inflateInternal or bind with this layout id,
 * and then set the text on the public fields directly. The structure matches
 * LayoutNewSingleIdiomBinding apart from the layout it inflates.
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

import com.garrilix.tool_cyllk.R;

public abstract class LayoutNewOneIdiomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvIdiomFirstPinyin;
    @NonNull
    public final AppCompatTextView tvIdiomFirstWord;
    @NonNull
    public final AppCompatTextView tvIdiomFourPinyin;
    @NonNull
    public final AppCompatTextView tvIdiomFourWord;
    @NonNull
    public final AppCompatTextView tvIdiomSecondPinyin;
    @NonNull
    public final AppCompatTextView tvIdiomSecondWord;
    @NonNull
    public final AppCompatTextView tvIdiomThirdPinyin;
    @NonNull
    public final AppCompatTextView tvIdiomThirdWord;

    /**
     * Parameters give the pinyin view before the word view for each position, with positions in
     * the order first, four, second, third; subclasses must pass views in exactly this order.
     */
    protected LayoutNewOneIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView firstPinyin, AppCompatTextView firstWord,
            AppCompatTextView fourPinyin, AppCompatTextView fourWord, AppCompatTextView secondPinyin,
            AppCompatTextView secondWord, AppCompatTextView thirdPinyin,
            AppCompatTextView thirdWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIdiomFirstPinyin = firstPinyin;
        this.tvIdiomFirstWord = firstWord;
        this.tvIdiomFourPinyin = fourPinyin;
        this.tvIdiomFourWord = fourWord;
        this.tvIdiomSecondPinyin = secondPinyin;
        this.tvIdiomSecondWord = secondWord;
        this.tvIdiomThirdPinyin = thirdPinyin;
        this.tvIdiomThirdWord = thirdWord;
    }

    /**
     * Binds an existing root view of this layout with DataBindingUtil's default component.
     */
    public static LayoutNewOneIdiomBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and the inflated view is added to it only when attachToRoot is
     * true.
     */
    @NonNull
    public static LayoutNewOneIdiomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNewOneIdiomBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads funnel here, so each one yields a binding for
        // layout_new_one_idiom.
        return ViewDataBinding.<LayoutNewOneIdiomBinding>inflateInternal(inflater, R.layout.layout_new_one_idiom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNewOneIdiomBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and no attaching, so the root view has no layout params until a caller
        // adds it to a container.
        return ViewDataBinding.<LayoutNewOneIdiomBinding>inflateInternal(inflater, R.layout.layout_new_one_idiom, null, false, component);
    }

    @Deprecated
    public static LayoutNewOneIdiomBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of layout_new_one_idiom, since bind picks the
        // binding class by layout id.
        return (LayoutNewOneIdiomBinding)bind(component, view, R.layout.layout_new_one_idiom);
    }

    @NonNull
    public static LayoutNewOneIdiomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with the default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
}
