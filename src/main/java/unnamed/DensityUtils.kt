package unnamed

import com.garrilix.common.app.AppConfig

/**
 * dp / sp to px on the application's display, as [DensityUtil] does with a context.
 */
object DensityUtils {
    @JvmStatic
    fun dp(value: Int): Int = DensityUtil.dp2px(AppConfig.getInstance(), value.toFloat())

    @JvmStatic
    fun dp(value: Float): Int = DensityUtil.dp2px(AppConfig.getInstance(), value)

    @JvmStatic
    fun spToPx(value: Float): Float = DensityUtil.spToPx(AppConfig.getInstance(), value)
}

val Int.dp: Int get() = DensityUtils.dp(this)
