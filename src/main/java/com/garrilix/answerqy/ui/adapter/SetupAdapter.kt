package com.garrilix.answerqy.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.SetupBean

/**
 * Rows of the settings popup, named by id; the update row shows a red dot when a new version exists.
 */
class SetupAdapter : BaseQuickAdapter<SetupBean.Item, BaseViewHolder>(R.layout.item_new_setup) {

    override fun convert(holder: BaseViewHolder, item: SetupBean.Item) {
        holder.setText(R.id.tvSetupName, when (item.id) {
            1 -> "客服反馈"
            2 -> "隐私政策"
            3 -> "用户协议"
            else -> "检查更新"
        })
        holder.setVisible(R.id.ivSetupRedDot, item.id == 4 && item.hasUpdate)
    }
}
