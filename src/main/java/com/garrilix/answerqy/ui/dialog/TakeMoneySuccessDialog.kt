/*
 * Centre popup showing an amount with two buttons; both dismiss first and then report through the
 * one Boolean listener.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView

import com.garrilix.answerqy.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 升级奖励: the reward money of a level-up; "立即提现" answers true, close answers false.
 */
@SuppressLint("ViewConstructor")
class TakeMoneySuccessDialog(activity: Activity, private val money: String, private val listener: (Boolean) -> Unit) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_take_money_success

    override fun onCreate() {
        super.onCreate()
        // The text is used as given with 元 appended, so "1.5" shows as "1.5元"; nothing is
        // formatted or checked.
        popupImplView.findViewById<TextView>(R.id.moneyTv).text = "${money}元"
        // Views come from popupImplView, the view holding this popup's own layout.
        popupImplView.findViewById<TextView>(R.id.takeBtnTv).setOnClickListener {
            dismiss()
            listener(true)
        }
        popupImplView.findViewById<TextView>(R.id.closeTv).setOnClickListener {
            dismiss()
            listener(false)
        }
    }
}
