/*
 * Superscript span that also applies its own colour, optional fake bold and an sp size that is
 * converted to pixels on every paint update.
 */
package com.garrilix.common.text

import android.graphics.Color
import android.text.TextPaint
import android.text.style.SuperscriptSpan

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import unnamed.DensityUtils

class StyleableSuperscriptSpan(
    @ColorInt private val textColor: Int = Color.parseColor("#96CFFF"),
    @Dimension(unit = Dimension.SP)
    private val textSize: Float = 10.toFloat(),
    private val fakeBold: Boolean = true
) : SuperscriptSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // The baseline is raised from the metrics the paint has now, so this must stay ahead of
        // the size change.
        super.updateDrawState(textPaint)

        textPaint.color = textColor
        textPaint.textSize = DensityUtils.spToPx(textSize)
        textPaint.isFakeBoldText = fakeBold
    }
}
