/*
 * Binds each collected idiom into a row. The same ToolMineCollectViewModel is set on every row
 * binding together with the idiom, and the name text is also set directly from cy_name.
 */
package com.garrilix.tool_cyllk.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolMineCollectIdiomsBean
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.ItemMineCollectBinding
import com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel

class ToolMineCollectAdapter(private val vm: ToolMineCollectViewModel)
    : BaseQuickAdapter<ToolMineCollectIdiomsBean.Idiom, BaseDataBindingHolder<ItemMineCollectBinding>>(
    R.layout.item_mine_collect)
{
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemMineCollectBinding>,
        item: ToolMineCollectIdiomsBean.Idiom
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.idiom=item
        dataBinding?.viewModel=vm
        dataBinding?.tvName?.text= item.cy_name
        // Runs the idiom and viewModel bindings right away, so the row is fully bound before it is
        // shown.
        dataBinding?.executePendingBindings()
    }
}
