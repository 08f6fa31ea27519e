/*
 * Presents the challenge-success dialog. Construction stores the title, content and confirm
 * callback, and show() passes them to XPopup's asConfirm with the dialog_challenge_success layout.
 * Confirming dismisses this view first and then runs the callback.
 */
package com.quateto.mvvm.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.juying.cyllk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ConfirmListener
import unnamed.ZeroArgFunction

/**
 * 挑战成功弹窗
 */
@SuppressLint("ViewConstructor")
class ToolStartChallengeSuccessDialog(
    context: FragmentActivity, title: String, content: String,
    confirmCallback: ZeroArgFunction<Unit>
) :
    CenterPopupView(context) {
    private val title: String = title
    private val content: String
    private val confirmCallback: ZeroArgFunction<Unit>
    init {
        this.content = content
        this.confirmCallback = confirmCallback
    }

    override fun show(): BasePopupView {
        // The empty strings fill the cancel and confirm button-text slots of asConfirm, and null
        // and false fill its cancel-listener and hide-cancel arguments.
        val popupView = XPopup.Builder(context).asConfirm(title, content, "", "", object : ConfirmListener {
            override fun onConfirm() {
                dismiss()
                confirmCallback.invoke()
            }
        }, null, false, R.layout.dialog_challenge_success)
        popupView.show()
        return popupView
    }
}
