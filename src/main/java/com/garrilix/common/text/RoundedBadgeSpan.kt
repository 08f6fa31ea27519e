/*
 * Replaces a text range with a rounded coloured badge and draws the same characters over it in a
 * second colour. getSize reserves the width. draw fills a rectangle inside that width, writes the
 * text, and then restores the shared paint's colour.
 */
package com.garrilix.common.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt

import unnamed.DensityUtils

class RoundedBadgeSpan(
    @ColorInt private val backgroundColor: Int = Color.parseColor("#FC603F"),
    private val cornerRadius: Float = DensityUtils.dp(2).toFloat(),
    @ColorInt private val textColor: Int = Color.WHITE,
    private val contentWidth: Float = DensityUtils.dp(12).toFloat(), // 文字内容宽度
    private val horizontalPadding: Float = DensityUtils.dp(2).toFloat() // 水平内边距
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 保存原画笔颜色
        val originalColor = paint.color

        // 绘制背景矩形
        paint.color = backgroundColor
        // The rectangle is contentWidth wide, leaving horizontalPadding free on each side of the
        // reserved width, and it is trimmed by 1 dp at top and bottom.
        val rect = RectF(
            x + horizontalPadding,
            top + DensityUtils.dp(1).toFloat(),
            x + contentWidth + horizontalPadding,
            bottom.toFloat() - DensityUtils.dp(1)
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制文字
        paint.color = textColor
        // 文字起点按内容宽度比例偏移
        val textX = x + contentWidth * 0.38f
        canvas.drawText(text.toString(), start, end, textX, y.toFloat(), paint)

        // 恢复画笔颜色
        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Defaults give contentWidth + 2 × padding; fm is left untouched, so line height comes
        // from the paint alone.
        return (contentWidth + horizontalPadding * 2).toInt()
    }
}
