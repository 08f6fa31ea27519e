/*
 * Builds one settings row in code, with no layout file: a black title at the start, a gray note at
 * the end, both vertically centred, and a light gray divider along the bottom. The row has 16dp of
 * horizontal padding.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One row of the user page: a title on the left, a note on the right and a divider under it.
 */
public class BarView extends FrameLayout {
    private final TextView leftText;
    private final TextView rightText;
    private final View line;

    public BarView(Context context) {
        super(context);
        // Converts 16dp to pixels, e.g. density 2.75 gives 44 px; the cast truncates any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        leftText = new TextView(context);
        leftText.setTextColor(Color.BLACK);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightText = new TextView(context);
        rightText.setTextColor(Color.GRAY);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The height of 1 is a raw pixel, not dp, so the divider is one pixel high on any screen.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setPadding(pad, 0, pad, 0);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    /**
     * The note view itself is returned, so the caller sets its text, color or click on it.
     */
    public TextView getRightTextView() {
        return rightText;
    }

    public void setLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }
}
