/*
 * Every helper here delegates to clickNoRepeat, which sets the view's click listener and runs the
 * action only when ClickGuard allows, so a later call replaces an earlier listener.
 */
package unnamed

import android.view.View

/** Click handling that drops repeated taps within [ClickGuard.canEnableClick]'s window. */
fun View.clickNoRepeat(action: () -> Unit) {
    setOnClickListener {
        if (ClickGuard.canEnableClick()) action()
    }
}

fun View.bindClick(action: () -> Unit) = clickNoRepeat(action)

@JvmName("bindClickOn")
fun bindClick(view: View, action: () -> Unit) = view.clickNoRepeat(action)

fun View.clickWithDebounce(action: () -> Unit) = clickNoRepeat(action)

fun View.clickWithTrigger(action: () -> Unit) = clickNoRepeat(action)

fun View.onClick(action: () -> Unit) = clickNoRepeat(action)
