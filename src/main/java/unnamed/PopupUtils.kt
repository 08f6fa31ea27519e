/*
 * Provides two UI helpers: a preset XPopup builder for modal centered popups, and a routine that
 * splits a second count into strings for a countdown display.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 统一的 XPopup builder 工厂
 */
fun createPopupBuilder(context: Context): XPopup.Builder {
    // The popup scales and fades in from the center, and neither a back press nor an outside touch
    // dismisses it; it is destroyed on dismiss, and callers can keep chaining on the returned
    // builder.
    return XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .isRequestFocus(false)
        .dismissOnBackPressed(false).isDestroyOnDismiss(true)
        .isClickThrough(false)
        .isCenterHorizontal(false)
        .dismissOnTouchOutside(false)
}

/**
 * 格式化倒计时时间
 */
fun formatCountdown(totalSeconds: Long, times: Array<String>): Array<String> {
    // 天
    val day = totalSeconds / (24 * 60 * 60)
    // times needs at least seven slots and is filled in place. Days take one unpadded slot; for
    // example, 90061 s gives "1".
    times[0] = if (day > 0) day.toString() else "0"

    // 时
    val hour = (totalSeconds % (24 * 60 * 60)) / 3600
    // Hours, minutes and seconds each fill two slots, tens then ones; 90061 s leaves 3661 s after
    // the day, which writes "0","1","0","1","0","1" into slots 1 to 6.
    if (hour >= 10) {
        times[1] = (hour / 10).toString()
        times[2] = (hour % 10).toString()
    } else {
        times[1] = "0"
        times[2] = hour.toString()
    }

    // 分
    val minute = (totalSeconds % 3600) / 60
    if (minute >= 10) {
        times[3] = (minute / 10).toString()
        times[4] = (minute % 10).toString()
    } else {
        times[3] = "0"
        times[4] = minute.toString()
    }

    // 秒
    val second = totalSeconds % 60
    if (second >= 10) {
        times[5] = (second / 10).toString()
        times[6] = (second % 10).toString()
    } else {
        times[5] = "0"
        times[6] = second.toString()
    }

    return times
}
