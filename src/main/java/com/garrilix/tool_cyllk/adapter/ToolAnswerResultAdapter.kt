/*
 * Shows the name of each answered question in a plain text row, with no other state per item.
 */
package com.garrilix.tool_cyllk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.toolLLK.LLKToolAnswerBean
import com.garrilix.tool_cyllk.R

class ToolAnswerResultAdapter:
    BaseQuickAdapter<LLKToolAnswerBean.Data.Question, BaseViewHolder>(R.layout.tool_item_answer_result_llk) {
    override fun convert(holder: BaseViewHolder, item: LLKToolAnswerBean.Data.Question) {
        val idiomTv = holder.getView<TextView>(R.id.idiomTv)
        idiomTv.text=item.name
    }
}
