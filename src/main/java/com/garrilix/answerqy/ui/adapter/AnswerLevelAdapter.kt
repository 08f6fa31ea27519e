/*
 * Draws each level marker from its bean. withdraMsg controls an extra animated label, and gkStatus
 * picks the look of the marker. Every branch sets the visibility of both number views, so a
 * recycled holder cannot keep the other view from a previous item. Status 0 with a message uses
 * the alternate view passNumHbTv, and every other case uses passNumTv.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.IdiomCGInfoBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class AnswerLevelAdapter :
    BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>(R.layout.item_answer_idiom_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val tvLevelNum = holder.getView<TextView>(R.id.passNumTv)
        val tvLevelNumHb = holder.getView<TextView>(R.id.passNumHbTv)
        val tvLevelNumTx = holder.getView<TextView>(R.id.txDesTv)

        if(item.withdraMsg.isNullOrEmpty()){
            tvLevelNumTx.text = ""
            tvLevelNumTx.visibility = View.GONE
            // With no message, the text is cleared, the view is hidden and its animation is
            // removed, so a recycled view stops animating.
            tvLevelNumTx.clearAnimation()
        }else {
            tvLevelNumTx.text = item.withdraMsg
            tvLevelNumTx.visibility = View.VISIBLE
            // Attaching a freshly loaded animation replaces any animation left from an earlier
            // binding.
            tvLevelNumTx.animation = AnimationUtils.loadAnimation(tvLevelNumTx.context, R.anim.anim_anwer_level_tx)
        }


        // 0 shows the level number, or the alternate view when a message exists. 1 shows the
        // number in the same brown at 0x80 alpha. 2 shows the selected background with white text.
        // 3 shows an ellipsis. Any other value shows the number with a different suffix.
        when (item.gkStatus) {
            0 -> {
                if(item.withdraMsg.isNullOrEmpty()){
                    tvLevelNum.setTextColor(Color.parseColor("#6E3C28"))
                    tvLevelNum.text = "${item.gkNum}\n关"
                    tvLevelNum.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
                    tvLevelNumHb.gone()
                    tvLevelNum.visible()
                }else{
                    tvLevelNum.gone()
                    tvLevelNumHb.visible()
                    tvLevelNumHb.text = "${item.gkNum}关"
                }

            }
            1 -> {
                tvLevelNum.visible()
                tvLevelNumHb.gone()
                tvLevelNum.setTextColor(Color.parseColor("#806E3C28"))
                tvLevelNum.text = "${item.gkNum}\n关"
                tvLevelNum.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            2 -> {
                tvLevelNum.visible()
                tvLevelNumHb.gone()
                tvLevelNum.setTextColor(Color.WHITE)
                tvLevelNum.text = "当前\n题"
                tvLevelNum.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
            }
            3 -> {
                tvLevelNum.visible()
                tvLevelNumHb.gone()
                tvLevelNum.setTextColor(Color.parseColor("#6E3C28"))
                tvLevelNum.text = "……"
                tvLevelNum.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            else -> {
                tvLevelNum.visible()
                tvLevelNumHb.gone()
                tvLevelNum.setTextColor(Color.parseColor("#6E3C28"))
                tvLevelNum.text = "${item.gkNum}\n题"
                tvLevelNum.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
        }

    }


}
