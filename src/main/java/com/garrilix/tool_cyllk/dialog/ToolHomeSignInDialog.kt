/*
 * Shows a centred popup for the daily sign-in. onCreate picks the entry flagged as today to style
 * the button. It splits the list into a four-item top grid and a three-item bottom grid, then
 * binds the click handler. Pressing sign in dismisses the popup and, when today's entry still
 * allows it, asks the view model to sign in for that day.
 */
package com.garrilix.tool_cyllk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.ToolHomeSignInBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolHomeSignInAdapter
import com.garrilix.tool_cyllk.databinding.DialogToolHomeSignInBinding
import com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ClickGuard

/**
 * 功能描述：签到弹窗
 */
@SuppressLint("ViewConstructor")
class ToolHomeSignInDialog(private val activity: Activity, mVm: ToolMainViewModel, private val dailyGoldList: List<ToolHomeSignInBean.ToolDailyGold>?) :
    CenterPopupView(activity) {

    private var binding: DialogToolHomeSignInBinding? = null
    private var topAdapter: ToolHomeSignInAdapter? = null
    private var bottomAdapter: ToolHomeSignInAdapter? = null
    private val viewModel: ToolMainViewModel = mVm

    /**
     * Holds the entries with today == 1. It starts empty and is replaced in onCreate, becoming
     * null when dailyGoldList is null, so the click handler sees the filtered result.
     */
    private var signInList: List<ToolHomeSignInBean.ToolDailyGold>? = emptyList()

    override fun getImplLayoutId(): Int = R.layout.dialog_tool_home_sign_in

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        signInList = dailyGoldList?.filter { it.today == 1 }
        if (signInList != null && signInList!!.isNotEmpty()) {
            // Only the first today entry is used; an is_signed of 1 selects the sign-in text, the
            // active background and the brown stroke, while any other value selects the
            // come-tomorrow text and grey styling.
            val signInBean = signInList!![0]
            binding?.signInButton?.apply {

                text =
                    signInBean.is_signed.let { if (it == 1) context.getString(R.string.immediately_sign_in) else context.getString(R.string.tomorrow_come) }
                setBackgroundResource(signInBean.is_signed.let { if (it == 1) R.mipmap.bg_signin_btn else R.mipmap.bg_btn_signin_gray })
                setStrokeColor(activity.getColor(signInBean.is_signed.let { if (it == 1) R.color.color_AA6929 else R.color.color_838080 }))
            }
        }
        // A size above 3 means at least four entries, so subList(0, 4) stays in range; for
        // example, five entries fill only the top grid with entries 0 to 3 and leave bottomAdapter
        // null.
        if ((dailyGoldList?.size ?: 0) > 3) {
            topAdapter = ToolHomeSignInAdapter(context, dailyGoldList?.subList(0, 4))
        }
        // Entries 4 to 6 go to the bottom grid only when at least seven exist; entries past the
        // seventh are not shown.
        if ((dailyGoldList?.size ?: 0) >= 7) {
            bottomAdapter = ToolHomeSignInAdapter(context, dailyGoldList?.subList(4, 7))
        }
        binding?.apply {
            // Either adapter may still be null here, which leaves that grid without items.
            gvListOne.adapter = this@ToolHomeSignInDialog.topAdapter
            gvListTwo.adapter = bottomAdapter
            setDialogHandler(SignInHandler())
        }
    }

    private fun requestSignIn() {
        if (signInList.isNullOrEmpty()) {
            return
        }
        // Sends the day of the first today entry, turned into a string, to the view model.
        viewModel.requestToolSignIn("${signInList?.get(0)?.day}")
    }

    inner class SignInHandler {
        fun onCloseClick() {
            // When ClickGuard.canEnableClick returns false the click is dropped.
            if (!ClickGuard.canEnableClick())
                return
            dismiss()
        }

        fun onSignInClick() {
            if (!ClickGuard.canEnableClick())
                return
            // The popup closes before the checks, so it closes even when nothing is requested; an
            // is_signed of 0 shows the already-signed toast instead of calling requestSignIn.
            dismiss()
            if (signInList.isNullOrEmpty()) return
            if (signInList?.get(0)?.is_signed == 0) {
                ToastHelper.show("今日已签到，请明日再来~")
                return
            }
            requestSignIn()
        }
    }
}
