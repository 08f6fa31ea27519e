/*
 * A ProgressBar that writes its progress as "progress/max" text centred over the bar. The text
 * gets an outline by being drawn twice at the same point: a wide stroked pass in the outline
 * colour, then a zero-width fill pass in white on top. setProgress rebuilds the string before
 * delegating, and onDraw reads that string, so onDraw expects setProgress to have run at least
 * once.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.DensityUtil;

public class TextProgressBar extends ProgressBar {
    private TextPaint textPaint;
    private Context context;
    private Rect textBounds;
    private int strokeWidth;
    private int strokeColor;
    private int fillColor;

    private String text;

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * getMax() is read at call time; for example, progress 3 with max 10 gives "3/10". Changing
     * the max later does not update the text until the next setProgress.
     */
    private void setText(int progress) {
        text = progress + "/" + getMax();
    }


    private void initPaint() {
        textBounds = new Rect();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // FILL_AND_STROKE makes the stroke width thicken the glyphs on the outline pass instead of
        // leaving them hollow.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(DensityUtil.spToPx(context, 11f));

        strokeWidth = DensityUtil.dpToPx(context, 1f);
        strokeColor = Color.parseColor("#843219");
        fillColor = Color.WHITE;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are measured relative to the baseline origin, so subtracting their centre
        // from the view's centre centres the glyph box; with a width of 200 and a bounds centerX
        // of 30, x becomes 70.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int x = (getWidth() / 2) - textBounds.centerX();
        int y = (getHeight() / 2) - textBounds.centerY();
        // draw stroke
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(strokeColor);
        canvas.drawText(text, x, y, textPaint);
        // draw fill
        textPaint.setColor(fillColor);
        // Resetting the width to 0 keeps the fill pass at the glyphs' natural thickness, so the
        // outline shows around it.
        textPaint.setStrokeWidth(0);
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setProgress(int progress) {
        // The text is updated before super.setProgress so that any redraw triggered by the
        // superclass already shows the new value.
        setText(progress);
        super.setProgress(progress);
    }
}
