/*
 * A LinearLayout that sizes itself to the system status bar in one of two ways. In the default
 * mode it measures exactly as tall as the status bar, ignoring its height spec and children. In
 * padding mode it measures normally and adds the status-bar height as top padding. The constructor
 * resolves both the height and the mode once, and onMeasure branches on the stored mode.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quateto.shenguanji.R;

public class StatusBarHeightView extends LinearLayout {

    /**
     * Mode values match the integer read from the view's styleable attribute in XML.
     */
    public static final int FIT_MODE_PADDING = 1;
    public static final int FIT_MODE_NONE = 0;

    private int statusBarHeight;
    private int fitMode;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(@Nullable AttributeSet attrs) {
        // 获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Below KitKat the height is forced to 0, so in the default mode the view measures zero
        // pixels tall there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = (resourceId > 0) ? getResources().getDimensionPixelSize(resourceId) : 0;
        } else {
            statusBarHeight = 0;
        }
        // 读取属性配置
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Base_StatusBarHeightView);
            // Index 0 is the first attribute in the styleable; when it is absent the mode falls
            // back to FIT_MODE_NONE.
            fitMode = a.getInt(0, FIT_MODE_NONE);
            a.recycle();
        }
        // 根据Mode设置相关属性
        if (fitMode == FIT_MODE_PADDING) {
            // Replaces only the top padding and keeps the left, right and bottom padding from the
            // layout.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 72px status bar yields a 72px-tall view even under wrap_content or
        // match_parent, while the width follows the usual spec rules; any other mode value,
        // including unknown ones, measures normally.
        if (fitMode == FIT_MODE_NONE) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
