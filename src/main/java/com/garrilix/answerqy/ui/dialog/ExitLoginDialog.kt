/*
 * Logout confirmation on the shared confirm layout, told apart from other users of that layout
 * only by the title set in onCreate; the companion builds and shows it in one call.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answerqy.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 退出登录确认: confirm runs [onConfirm]; the popup stays until its opener dismisses it.
 */
@SuppressLint("ViewConstructor")
class ExitLoginDialog(activity: Activity, private val onConfirm: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvConfirmTitle).text = "确定要退出登录吗？"
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        // No dismiss here, so each further tap while the popup is open calls onConfirm again.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirm() }
    }

    companion object {
        /**
         * Lets Java code call ExitLoginDialog.showDialog without going through Companion.
         */
        @JvmStatic
        fun showDialog(activity: Activity, onConfirm: () -> Unit): BasePopupView =
            XPopup.Builder(activity).asCustom(ExitLoginDialog(activity, onConfirm)).show()
    }
}
