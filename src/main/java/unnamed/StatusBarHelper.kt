package unnamed

import android.view.View

/**
 * Makes room for the status bar: a placeholder view as tall as the bar, or a top padding.
 */
object StatusBarHelper {

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setPaddingTop(view: View?, height: Int) {
        view?.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
    }
}
