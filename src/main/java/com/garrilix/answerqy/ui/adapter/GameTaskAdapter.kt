/*
 * Binds task rows through data binding. The item is assigned to the binding, and then the money
 * text, button label, red dot and button style are set directly on the views. Button style depends
 * on status, with type deciding the colour when status is 0. executePendingBindings then applies
 * the binding before the row is measured and drawn.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ItemNewGameTaskBinding
import com.garrilix.common.bean.NewGameTaskBean

class GameTaskAdapter :
    BaseQuickAdapter<NewGameTaskBean.TaskItemBean, BaseDataBindingHolder<ItemNewGameTaskBinding>>(R.layout.item_new_game_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemNewGameTaskBinding>,
        item: NewGameTaskBean.TaskItemBean
    ) {
        val binding = holder.dataBinding
        binding?.item = item
        binding?.apply {
            // tvMoney shows a non-empty msg. Otherwise it is cleared.
            item.msg?.takeIf { it.isNotEmpty() }?.let {
                tvMoney.text = Html.fromHtml(it)
            } ?: run { tvMoney.text = "" }
            stvBtn.text = item.status_name
            // The dot shows for status 1, and for type 1 with status 0.
            ivWithdrawRedDot.visibility = if (item.status == 1 || (item.type == 1 && item.status == 0)) View.VISIBLE else View.GONE

            // A status other than 0, 1 or 2 leaves the button's enabled state and style as the
            // previous binding set them.
            when (item.status) {
                0 -> {
                    if (item.type == 1) {
                        stvBtn.isEnabled = true
                        stvBtn.setStrokeColor(stvBtn.context.getColor(R.color.color_2F9B2A))
                        stvBtn.setBackgroundResource(R.drawable.btn_green_small)
                    } else {
                        stvBtn.isEnabled = true
                        stvBtn.setStrokeColor(stvBtn.context.getColor(R.color.color_1371C2))
                        stvBtn.setBackgroundResource(R.drawable.btn_blue_small)
                    }
                }

                1 -> {
                    stvBtn.isEnabled = true
                    stvBtn.setStrokeColor(stvBtn.context.getColor(R.color.color_2F9B2A))
                    stvBtn.setBackgroundResource(R.drawable.btn_green_small)
                }

                2 -> {
                    stvBtn.isEnabled = false
                    stvBtn.setStrokeColor(stvBtn.context.getColor(R.color.color_A2A2A2))
                    stvBtn.setBackgroundResource(R.drawable.btn_gray_small)
                }
            }
        }
        // Applies the item variable now instead of on the next frame, so the row is drawn with
        // current data.
        binding?.executePendingBindings()
    }
}
