/*
 * Spaces the items of a LinearLayoutManager list and paints the gaps in a single color. The
 * offsets set in getItemOffsets fix how large each gap is, and onDraw then fills each child's
 * reported decoration area on the same side. side 1 means after the item (right or bottom) and
 * side 0 means before it. Any other value of side gives no offset and draws nothing. Other layout
 * managers fall back to the default behavior.
 */
package com.example.library_mvvm.utils.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param space   间隔大小
 * @param color   设置颜色， 默认灰色
 * @param includeEdge 是否每个item都留出间隔
 * @param margin   分割线两端的缩进
 * @param side    1 表示在items的右侧或下面绘制间隔，0 表示在items的左侧或上面绘制间隔
 */
class LinearSpacingItemDecoration(private val space: Int,
                                  @ColorInt color: Int = Color.GRAY,
                                  private val includeEdge: Boolean = true ,
                                  private val margin:Int = 0,
                                  private val side:Int = 1
) : RecyclerView.ItemDecoration() {

    /**
     * Anti-aliased fill paint, used for every gap rectangle; its color is set once from the
     * constructor argument.
     */
    private var paint //画笔
            : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    /**
     * 添加 Item 间隔
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager == null) {
            return
        }
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // Uses the layout position, so during item animations it reflects the current layout,
            // not pending adapter changes.
            val childViewPosition = parent.getChildLayoutPosition(view)
            val itemCount = parent.adapter?.itemCount
            // Without includeEdge, a gap is only placed between items: side 1 skips the last item
            // and side 0 skips the first.
            if (!includeEdge) {
                when (layoutManager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> if (side == 1)
                        // Example: with 5 items and a space of 8, positions 0 to 3 get right = 8
                        // and position 4 gets 0. With no adapter, itemCount is null and every item
                        // gets the gap.
                        outRect.right = if (itemCount == null ||  childViewPosition != itemCount - 1) space else 0
                    else if (side == 0)
                        // The gap goes before every item except the first.
                        outRect.left = if (childViewPosition != 0) space else 0
                    LinearLayoutManager.VERTICAL -> if (side == 1)
                        outRect.bottom = if (itemCount==null || childViewPosition != itemCount - 1) space else 0
                    else if (side == 0) {
                        outRect.top = if (childViewPosition != 0) space else 0
                    }
                }
            } else {
                // With includeEdge, every item, the first and last included, gets the gap on the
                // chosen side.
                when (layoutManager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> if (side == 1) outRect.right =
                        space else if (side == 0) outRect.left = space
                    LinearLayoutManager.VERTICAL -> if (side == 1) outRect.bottom =
                        space else if (side == 0) outRect.top = space
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    //在View上绘制
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        // Vertical or horizontal drawing is chosen only by orientation; offsets must already have
        // been applied, because the rectangles are sized from the layout manager's decoration
        // insets.
        if (parent.layoutManager is LinearLayoutManager) {
            val manager = parent.layoutManager as LinearLayoutManager
            //横向的绘制
            if (manager.orientation == LinearLayoutManager.HORIZONTAL) {
                drawHorizontal(c, parent)
                //竖向的绘制
            } else if (manager.orientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent)
            }
        } else {
            super.onDraw(c, parent, state)
        }
    }

    /**
     * 绘制横向item分割线
     * @param canvas  画布
     * @param parent  父类
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        // The decoration widths read here are the layout manager's total insets from all
        // decorations on the list, not only this one's.
        val layoutParentManager = parent.layoutManager
        val childCount = parent.childCount
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        for (i in 0 until childCount) {
            val relativeLayout: View = parent.getChildAt(i)
            val topDecorationHeight: Int? =
                layoutParentManager?.getTopDecorationHeight(relativeLayout)
            val rightDecorationWidth: Int? =
                layoutParentManager?.getRightDecorationWidth(relativeLayout)
            val leftDecorationWidth: Int? =
                layoutParentManager?.getLeftDecorationWidth(relativeLayout)
            if (side == 1) {
                left = relativeLayout.right
                // The !! holds because onDraw returns early when the layout manager is null.
                // Example: with a child height of 100, a top inset of 0 and a margin of 10, the
                // strip runs from y 10 to y 90, beside the child's right edge.
                top = topDecorationHeight!! + margin
                right = relativeLayout.right + rightDecorationWidth!!
                bottom = relativeLayout.height + topDecorationHeight - margin
                val rect = Rect(left, top, right, bottom)
                canvas.drawRect(rect, paint)
            } else if (side == 0) {
                // The side 0 strip starts at the left inset before the child and ends at the
                // child's left edge.
                left = relativeLayout.left - leftDecorationWidth!!
                top = topDecorationHeight!! + margin
                right = relativeLayout.left
                bottom = relativeLayout.height + topDecorationHeight - margin
                val rect = Rect(left, top, right, bottom)
                canvas.drawRect(rect, paint)
            }
        }
    }

    /**
     * 绘制纵向item分割线
     * @param canvas
     * @param parent
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val layoutParentManager = parent.layoutManager
        val childCount = parent.childCount
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        for (i in 0 until childCount) {
            val relativeLayout: View = parent.getChildAt(i)
            val bottomDecorationHeight: Int? =
                layoutParentManager?.getBottomDecorationHeight(relativeLayout)
            val topDecorationHeight: Int? =
                layoutParentManager?.getTopDecorationHeight(relativeLayout)
            val leftDecorationWidth: Int? =
                layoutParentManager?.getLeftDecorationWidth(relativeLayout)
            // Horizontal bounds are the child's left and right edges moved inward by margin.
            // Example: with left 0, right 300 and a margin of 16, the strip runs from x 16 to x
            // 284.
            if (side == 1) {
                left = relativeLayout.left + margin
                top = relativeLayout.bottom
                right = relativeLayout.right - margin
                // Example: a child bottom of 500 with a bottom inset of 8 gives a strip from y 500
                // to y 508, directly under the item.
                bottom = relativeLayout.bottom + bottomDecorationHeight!!
                val rect = Rect(left, top, right, bottom)
                canvas.drawRect(rect, paint)
            } else if (side == 0) {
                left = relativeLayout.left + margin
                // The side 0 strip fills the top inset, ending at the child's top edge.
                top = relativeLayout.top - topDecorationHeight!!
                right = relativeLayout.right - margin
                bottom = relativeLayout.top
                val rect = Rect(left, top, right, bottom)
                canvas.drawRect(rect, paint)
            }
        }
    }
}
