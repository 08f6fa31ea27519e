/*
 * Centre popup that fills the shared confirm layout with the calendar-reminder question in
 * onCreate; cancel only dismisses, so the caller hears nothing unless the user confirms.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answerqy.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks before the sign-in calendar reminder is turned off; confirm runs [onConfirm] and closes.
 */
@SuppressLint("ViewConstructor")
class CloseCalendarConfirmDialog(activity: Activity, private val onConfirm: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvConfirmTitle).text = "关闭提醒后可能会错过签到奖励，确定关闭吗？"
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Dismissing before the callback means anything onConfirm shows appears while this
            // popup is already closing.
            dismiss()
            onConfirm()
        }
    }
}
