/*
 * Asks the user to confirm leaving party time, as a centred popup with a feed ad. The title comes
 * from type: 1 selects one message and any other value, including the default 0, selects the
 * other. Both the close and submit buttons call submitCallback, and only the cancel button calls
 * cancelCallback. Every click then dismisses the popup.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import unnamed.ZeroArgFunction

@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(context: Context,
                                  val type:Int=0,
                                  private val cancelCallback:ZeroArgFunction<Unit>,
                                  private val submitCallback:ZeroArgFunction<Unit>) :
        BaseCenterPopupView(context), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_lottery_retain_pd
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv->{
                submitCallback.invoke()
            }
            // Closing is handled the same way as submitting, not as cancelling.
            R.id.closeIv->{
                submitCallback.invoke()
            }
            R.id.cancelIv->{
                cancelCallback.invoke()
            }
        }
        dismiss()
    }
    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.titleTv)?.text=if (type==1) "派对时间还未结束噢！" else "此时关闭将会视为放弃\n派对时间哦！"
    }
    /**
     * The same ad flow as the gold prize popup, under this popup's own ad label; it also requires
     * an Activity context.
     */
    private fun loadAd(){
        if (AppConfig.mApp.isAdFree()){// 是否无广模式
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            FeedAdNativeSinglePresenter.getInstance(context as Activity).apply {
                setAdStyle(true, "抽奖赢道具奖励派对退出挽留弹窗", "")
                showFeedAd(it, context as Activity)
            }
        }
    }
}
