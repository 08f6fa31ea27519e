/*
 * Shows a centered popup where the user enters a phone number and an SMS code, validates both and
 * starts a login through `AnswerHomeViewModel`. The get-code button asks the view model to send a
 * code and, while it waits, swaps itself for a label reading 获取中. When `sendCodeResult` arrives
 * non-null, a 60-second `CountDownTimer` writes the remaining seconds into that label, then
 * restores the button when it finishes. The timer is cancelled before each restart and when the
 * popup is destroyed.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickGuard
import unnamed.PhoneValidator
import unnamed.SecurityHelper

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel,
) : BaseCenterPopupView(mActivity) {

    private var binding: DialogSecurityVerificationBinding? = null
    /**
     * The `Activity` is kept separately because `SecurityHelper.showVerification` is given an
     * activity rather than the base popup's context.
     */
    private val activity = mActivity
    private val viewModel = mVm

    private var countDownTimer: CountDownTimer? = null

    private fun observeSendCode() {
        viewModel.sendCodeResult.observe(this, Observer {
            // A null result counts as a failed send, so the label is hidden and the get-code
            // button comes back for another try.
            if (it != null) {
                ToastHelper.show("获取成功")
                startCountDown()
            } else {
                binding?.let {
                    it.stvGetCode.visible()
                    it.tvCountDownNum.gone()
                }
            }
        })
    }

    /**
     * 倒计时60s,一次1s
     */
    private fun startCountDown() {
        // Cancelling first keeps a second successful send from running two timers that both write
        // to the label.
        cancelTimer()
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.let {
                    // Integer division drops the remainder, so a value of 59500 ms shows as 59S.
                    val time = millisUntilFinished / 1000
                    it.tvCountDownNum?.text = "$time" + "S"
                }
            }

            override fun onFinish() {
                // When the timer finishes, the label is hidden and the get-code button is shown
                // again.
                cancelTimer()
                binding?.let {
                    it.tvCountDownNum.gone()
                    it.stvGetCode.visible()
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * 取消计时器
     */
    private fun cancelTimer() {
        // The timer reference is kept after cancelling, and `startCountDown` replaces it with a
        // new timer.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    inner class SecurityClickHandler {

        fun onCloseClick() {
            dismiss()
        }

        fun onGetCodeClick() {
            // The click returns early whenever `ClickGuard` rejects it.
            if (!ClickGuard.allowClickAfter1s()) return
            // A phone number that is empty or fails `PhoneValidator` only shows a toast, and no
            // request is sent.
            if (TextUtils.isEmpty(viewModel.phone.value) ||
                !PhoneValidator.isValid(viewModel.phone.value ?: "")) {
                ToastHelper.show("手机号不正确")
            } else {
                binding?.let {
                    // The countdown label doubles as a progress text while the request is pending.
                    it.tvCountDownNum.text = "获取中"
                    it.tvCountDownNum.visible()
                    it.stvGetCode.gone()
                }
                viewModel.sendCode(viewModel.phone.value ?: "")
            }
        }

        fun onConfirmClick() {
            if (!ClickGuard.allowClickAfter1s()) return
            if (TextUtils.isEmpty(viewModel.phone.value) ||
                !PhoneValidator.isValid(viewModel.phone.value ?: "")) {
                ToastHelper.show("手机号不正确")
            } else {
                // A code is required only after the phone number passes, so a bad phone number is
                // reported first.
                if (TextUtils.isEmpty(viewModel.code.value)) {
                    ToastHelper.show("短信验证码不能为空")
                } else {
                    // `SecurityHelper.showVerification` runs with the activity before `login` is
                    // called with the phone number and code.
                    SecurityHelper.showVerification(activity)
                    viewModel.login(viewModel.phone.value ?: "",
                        viewModel.code.value ?: ""
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled so its callbacks stop touching the binding once the popup is
        // destroyed.
        cancelTimer()
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        observeSendCode()
        // Observation starts before the binding exists. Any result handled before this line finds
        // a null binding and only shows its toast and starts the timer.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = SecurityClickHandler()
            vm = viewModel
        }
    }
}
