/*
 * Converts dp to pixels with system display metrics; one returns the exact Float, the other adds
 * 0.5 and truncates.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

/**
 * 单位转换
 */

fun dipToPxFloat(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun dipToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
