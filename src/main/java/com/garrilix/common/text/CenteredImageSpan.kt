/*
 * Draws the bitmap either resting on the baseline or centred on the line's font height, always 3
 * dp right of the span start. Saving and restoring the canvas keeps the translation out of later
 * drawing.
 */
package com.garrilix.common.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

import unnamed.DensityUtils

class CenteredImageSpan(context: Context, bitmap: Bitmap, verticalAlignment: Int) :
    ImageSpan(context, bitmap, verticalAlignment) {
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
        val b = getDrawable()
        canvas.save()
        val transY: Int
        var bDescent = bottom - b.bounds.bottom
        if (mVerticalAlignment == ALIGN_BASELINE) {
            bDescent -= paint.fontMetricsInt.descent
            transY = bDescent
        } else {
            // centre the image vertically on the text line
            val fontMetricsInt = paint.fontMetricsInt
            // Example: y 50, ascent -20 and descent 5 give (55 + 30) / 2 = 42; a 30 px tall image
            // then starts at 42 - 15 = 27.
            transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.bounds.bottom / 2
        }

        canvas.translate(x + DensityUtils.dp(3).toFloat(), transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
