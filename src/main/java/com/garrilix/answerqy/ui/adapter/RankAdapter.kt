package com.garrilix.answerqy.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.NewRankBean

/**
 * Ranking rows after the top three: type 0 shows the level reached, any other type the money won.
 */
class RankAdapter : BaseQuickAdapter<NewRankBean.RankItemBean, BaseViewHolder>(R.layout.item_new_rank) {
    var type: Int = 0

    fun submitList(list: List<NewRankBean.RankItemBean>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: NewRankBean.RankItemBean) {
        holder.setText(R.id.tvRankNum, "${holder.layoutPosition + 4}")
        holder.setText(R.id.tvRankName, item.uname ?: "")
        holder.setText(R.id.tvRankPass, if (type == 0) item.guan ?: "" else "已获" + (item.gold ?: "") + "元")
    }
}
