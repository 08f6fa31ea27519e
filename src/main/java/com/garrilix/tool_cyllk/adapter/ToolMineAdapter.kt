/*
 * Binds each entry of the mine page into a data-bound row and hides the dashed divider on the last
 * row only.
 */
package com.garrilix.tool_cyllk.adapter

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.ItemMineBinding

class ToolMineAdapter: BaseQuickAdapter<ToolMineBean.MineItem, BaseDataBindingHolder<ItemMineBinding>>(R.layout.item_mine)  {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMineBinding>,
        item: ToolMineBean.MineItem
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.mineItem=item
        // With 5 items, the row at position 4 equals itemCount minus 1, so only that row's divider
        // is gone.
        dataBinding?.dashLine?.isGone = holder.layoutPosition == itemCount - 1
        dataBinding?.executePendingBindings()
    }

}
