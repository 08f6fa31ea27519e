/*
 * Draws each cell of an idiom answer grid and animates how a player's entry is judged. Cells whose
 * id differs from their bound position are collapsed to zero size, and the rest take one of five
 * looks: completed, correctly filled blank, wrongly filled blank, empty selected blank or plain.
 * The adapter holds one scale animation and one shake animation, and every cell that plays them
 * uses those same objects. Two pieces of state stop repeats when cells are rebound: errorItem
 * keeps a wrong entry from shaking and being reported again, and errorShownCount limits the
 * wrong-answer guide to one attempt per adapter instance. A stored preference flag also suppresses
 * the guide once the player has dismissed it.
 */
package com.garrilix.answerqy.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.guide.AnswerErrorGuideLayer
import com.garrilix.common.bean.IdiomCharsBean
import unnamed.DialogStatsHelper
import unnamed.SpHelper

class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.model_item_answer_idiom) {

    private var scaleAnim: ScaleAnimation? = null
    private var shakeAnim: TranslateAnimation? = null

    init {
        if (scaleAnim == null) {
            // 1. 缩放：从1.0缩放到1.08
            scaleAnim = ScaleAnimation(
                1f, 1.08f,
                1f, 1.08f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnim?.duration = 500L
        }

        if (shakeAnim == null) {
            // 2. 抖动：左右抖动
            shakeAnim = TranslateAnimation(0f, 10f, 0f, 0f)
            shakeAnim?.interpolator = CycleInterpolator(2f) // 抖动两次
            // A repeat count of 1 plays the 300 ms run twice. The shake therefore lasts 600 ms and
            // makes four swings of up to 10 px either side.
            shakeAnim?.repeatCount = 1
            shakeAnim?.duration = 300L
        }
    }



    /**
     * Hiding a cell makes it GONE and also shrinks its params to 0x0, so it takes no space in the
     * RecyclerView; showing it restores full width and wrap-content height. The cast needs the
     * item view's params to be RecyclerView.LayoutParams.
     */
    private fun setVisibility(visibile: Boolean, v: View?) {
        val param = v!!.getLayoutParams() as RecyclerView.LayoutParams
        if (visibile) {
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT
            param.width = LinearLayout.LayoutParams.MATCH_PARENT
            v!!.setVisibility(View.VISIBLE)
        } else {
            v!!.setVisibility(View.GONE)
            param.height = 0
            param.width = 0
        }
        v!!.setLayoutParams(param)
    }

    /**
     * Goes from 0 to 1 on the first wrong selected entry and never back. Later wrong entries never
     * try the guide again, even if showGuide returned early the first time.
     */
    private var errorShownCount = 0

    /**
     * The item whose current wrong entry has already been shaken and reported.
     */
    private var errorItem: IdiomCharsBean.GridsBean? = null
    @SuppressLint("ResourceType")
    private fun showGuide(v:View) {

        // The guide is skipped if the host activity is finishing or destroyed, or if the player
        // has already dismissed it once.
        if (isActivityInvalid()) return
        if(SpHelper.getBoolean("KEY_ANSWER_GUIDE_3", false)) return

        val builder = GuideBuilder()
        val view = v
        builder.setTargetView(view)
        // An alpha of 0 leaves the mask around the highlighted cell fully transparent.
        builder.setAlpha(0)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {

            }

            // Storing the flag keeps the guide from showing again, and clicking the target passes
            // the dismissing tap on to the cell itself.
            override fun onDismiss() {
                SpHelper.putBoolean("KEY_ANSWER_GUIDE_3",true)
                view.performClick()
            }

            override fun ឰ() {

            }

            override fun ᢢ() {

            }


        })

        builder.addComponent(AnswerErrorGuideLayer())
        val guide = builder.createGuide()
        guide.show(context as Activity)
    }


    private fun isActivityInvalid(): Boolean {
        // The context must be an Activity, or the cast throws.
        return (context as Activity).isFinishing || (context as Activity).isDestroyed
    }

    override fun convert(holder: BaseViewHolder,item: IdiomCharsBean.GridsBean) {
        // A cell shows only when the item's id equals its layout position. For example, an item
        // with id 5 bound at position 5 is drawn, but the same item at position 3 is collapsed.
        if(item.id == holder.layoutPosition){
            var v = holder.itemView
            setVisibility(true,v)
            // Identity check against the item that was last shaken. The field is cleared here and
            // set again below only if the entry is still wrong and selected, so a fresh wrong
            // entry shakes again.
            val wasError = errorItem === item
            if (wasError) errorItem = null
            var layFrameLayout = holder.getView<FrameLayout>(R.id.itemLay)
            var tvIdiom = holder.getView<TextView>(R.id.idiomTv)
            var selectAnimal = holder.getView<LottieAnimationView>(R.id.selectAnimal)
            var errorAnimal = holder.getView<LottieAnimationView>(R.id.errorAnimal)

            tvIdiom.text = item.idiom
            if(item.isComplete){
                layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                tvIdiom.setTextColor(context.getColor(R.color.white))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                // The flag is kept on the item, so the scale plays only on the first bind after
                // completion. Posting it lets it start after the cell is laid out.
                if(item.isShowAnim == false){
                    item.isShowAnim = true
                    tvIdiom.post {
                        tvIdiom.startAnimation(scaleAnim)
                    }
                }
            }else if(item.isSpace && !TextUtils.isEmpty(item.idiom)){
                if(TextUtils.equals(item.idiom, item.rightKey)){
                    tvIdiom.setTextColor(Color.parseColor("#482E0C"))
                    layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                    errorAnimal.cancelAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                    selectAnimal.cancelAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                }else{
                    tvIdiom.setTextColor(Color.parseColor("#FF2B2B"))
                    selectAnimal.cancelAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                    // Only a selected wrong entry plays the error animation and shakes. An
                    // unselected wrong entry keeps red text on the normal confirmed background.
                    if (item.isSelect == true){
                        layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed_none)
                        layFrameLayout.post {
                            errorAnimal.visibility = View.VISIBLE
                            errorAnimal.playAnimation()
                        }
                        // The first bind of a wrong entry shakes the cell and reports one error,
                        // then errorItem records it. A rebind of the same item while it is still
                        // wrong finds wasError true and skips both.
                        if (!wasError) {
                            layFrameLayout.startAnimation(shakeAnim)
                            DialogStatsHelper.onAnswerError()
                        }
                        errorItem = item
                        if(errorShownCount == 0){
                            errorShownCount++
                            layFrameLayout.post {
                                showGuide(holder.itemView)
                            }

                        }
                    }else{
                        layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                        errorAnimal.cancelAnimation()
                        errorAnimal.visibility = View.INVISIBLE
                    }
                }
            }else if(item.isSpace && item.isSelect == true){
                layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_default_none)
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                layFrameLayout.post {
                    selectAnimal.visibility = View.VISIBLE
                    selectAnimal.playAnimation()
                }
                tvIdiom.setTextColor(Color.parseColor("#482E0C"))
            }else{
                layFrameLayout.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                tvIdiom.setTextColor(Color.parseColor("#482E0C"))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
            }

        }else{
            var v = holder.itemView
            setVisibility(false,v)
        }

    }

}
