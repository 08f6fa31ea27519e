/*
 * Builds the cells of the daily sign-in grid on CommonAdapter. For each day it sets the reward
 * title and a day label whose text, color, background and gravity depend on today and is_signed.
 * It then switches the success mark, the energy icon, the reward background and whether the cell
 * can be clicked.
 */
package com.garrilix.tool_cyllk.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.common.bean.ToolHomeSignInBean.ToolDailyGold
import com.garrilix.common.widget.adapter.BaseAdapterHelper
import com.garrilix.common.widget.adapter.CommonAdapter
import com.garrilix.tool_cyllk.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class ToolHomeSignInAdapter(mContext: Context, list: List<ToolDailyGold>?) :
    CommonAdapter<ToolDailyGold>(mContext, R.layout.item_tool_home_sign_in, list) {
   @SuppressLint("SetTextI18n")
   public override fun onUpdate(
        helper: BaseAdapterHelper?,
        item: ToolDailyGold?,
        position: Int
    ) {
       val rlContent = helper?.getView(R.id.cl_main) as ConstraintLayout?
       val tvDay = helper?.getView(R.id.tv_day) as TextView
       val tvMoney = helper.getView(R.id.tv_money) as TextView
       val signin = helper.getView(R.id.iv_sign_success) as ImageView
       val signinEnergy = helper.getView(R.id.iv_signIn_energy) as ImageView
        tvMoney.text = item?.money_title.toString()

        // The highlighted label needs both today equal to 1 and is_signed equal to 1. For example,
        // today 1 with is_signed 0 falls through to the plain 第N天 label.
        if (item?.today == 1 && item?.is_signed == 1) {
            // 可签到状态
            tvDay.text = "可签到"
            tvDay.setTextColor(tvDay.context.getColor(R.color.color_C01B21))
            tvDay.setBackgroundResource(R.mipmap.pic_today_signin)
            // The highlighted label sits at the top of its background image, while the plain label
            // sits at the bottom.
            tvDay.gravity = Gravity.TOP.or(Gravity.CENTER_HORIZONTAL)
        } else {
            tvDay.text = "第" + item?.day + "天"
            tvDay.setTextColor(tvDay.context.getColor(R.color.color_896433))
            tvDay.setBackgroundResource(0)
            tvDay.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
        }

        // is_signed 不为 1 时显示签到成功标记，且不可点击
        if (!(item?.is_signed != null && item?.is_signed == 1)) {
            signin.visible()
            signinEnergy.gone()
            tvMoney.setBackgroundResource(R.mipmap.pic_signin_date)
            // Disabling the container is what makes these cells unclickable. The other branch
            // enables it again, so a cell's state always follows its current item.
            rlContent?.isEnabled=false
        } else {
            signin.gone()
            // In this branch the reward background is the today image when today is 1 and the
            // no-signin image otherwise.
            tvMoney.setBackgroundResource(
                if (item?.today != null && item?.today == 1) R.mipmap.pic_signin_today
                else R.mipmap.pic_no_signin)

            signinEnergy.visible()
            rlContent?.isEnabled=true
        }
    }
}
