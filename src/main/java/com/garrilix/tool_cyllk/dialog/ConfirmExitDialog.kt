/*
 * A centred confirm-exit popup. onCreate binds the inflated layout and gives it a handler: cancel
 * only dismisses the popup, and confirm dismisses it and then runs the supplied callback.
 */
package com.garrilix.tool_cyllk.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.DialogConfirmExitBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ZeroArgFunction

@SuppressLint("ViewConstructor")
class ConfirmExitDialog(
    mContext: Context,
    private val confirmListener: ZeroArgFunction<Unit>
) : CenterPopupView(mContext) {
    private var binding: DialogConfirmExitBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_exit
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setHandler(ConfirmHandler())
    }

    inner class ConfirmHandler{
        fun cancel(){
            dismiss()
        }

        fun confirm(){
            dismiss()
            confirmListener.invoke()
        }
    }

}
