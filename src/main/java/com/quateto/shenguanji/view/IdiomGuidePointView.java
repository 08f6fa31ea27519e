/*
 * TextView that draws four small dots in a row and highlights the one whose 1-based number equals
 * pointIndex. Positions are kept in dp: onSizeChanged converts the view size to dp and halves it
 * into centerX and centerY. drawDots spaces the dots at fifths of the width and converts back to
 * px when drawing. Until a size arrives, the 200 dp defaults are used, and setPointIndex triggers
 * a redraw.
 */
package com.quateto.shenguanji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IdiomGuidePointView extends AppCompatTextView {
    Paint dotPaint; // 绘制普通点的画笔
    Paint activePaint; // 绘制当前点的画笔
    private int dotColor;
    private int activeColor;
    private float centerX = 200;//默认中心点x，以dp为单位
    private float centerY = 200;// 默认中心点y，以dp为单位
    /**
     * Compared with an int loop counter, so a fractional value such as 1.5, or anything outside
     * 1–4, highlights no dot.
     */
    float pointIndex = 1; // 当前点的位置，从1开始

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);

    }
    private void initPaints() {
        // 初始化普通点的画笔
        dotColor = Color.parseColor("#F1EFE8");
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.STROKE);
        // A 9 dp stroke on a 2 dp radius covers the centre, so each ring draws as a solid disc
        // about 6.5 dp in radius.
        dotPaint.setStrokeWidth(dpToPx(9));

        // 初始化当前点的画笔
        activeColor = Color.parseColor("#837348");
        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(activeColor);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeWidth(dpToPx(9));
    }

    /**
     * Rounds to the nearest dp; for example 1080 px at density 3 gives 360.
     */
    private int pxToDp(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void drawDots(Canvas canvas, Paint paint) {
       // 计算所有点的均匀分离间距（横向均匀地分布4个点）
        float spacing = (centerX * 2) / 5;
        for (int i = 1; i <= 4; i++) {
            if (i == pointIndex) {
                // 绘制当前点
                canvas.drawCircle(dpToPx(spacing * i), dpToPx(centerY), dpToPx(2), activePaint);
            } else {
                // 绘制普通点
                canvas.drawCircle(dpToPx(spacing * i), dpToPx(centerY), dpToPx(2), paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unselected dots use the passed paint; the selected one always uses activePaint.
        drawDots(canvas, dotPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int centerX = pxToDp(getWidth()/2);
        int centerY = pxToDp(getHeight()/2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int center_w = pxToDp(w);
        int center_h = pxToDp(h);
        // Integer division: a width of 361 dp gives centerX 180.
        centerX = center_w/2;
        centerY = center_h/2;
    }

    public void setPointIndex(float pointIndex) {
        this.pointIndex = pointIndex;
        invalidate();
    }

    /**
     * Rounds to the nearest pixel; 2 dp at density 2.75 gives 6 px.
     */
    public int dpToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
