/*
 * Renders a daily idiom card with four characters, their pinyin syllables, a content text and its
 * source. The content is first measured with a StaticLayout that uses the content view's own
 * paint, at a width of the screen width minus 71dp. If it needs more lines than the view's
 * maxLines, it is cut and ends in a colored "…更多" tail with an arrow image; otherwise it is shown
 * as it is.
 */
package com.garrilix.tool_cyllk.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.toolLLK.LLKToolDgBean
import com.garrilix.common.text.CenteredImageSpan
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.ToolItemDayIdiomBinding
import unnamed.DensityUtils

class ToolDayIdiomAdapter :
    BaseQuickAdapter<LLKToolDgBean.DgBean, BaseDataBindingHolder<ToolItemDayIdiomBinding>>(R.layout.tool_item_day_idiom) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ToolItemDayIdiomBinding>,
        item: LLKToolDgBean.DgBean
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.let {
            it.idiomLayout.tvIdiomFirstWord.text=item.word1
            it.idiomLayout.tvIdiomSecondWord.text=item.word2
            it.idiomLayout.tvIdiomThirdWord.text=item.word3
            it.idiomLayout.tvIdiomFourWord.text=item.word4
            // Pinyin is split on single spaces, one syllable per character slot. Slots past the
            // list length, or all of them when pinyin is null, are left blank.
            val pyList = item.pinyin?.split(" ")
            val pySize=pyList?.size?:0
            // All four pinyin fields are cleared first, so a recycled row never keeps syllables
            // from an earlier idiom.
            it.idiomLayout.tvIdiomFirstPinyin.text=""
            it.idiomLayout.tvIdiomSecondPinyin.text=""
            it.idiomLayout.tvIdiomThirdPinyin.text=""
            it.idiomLayout.tvIdiomFourPinyin.text=""
            if (pySize>0){
                it.idiomLayout.tvIdiomFirstPinyin.text=pyList?.get(0)
            }
            if (pySize>1){
                it.idiomLayout.tvIdiomSecondPinyin.text=pyList?.get(1)
            }
            if (pySize>2){
                it.idiomLayout.tvIdiomThirdPinyin.text=pyList?.get(2)
            }
            if (pySize>3){
                it.idiomLayout.tvIdiomFourPinyin.text=pyList?.get(3)
            }

            // This pixel width drives the measured line breaks, so the cut point only matches what
            // the view draws if it equals the view's real text width.
            val screenW=context.resources.displayMetrics.widthPixels-DensityUtils.dp(71)
            val content = item.d_gu
            val paint = it.dgContentTv.paint
            val layout = StaticLayout(content, paint, screenW, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            if (layout.lineCount>it.dgContentTv.maxLines){
                // 获取要在最后一行显示的文本的结束位置
                val end = layout.getLineStart(it.dgContentTv.maxLines)-1
                val ellipsis: String
                // substring(0, end-3) keeps end-3 characters to make room for the tail, so end 59
                // keeps 56. When end is below 4, only the tail is shown.
                if (end>=4){
                    ellipsis="${item.d_gu?.substring(0,end-3)}…更多 "
                }else{
                    ellipsis="…更多 "
                }
                val spannableString =
                    SpannableString(ellipsis)
                // Span offsets count back from the end of the four-character tail. For a tail-only
                // string of length 4, index 0 is the ellipsis, 1 and 2 are 更多, and 3 is the space
                // that the arrow image replaces.
                val lastIndexOf = ellipsis.length
                // 省略号的颜色
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_794714)),
                    lastIndexOf - 4,
                    lastIndexOf - 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // "更多"两个字的颜色
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_48868D)),
                    lastIndexOf - 3,
                    lastIndexOf - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 末尾的空格显示为箭头图标
                val arrowBitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.icon_blue_right_arrow
                )
                spannableString.setSpan(
                    CenteredImageSpan(context, arrowBitmap, 0),
                    lastIndexOf - 1,
                    lastIndexOf,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.dgContentTv.text = spannableString
            }else{
                // Text that fits within maxLines is shown unchanged, without the tail.
                it.dgContentTv.text=item.d_gu
            }
            it.dgFromTv.text= item.chu_cu.toString()
            // Applies the binding changes now instead of on the next frame, so the row is complete
            // when it is measured.
            it.executePendingBindings()
        }
    }
}
