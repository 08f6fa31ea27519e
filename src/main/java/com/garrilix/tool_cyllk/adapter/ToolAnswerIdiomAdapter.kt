/*
 * Draws each question cell from its status value: the status sets the background drawable level,
 * the text color and an optional trailing mark icon, while the text itself shows inputStr.
 */
package com.garrilix.tool_cyllk.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.toolLLK.LLKToolQuestionBean
import com.garrilix.tool_cyllk.R

class ToolAnswerIdiomAdapter: BaseQuickAdapter<LLKToolQuestionBean.Data.Question, BaseViewHolder>(R.layout.tool_item_answer_llk) {
    override fun convert(holder: BaseViewHolder, item: LLKToolQuestionBean.Data.Question) {
        val imageView = holder.getView<ImageView>(R.id.idiomBgIv)
        // The status is passed straight through as the drawable level, so a level-aware background
        // can change with it.
        imageView.setImageLevel(item.status)
        val idiomTv = holder.getView<TextView>(R.id.idiomTv)
        idiomTv.text = item.inputStr

        // Status 0 and 1 both use the brown text color, and any other value uses white.
        when (item.status) {
            0 -> {
                idiomTv.setTextColor(Color.parseColor("#6F411D"))
            }
            1 -> {
                idiomTv.setTextColor(Color.parseColor("#6F411D"))
            }
            else -> {
                idiomTv.setTextColor(Color.WHITE)
            }
        }

        // Status 2 puts the gou icon on the right and 3 the cha icon. Every other status clears
        // the compound drawables, so a recycled view does not keep an icon from an earlier item.
        if (item.status==2||item.status==3){
            idiomTv.setCompoundDrawablesWithIntrinsicBounds(0,0,if (item.status==2)R.mipmap.tool_icon_chengyu_gou else R.mipmap.tool_icon_chengyu_cha,0)
        }else{
            idiomTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }

}
