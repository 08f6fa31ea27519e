/*
 * Fills each related idiom row with the item's word and its pinyin in two text views; nothing else
 * is computed per item.
 */
package com.garrilix.tool_cyllk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.toolLLK.LLKToolDgBean
import com.garrilix.tool_cyllk.R

class ToolDayIdiomItemAdapter:BaseQuickAdapter<LLKToolDgBean.DgItemBean, BaseViewHolder>(R.layout.tool_item_day_idiom_item) {
    override fun convert(holder: BaseViewHolder, item: LLKToolDgBean.DgItemBean) {
        holder.getView<TextView>(R.id.dgIdiomTv).text=item.word
        holder.getView<TextView>(R.id.dgPyTv).text=item.pinyin
    }
}
