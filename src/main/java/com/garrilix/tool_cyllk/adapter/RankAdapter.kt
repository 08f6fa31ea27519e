/*
 * Binds each ranking entry into a data-bound row, giving it a displayed index offset from its list
 * position and setting the pass text directly from the entry's guan field.
 */
package com.garrilix.tool_cyllk.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolRankBean
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.ItemToolRankBinding

class RankAdapter: BaseQuickAdapter<ToolRankBean.RankItemBean, BaseDataBindingHolder<ItemToolRankBinding>>(R.layout.item_tool_rank)  {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemToolRankBinding>, item: ToolRankBean.RankItemBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.setRankItem(item)
        // The shown index is layoutPosition plus 4, so the row at position 0 shows 4 and position
        // 2 shows 6.
        dataBinding?.setIndex(holder.layoutPosition+4)
        dataBinding?.passText?.text=item.guan
        dataBinding?.executePendingBindings()
    }

}
