package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The idiom grid of the distinguish quiz: its cells turn green on "对", red on "错" and back on "默认".
 */
public class FontDistinguishGridView extends FontGridView {

    public FontDistinguishGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontDateBg(String state) {
        if ("对".equals(state)) {
            cellBackground = Color.parseColor("#568990");
        } else if ("错".equals(state)) {
            cellBackground = Color.parseColor("#C96547");
        } else {
            cellBackground = DEFAULT_BACKGROUND;
        }
        invalidateViews();
    }
}
