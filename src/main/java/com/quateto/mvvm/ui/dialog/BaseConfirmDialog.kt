/*
 * Shows a confirm popup by having show() build and display a separate XPopup confirm dialog from
 * the title and content fields, rather than this view itself. Confirming runs confirmCallback only
 * when it has been assigned.
 */
package com.quateto.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ConfirmListener
import unnamed.ZeroArgFunction

@SuppressLint("ViewConstructor")
class BaseConfirmDialog protected constructor(context: Context) :
    CenterPopupView(context) {
    private var title: String? = null
    private var content: String? = null
    private lateinit var confirmCallback: ZeroArgFunction<Unit>

    override fun show(): BasePopupView {
        val popupView = XPopup.Builder(context).asConfirm(title, content, object : ConfirmListener {
            override fun onConfirm() {
                // Does nothing if confirmCallback was never assigned before the user confirms.
                if (::confirmCallback.isInitialized) confirmCallback.invoke()
            }
        })
        popupView.show()
        // Callers get the XPopup-built view, so dismissing that view is what closes the dialog.
        return popupView
    }
}
