/*
 * A centred popup with two buttons: homeBtnIv runs the callback and then dismisses the popup, and
 * closeIv only dismisses it.
 */
package com.garrilix.tool_cyllk.dialog

import android.content.Context
import android.view.View
import com.garrilix.tool_cyllk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ZeroArgFunction

class ToolAnswerLiveDialog(
    context: Context,
    private val callback:ZeroArgFunction<Unit>
):CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tool_answer_live
    }

    override fun onCreate() {
        findViewById<View>(R.id.homeBtnIv).setOnClickListener{
            callback.invoke()
            dismiss()
        }
        findViewById<View>(R.id.closeIv).setOnClickListener{
            dismiss()
        }
    }

}
