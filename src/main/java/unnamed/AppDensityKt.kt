/*
 * Scales a Float by the application's display density and rounds to an Int, e.g. 10 at density 2.5
 * gives 25.
 */
package unnamed

import android.content.res.Resources
import com.garrilix.common.app.AppApplication

fun Float.px(): Int {
    val resources: Resources = AppApplication.getApp().resources
    val scale: Float = resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
