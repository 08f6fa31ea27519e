/*
 * Binds answer key cells. A completed key is disabled and its text hidden; any other key is
 * enabled, and its text is hidden only when hide is set.
 */
package com.garrilix.tool_cyllk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.tool_cyllk.R

class ToolAnswerIdiomKeyAdapter: BaseQuickAdapter<ToolAnswerKeyBean, BaseViewHolder>(R.layout.tool_item_answer_key_llk) {
    override fun convert(holder: BaseViewHolder, item: ToolAnswerKeyBean) {
        holder.setText(R.id.keyTv,item.answer_str)
        if (item.complete){
            holder.itemView.isEnabled=false
            holder.setVisible(R.id.keyTv,false)
        }else{
            holder.itemView.isEnabled=true
            holder.setVisible(R.id.keyTv,!item.hide)
        }
        // autoClick fires the item's click as soon as it is bound, so it fires again every time a
        // row with this flag is rebound.
        if (item.autoClick){
            holder.itemView.performClick()
        }
    }
}
