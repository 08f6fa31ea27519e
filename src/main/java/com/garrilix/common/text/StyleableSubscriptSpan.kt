/*
 * Subscript span that also applies its own colour, optional fake bold and a size given in sp,
 * converted to pixels each time the paint is updated.
 */
package com.garrilix.common.text

import android.graphics.Color
import android.text.TextPaint
import android.text.style.SubscriptSpan

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import unnamed.DensityUtils

class StyleableSubscriptSpan(
    @ColorInt private val textColor: Int = Color.parseColor("#5AAEF6"),
    @Dimension(unit = Dimension.SP)
    private val textSize: Float = 12.toFloat(),
    private val fakeBold: Boolean = true
) : SubscriptSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // The superclass lowers the baseline from the paint's current metrics, so it runs before
        // the size is replaced.
        super.updateDrawState(textPaint)

        textPaint.color = textColor
        textPaint.textSize = DensityUtils.spToPx(textSize)
        textPaint.isFakeBoldText = fakeBold
    }
}
