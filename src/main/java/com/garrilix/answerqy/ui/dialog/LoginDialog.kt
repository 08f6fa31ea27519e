/*
 * Shows a centered login popup offering WeChat and Alipay sign-in and reports each provider's
 * result back to the caller. onCreate registers the dialog on the default EventBus, binds the
 * layout to a LoginClickHandler and builds both helpers with the dialog as their callback. A
 * WeChat login sends an auth request tagged with the WECHAT_LOGIN code, waits for a matching
 * BindWXEvent to exchange the code, and ends in onBindSuccess or onBindFailed. An Alipay login
 * ends in onAlipayLoginSuccess or onAlipayLoginFailed.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogLoginBinding
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.BindWXEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DailyRewardManager
import unnamed.OnRewardListener
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper

/**
 * 描述　: 登录
 */
@SuppressLint("ViewConstructor")
class LoginDialog(
    private val mActivity: Activity,
    private val refreshListener: () -> Unit
) : CenterPopupView(mActivity), WechatBindCallback, OnRewardListener {

    /**
     * Stays null until onCreate binds popupImplView.
     */
    private var binding: DialogLoginBinding? = null

    /**
     * Both helpers are assigned in onCreate, so the click handlers depend on it having run.
     */
    private lateinit var wechatHelper: WechatBindHelper

    private lateinit var alipayHelper: DailyRewardManager

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(bindWXEvent: BindWXEvent?) {
        // Each callback here returns early once the host activity is destroyed, so no toast or
        // refresh runs against it.
        if (mActivity.isDestroyed) {
            return
        }
        // onCreate registers on EventBus before assigning the helper, so this keeps a delivery in
        // between from throwing.
        if (!::wechatHelper.isInitialized) {
            return
        }
        // The type is compared as a string because onWechatLoginClick tags its request with the
        // same code turned into a string. Events with an empty code or another type are ignored.
        if (bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code) && TextUtils.equals("" + AdEventCodes.WECHAT_LOGIN, bindWXEvent.type)) {
            wechatHelper.fetchWxAccessToken(bindWXEvent.code)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    inner class LoginClickHandler {
        fun onWechatLoginClick() {
            // The popup closes before the helper starts, so the outcome is shown only by the
            // toasts in the callbacks below.
            dismiss()
            wechatHelper.sendWxAuthRequest("" + AdEventCodes.WECHAT_LOGIN)
        }

        fun onAlipayLoginClick() {
            dismiss()
            alipayHelper.loginAlipay()
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    override fun onAlipayLoginSuccess() {
        if (mActivity.isDestroyed) {
            return
        }
        // Only the success paths run refreshListener, and it runs before the toast. Failure paths
        // only show a toast.
        refreshListener()
        ToastHelper.show("支付宝登录成功")
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.handler = LoginClickHandler()

        wechatHelper = WechatBindHelper(mActivity, this)
        alipayHelper = DailyRewardManager(mActivity, this)
    }

    override fun onAlipayLoginFailed(errorMessage: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.show("支付宝登录失败")
    }

    override fun onBindFailed(errorMessage: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.show("微信登录失败")
    }

    override fun onBindSuccess(bindWechatBean: WechatBean) {
        if (mActivity.isDestroyed) {
            return
        }
        refreshListener()
        ToastHelper.show("微信登录成功")
    }
}
