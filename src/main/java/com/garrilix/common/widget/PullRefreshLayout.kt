/*
 * Frame layout that takes over a downward drag from its first child once the child is at its top
 * and the finger has passed the touch slop, then moves the child by half the drag. On release, a
 * pull of at least triggerDistance sets isRefreshing and calls the listener; shorter pulls and
 * cancels snap back.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Pull-to-refresh around one scrolling child: pulling down while the child is at its top, past
 * [triggerDistance], starts a refresh and calls the [OnRefreshListener]; the host ends it with
 * `isRefreshing = false`. While refreshing the content stays shifted down.
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var listener: OnRefreshListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * 64 dp in pixels, e.g. 128 px at density 2; a pull that long moves the child 64 px, the same
     * offset the setter applies while refreshing.
     */
    private val triggerDistance = resources.displayMetrics.density * 64
    private var downY = 0f
    private var dragging = false

    var isEnabledRefresh = true

    var isRefreshing = false
        set(value) {
            field = value
            content()?.translationY = if (value) triggerDistance / 2 else 0f
        }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // No takeover while disabled, refreshing or while the child can still scroll up; the child
        // keeps the events.
        if (!isEnabledRefresh || isRefreshing || content()?.canScrollVertically(-1) == true) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a drag in progress the base class handles the event.
        if (!dragging) return super.onTouchEvent(event)
        // Movement above the starting point counts as zero, so the child never shifts upward.
        val pulled = (event.y - downY).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content()?.translationY = pulled / 2
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Same as pulled >= triggerDistance; a CANCEL never starts a refresh, however far
                // the pull went.
                if (pulled / 2 >= triggerDistance / 2 && event.actionMasked == MotionEvent.ACTION_UP) {
                    isRefreshing = true
                    listener?.onRefresh()
                } else {
                    content()?.translationY = 0f
                }
            }
        }
        return true
    }
}
