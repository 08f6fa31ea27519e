package unnamed

import android.view.View

/** Sets a view's width and height in dp. */
object ViewSizer {
    @JvmStatic
    fun setSize(view: View, widthDp: Float, heightDp: Float) {
        val params = view.layoutParams ?: return
        params.width = DensityUtil.dp2px(view.context, widthDp)
        params.height = DensityUtil.dp2px(view.context, heightDp)
        view.layoutParams = params
    }
}
