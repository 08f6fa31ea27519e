/*
 * Shows a centered popup confirming a finished withdrawal. show() builds the popup shifted down by
 * the status-bar height and displays it. onCreate binds the layout, requests a feed ad below the
 * content, and styles the channel header, the message and the action image from payChannel and
 * tipType. The amount appears twice: inside the HTML message and in tvAmount, where
 * styleAmountText gives each character except '.' its own rounded badge. Both buttons in
 * WithdrawClickListener dismiss the popup first and then pass a Boolean to closeListener, which is
 * true only for tipType 0 when ChannelChecker.isChannelAllowed returns false.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.text.RoundedBadgeSpan
import com.lxj.xpopup.core.BasePopupView

import unnamed.ChannelChecker
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.createPopupBuilder

/**
 * 弹窗中提现成功
 * @param mActivity 上下文
 * @param amount 提现金额
 * @param tipType 提示类型，决定操作按钮的图片
 * @param payChannel 支付渠道，1为微信，其他为支付宝
 * @param closeListener 弹窗关闭回调
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog (private val mActivity: Activity, private var amount: String?, private val tipType:Int,private val payChannel:Int,private val closeListener: (Boolean) -> Unit) : BaseCenterPopup(mActivity) {
    companion object{
        fun show(
            mActivity: Activity,
            amount:String?,
            tipType:Int,
            payChannel:Int,
            closeListener: (Boolean) -> Unit,
        ) {
            val builder = createPopupBuilder(mActivity)
            builder.offsetY(DensityUtil.getStatusBarHeight(mActivity))
            // closeListener is passed as the constructor's trailing lambda, so the caller's
            // listener gets exactly the Boolean the click handlers produce.
            val popupView: BasePopupView = WithdrawSuccessDialog(mActivity,amount,tipType,payChannel) { closeListener(it) }
            builder.asCustom(popupView)
            popupView.show()
            atferShow(popupView)
        }

        fun atferShow(view: BasePopupView){

        }
    }

    /**
     * This stays null until onCreate binds the view, and every later access uses ?. so nothing is
     * drawn if the bind yields null.
     */
    private var binding: DialogWithdrawSuccessBinding ?= null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // This must run before the message and styleAmountText read amount. For example, "0"
        // becomes "0.00", which gets three badges, while any other value, such as "1", is shown
        // unchanged.
        if (TextUtils.equals(amount,"0")) {
            amount = "0.00"
        }
        showFeedAd(binding?.adContainer,BottomADParam(true, "答题首页支付宝提现成功弹窗底部", ""))
        binding?.let {
            it.clickListener = WithdrawClickListener()
            // Only 1 selects the WeChat styling, and every other value, including 0 or negative
            // ones, takes the Alipay branch.
            if (payChannel != 1) {
                it.bgChannel.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                it.tvChannel.text = "支付宝提现"
                it.tvChannel.setTextColor(it.tvChannel.context.getColor(R.color.color_1A8EFB))
                it.ivChannel.setImageResource(R.drawable.icon_withdraw_alipay)
            }else {
                it.bgChannel.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                it.tvChannel.text = "微信提现"
                it.tvChannel.setTextColor(it.tvChannel.context.getColor(R.color.color_2FC422))
                it.ivChannel.setImageResource(R.drawable.icon_withdraw_wechat)
            }
            // The amount is inserted into the HTML as it is, so a null amount shows as the literal
            // text null here.
            it.tvMoneyTip.text = Html.fromHtml("恭喜成功提现<font color='#FEDC32'>${amount}元</font>", Html.FROM_HTML_MODE_LEGACY)
            it.ivAction.setImageResource(
                when (tipType) {
                    1 -> R.drawable.btn_tomorrow_take
                    2 -> R.drawable.btn_take_more
                    3 -> R.mipmap.btn_continue_upgrade
                    4 -> R.mipmap.btn_continue_earn
                    else -> R.drawable.btn_alert_tomorrow
                }
            )
        }
        styleAmountText()
    }

    inner class WithdrawClickListener{
        fun onConfirm(){
            dismiss()
            if (tipType == 0 && !ChannelChecker.isChannelAllowed(mActivity)) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }
        }

        fun onCancel(){
            dismiss()
            closeListener.invoke(false)
        }
    }

    /**
     * This works on a SpannableString made from amount, with null treated as empty so no spans are
     * set. For example, "12.50" has length 5 and gets badges at indices 0, 1, 3 and 4, while the
     * dot at index 2 stays plain. The badge colour is green for payChannel 1 and blue otherwise,
     * following the same split as the header.
     */
    private fun styleAmountText() {
        val spannable = SpannableString(amount ?: "")
        val length = spannable.length
        val bgColor = context.getColor(if (payChannel == 1) R.color.color_22AC1A else R.color.color_0077E6)
        val width = DensityUtils.dp(24)
        val height = DensityUtils.dp(4)
        val radius = DensityUtils.dp(3)
        for (index in 0 until length) {
            val ch = spannable[index]
            if (ch != '.') {
                // Each span covers exactly one character, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at its edges out of the badge.
                spannable.setSpan(
                    RoundedBadgeSpan(bgColor, radius.toFloat(), contentWidth = width.toFloat()),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding?.tvAmount?.text = spannable
    }
}
