/*
 * Binds the answer key buttons from their beans, setting text, visibility and enabled state. The
 * one-time flags isAutoClick and isShowGuide are acted on during a bind and then cleared, so a
 * rebind does not repeat them. The tips guide highlights the key's text, and tapping its component
 * dismisses it, stores a flag and clicks the key.
 */
package com.garrilix.answerqy.ui.adapter

import android.app.Activity
import android.view.View
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.guide.ComponentAnswerTips
import com.garrilix.common.bean.AnswerKeyBean
import unnamed.DensityUtils
import unnamed.SpHelper

class AnswerIdiomKeyAdapter : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder,item: AnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv,item.answer_str)

        // The isKeyEnable assignment that follows still sets the item view's final enabled state,
        // even for a completed key.
        if (item.isComplete){
            holder.itemView.setEnabled(false)
            holder.setVisible(R.id.idiomKeyTv,false)
        }else{
            holder.setVisible(R.id.idiomKeyTv,!item.isHide)
        }
        holder.itemView.setEnabled(item.isKeyEnable)
        holder.setEnabled(R.id.idiomKeyTv,item.isKeyEnable)
        // The click is simulated during binding, and the flag is cleared so the next bind does not
        // click again.
        if(item.isAutoClick == true){
            holder.itemView.performClick()
            item.isAutoClick = false
        }

        if(item.isShowGuide){
            item.isShowGuide = false
            holder.itemView.post {
                showAnswerTipsGuide(holder)
            }

        }

    }


    fun showAnswerTipsGuide(holder: BaseViewHolder) {
        val componentAnswerTips = ComponentAnswerTips()

        val builder = GuideBuilder()
        builder.setTargetView(holder.itemView.findViewById<View>(R.id.idiomKeyTv))
        builder.setAlpha(180)
        builder.setAutoDismiss(false)
        builder.setHighTargetCorner(DensityUtils.dp(10f))
        builder.addComponent(componentAnswerTips)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show((holder.itemView.context as Activity))

        // Dismisses the guide, stores the preference flag and forwards a click to the highlighted
        // key.
        componentAnswerTips.setOnClickCallback({
            guide.dismiss()
            SpHelper.putBoolean("KEY_ANSWER_GUIDE_2",true)
            holder.itemView.performClick()
        })

    }





}
