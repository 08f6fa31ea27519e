/*
 * Wraps a quick-login client as a lazily created singleton. initAndPrefetch configures the UI and
 * prefetches the phone number, and loginOnePass requests a token only after that prefetch has
 * succeeded. Results go to one LoginResultListener set through setListener, and every failure path
 * reports onFailure with two empty strings. The prefetchDone flag links the prefetch callback to
 * loginOnePass, so calling it before a successful prefetch closes the login screen and fails at
 * once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * 网易云盾一键登录的轻量管理器，抽象初始化、预取号与触发逻辑。
 */
class QuickLoginManager private constructor() {

    private val tag = QuickLoginManager::class.java.simpleName
    /**
     * Set only by a successful prefetch and never reset.
     */
    private var prefetchDone = false
    private var quickLogin: QuickLogin? = null
    private var listener: LoginResultListener? = null

    companion object {
        // 首次访问时创建单例
        private var INSTANCE: QuickLoginManager? = null
            get() {
                if (field == null) {
                    field = QuickLoginManager()
                }
                return field
            }

        /**
         * Synchronized on the companion, so concurrent first calls create just one instance
         * through the INSTANCE getter.
         */
        @Synchronized
        fun getInstance(): QuickLoginManager {
            return INSTANCE!!
        }
    }

    fun setListener(listener: LoginResultListener) {
        this.listener = listener
    }

    fun initAndPrefetch(activity: Activity, autoTrigger: Boolean) {
        // If getInstance returns null, quickLogin stays null and every later safe call on it is
        // skipped.
        quickLogin = QuickLogin.getInstance(activity, AppKeys.quickLoginKey)?.apply {
            setUnifyUiConfig(LoginUiConfigFactory.buildUiConfig(activity, object : LoginUiHelper.CustomViewListener {
                // Tapping the extra custom view closes the login screen and reports failure.
                override fun onClick(context: Context?, view: View?) {
                    quickLogin?.quitActivity()
                    notifyLoginFailed(activity)
                }
            }))
        }
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Logger2.log(tag, "预取号成功")
                prefetchDone = true
                // With autoTrigger set, the token request follows a successful prefetch at once.
                if (autoTrigger) {
                    loginOnePass(activity)
                }
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger2.log(tag, "预取号失败")
                if (autoTrigger) {
                    notifyLoginFailed(activity)
                }
            }
        })
    }

    fun loginOnePass(activity: Activity) {
        if (prefetchDone) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    Logger2.log(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    listener?.onSuccess(YDToken, accessCode)
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    Logger2.log(tag, "onGetTokenError msg==$msg")
                    quickLogin?.quitActivity()
                    notifyLoginFailed(activity)
                }

                override fun onCancelGetToken() {}
            })
        } else {
            quickLogin?.quitActivity()
            notifyLoginFailed(activity)
        }
    }

    private fun notifyLoginFailed(activity: Activity) {
        listener?.onFailure("", "")
    }
}
