/*
 * Static helpers that change an activity's window: a transparent status bar with content laid out
 * under it, light or dark status bar icons, the status bar height and the keep-screen-on flag.
 * Every method accepts a null activity, and then does nothing or returns 0.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏: transparent bar drawn over the content, dark or light icons, height, keep screen on.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // The translucent flag is cleared and system bar backgrounds are enabled, because
        // statusBarColor only takes effect under that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The flags are ORed into the existing visibility, so a light-icon bit that is already set
        // is kept.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark icons and text, for a light page. */
    @JvmStatic
    fun setDarkText(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // Sets only the light-status-bar bit and leaves the other visibility bits as they are.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light icons and text, for a dark page. */
    @JvmStatic
    fun setStatusBarLight(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // AND with the inverted bit clears only the light-status-bar flag.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int = activity?.let { DensityUtil.getStatusBarHeight(it) } ?: 0

    /**
     * Another name for getStatusBarHeight.
     */
    @JvmStatic
    fun statusBarHeight(activity: Activity?): Int = getStatusBarHeight(activity)

    @JvmStatic
    fun keepScreenOn(activity: Activity?) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun restoreScreen(activity: Activity?) {
        // Clearing the flag undoes keepScreenOn.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
