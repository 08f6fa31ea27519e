package unnamed

import android.view.Window
import android.view.WindowManager

/** Makes a window's status bar translucent over its content. */
object WindowUtils {
    @JvmStatic
    fun setTranslucent(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
