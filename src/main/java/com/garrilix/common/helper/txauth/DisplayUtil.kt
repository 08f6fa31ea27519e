/*
 * Converts between dp and pixels using the display density, reports screen size in dp, and starts
 * an activity of a reified class with an intent-configuring block.
 */
package com.garrilix.common.helper.txauth

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtil {
     fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // Returns dp, not pixels. For example, 1080 px at density 2.75 gives 1080 / 2.75 + 0.5 =
        // 393.2, which truncates to 393.
        return pxToDp(outMetrics.widthPixels.toFloat(), context)
    }

     fun getScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        return pxToDp(outMetrics.heightPixels.toFloat(), context)
    }

     fun dpToPx(dp: Float, context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Adding 0.5 before toInt rounds non-negative values to the nearest integer. For example,
        // 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which truncates to 41.
        return (dp * metrics.density + 0.5f).toInt()
    }

     fun pxToDp(px: Float, context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (px / metrics.density + 0.5f).toInt()
    }


    inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
        context.startActivity(Intent(context, T::class.java).apply(block))
    }
}
