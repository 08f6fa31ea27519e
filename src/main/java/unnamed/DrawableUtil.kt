/*
 * Fetches a drawable resource through ContextCompat and passes on its nullable result.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableUtil {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}

/** The same as [DrawableUtil]. */
typealias DrawableUtils = DrawableUtil
