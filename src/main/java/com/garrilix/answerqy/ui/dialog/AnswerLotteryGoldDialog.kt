/*
 * Shows the prize won in an answer lottery as a centred popup, with the layout and contents chosen
 * by dataBean.jp_pos. The inflated layout is picked first, in getImplLayoutId. onCreate then loads
 * a feed ad unless ad-free mode is on, wires the close, submit and double buttons, and fills the
 * views for the prize type. Every view lookup uses a safe call, so an id missing from the chosen
 * layout is skipped rather than crashing. A click runs the matching callback and then always
 * dismisses.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AnswerLotteryResultBean
import unnamed.DensityUtil
import unnamed.SpHelper
import unnamed.ZeroArgFunction
import unnamed.dp

@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(context: Context, val dataBean: AnswerLotteryResultBean,
                              private val submitCallback:ZeroArgFunction<Unit>, private val cancelCallback:ZeroArgFunction<Unit>
                              , private val doubleCallback:ZeroArgFunction<Unit>) : BaseCenterPopupView(context),View.OnClickListener {
    override fun getImplLayoutId(): Int {
        // Positions 3 and 5 get the red layout; they are also the only branch in onCreate that
        // fills moneyTv, userRedTv and levelTxTv.
        return if (dataBean.jp_pos==3||dataBean.jp_pos==5){
            R.layout.dialog_answer_lottery_red
        }else{
            R.layout.dialog_answer_lottery_gold
        }
    }
    override fun getMaxWidth(): Int {
        // On a 1080px-wide screen at density 3, this gives 1080 - 120 = 960px.
        return DensityUtil.getScreenWidth(context)-40.dp
    }
    /**
     * The callback runs before dismiss, and even a click on an unlisted id dismisses the popup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                cancelCallback.invoke()
            }
            R.id.submitTv -> {
                submitCallback.invoke()
            }
            R.id.doubleTv -> {
                doubleCallback.invoke()
            }
            else->{}
        }
        dismiss()
    }
    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<View>(R.id.doubleTv)?.setOnClickListener(this)
//        是否显示双倍奖励
        findViewById<View>(R.id.doubleTv)?.visibility=if (dataBean.is_double()==1){View.VISIBLE}else { View.GONE}
        findViewById<View>(R.id.doubleLine)?.visibility=if (dataBean.is_double()==1){View.VISIBLE}else { View.GONE}
        when (dataBean.jp_pos) {
            1 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    text = "快速过关X10"
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    text = "每使用1次，系统会自动帮您填写正确答案"
                    visibility = View.VISIBLE
                }
                // The submit label depends on a stored guide flag that defaults to false when it
                // has never been saved.
                findViewById<TextView>(R.id.submitTv)?.text=if (SpHelper.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE",false)) "开心收下" else "立即使用"
                findViewById<TextView>(R.id.awardNumIv)?.visibility=View.GONE
            }
            2 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    text = "时间加速包"
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    text = "时间加速包可以加速系统能量恢复的时间哦"
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.submitTv)?.text="开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.visibility=View.GONE
            }
            3, 5 -> {
                // The prize text is HTML rendered in compact mode; a null or empty string leaves
                // the field blank.
                findViewById<TextView>(R.id.moneyTv)?.text= if (!dataBean.jp_data.jl_str.isNullOrEmpty()){ Html.fromHtml(dataBean.jp_data.jl_str,Html.FROM_HTML_MODE_COMPACT)} else ""
                findViewById<TextView>(R.id.userRedTv)?.text ="账户余额：${dataBean.jp_data.user_money}元"
                findViewById<TextView>(R.id.levelTxTv)?.apply {
                    if (dataBean.jp_data.withdraw_tips.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the
                        // views around it do not shift.
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text =dataBean.jp_data.withdraw_tips
                    }
                }
            }
            // Energy prizes hide the title and description and show the amount instead; with
            // energy 5 the label reads "+5".
            4, 6, 8 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.visibility = View.GONE
                findViewById<TextView>(R.id.awardDesTv)?.visibility = View.GONE
                findViewById<TextView>(R.id.submitTv)?.text="开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.apply {
                    visibility = View.VISIBLE
                    text="+${dataBean.energy}"
                }
            }
            7 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    text = "派对时间60S"
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    text = "派对时间内可不受能量限制，不限次闯关哦！"
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.submitTv)?.text="立即进入"
                findViewById<TextView>(R.id.awardNumIv)?.visibility=View.GONE
            }
            else -> { }
        }

    }

    /**
     * 广告加载
     */
    private fun loadAd(){
        // Ad-free mode skips the ad entirely, leaving the container as the layout defines it.
        if (AppConfig.mApp.isAdFree()){// 是否无广模式
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            // The dialog's context is cast to Activity here, so this popup must be created with an
            // Activity context whenever ads are on.
            FeedAdNativeSinglePresenter.getInstance(context as Activity).apply {
                setAdStyle(true, "抽奖赢道具奖励弹窗", "")
                showFeedAd(it, context as Activity)
            }
        }
    }

}
