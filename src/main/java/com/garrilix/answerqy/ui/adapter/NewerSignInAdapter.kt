package com.garrilix.answerqy.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.SignInDataHomeBean

/**
 * Days of the new-user sign-in: one cell a day, marked when signed or when it is today.
 */
class NewerSignInAdapter : BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(R.layout.item_newer_sign_in) {

    fun submitList(list: List<SignInDataHomeBean.DailyGold>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        holder.setText(R.id.tvSignDay, "第${holder.layoutPosition + 1}天")
        holder.setText(R.id.tvSignState, if (item.is_signed == 1) "已领取" else if (item.is_today == true) "今天" else "待领取")
        holder.itemView.isSelected = item.is_signed == 1
    }
}
