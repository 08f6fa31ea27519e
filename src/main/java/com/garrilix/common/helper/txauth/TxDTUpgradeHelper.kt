package com.garrilix.common.helper.txauth

import androidx.fragment.app.FragmentActivity

import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.network.HttpClient

import unnamed.ToastUtils

/**
 * Withdraws a level-up reward. The host hears: 2, ask for the phone-state permission (then [start]); 3, the
 * one-click phone check is not available, open the SMS page (then [verify]); 1, the withdrawal's result.
 */
class TxDTUpgradeHelper(private val activity: FragmentActivity) {
    private val client = HttpClient()
    private var callback: (Int, Any?) -> Unit = { _, _ -> }
    private var upgradeBean: UserUpgradeBean? = null

    fun setCallback(callback: (Int, Any?) -> Unit) {
        this.callback = callback
    }

    fun setUpgradeBean(bean: UserUpgradeBean) {
        upgradeBean = bean
        callback(2, null)
    }

    fun start() {
        val auth = YiDunAuthUtil.getInstance()
        auth.initialize(activity)
        auth.callback = { token, accessCode ->
            if (token.isEmpty()) callback(3, null) else verifyPhone(token, accessCode)
        }
        auth.startLogin()
    }

    /** The SMS page has verified the number. */
    fun verify() = withdraw("")

    /** WeChat's auth code, for a withdrawal to WeChat. */
    fun bindWx(code: String) = withdraw(code)

    private fun verifyPhone(token: String, accessCode: String) {
        client.post("wallet/verifyPhone", Any::class.java, object : HttpClient.ResponseListener<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String?) = withdraw("")

            override fun onFailure(isNetworkError: Boolean, code: Int, msg: String?) = callback(3, null)
        }, "captcha_data", token, "validate", accessCode)
    }

    private fun withdraw(wxCode: String) {
        val bean = upgradeBean ?: return
        client.post("upgrade/withdraw", UserWithdrawResultBean::class.java, object : HttpClient.ResponseListener<UserWithdrawResultBean?> {
            override fun onSuccess(data: UserWithdrawResultBean?, code: Int, msg: String?) = callback(1, data)

            override fun onFailure(isNetworkError: Boolean, code: Int, msg: String?) = ToastUtils.show(msg)
        }, "money", bean.money.toString(), "wx_code", wxCode)
    }
}
