/*
 * Anchored XPopup that only supplies the idiom tips layout, adding no behaviour of its own.
 */
package com.garrilix.tool_cyllk.dialog

import android.content.Context
import com.garrilix.tool_cyllk.R
import com.lxj.xpopup.core.AttachPopupView

class ToolIdiomPopDialog(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.tool_pop_idiom_tips
}
