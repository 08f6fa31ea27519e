/*
 * Wraps a quick-login SDK client in a lazily created singleton. initialize installs the dialog
 * config and starts prefetching the phone number, and startLogin later requests a token only if
 * that prefetch reported success. Results go to the single callback property: a (token,
 * accessCode) pair on success, or two empty strings on an error, on a click of the custom button,
 * or when no prefetch succeeded. A cancel reports nothing.
 */
package com.garrilix.common.helper.txauth

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import unnamed.AppKeys
import unnamed.Logger2

class YiDunAuthUtil private constructor(){

    private val tag = YiDunAuthUtil::class.java.simpleName

    private var quickLogin: QuickLogin? = null
    /**
     * Set true only from the prefetch success listener. startLogin reads it to choose between
     * requesting a token and failing at once.
     */
    private var prefetchSucceeded = false
    /**
     * Callers assign this before startLogin. The default ignores every result.
     */
    var callback: (String, String) -> Unit = { _, _ -> }

    fun initialize(activity: Activity) {
        quickLogin = QuickLogin.getInstance(activity, AppKeys.appId)
        quickLogin?.setUnifyUiConfig(
            LoginDialogConfigFactory.buildConfig(
                activity,
                object : LoginUiHelper.CustomViewListener {
                    // Handles the custom text button in the dialog by closing the login screen and
                    // reporting empty strings.
                    override fun onClick(context: Context?, view: View?) {
                        quickLogin?.quitActivity();
                        callback("","")
                    }
                })
        )
        // Completes through the listener, so a startLogin call made before success arrives takes
        // the immediate failure branch.
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(ydToken: String, msg: String) {
                Logger2.log(tag,"预取号失败")
                Log.d("一键登录预取号失败", "$ydToken  $msg")
            }

            override fun onGetMobileNumberSuccess(ydToken: String, mobileNumber: String) {
                Logger2.log(tag,"预取号成功")
                Log.d("一键登录预取号成功", "$ydToken  $mobileNumber")
                prefetchSucceeded = true
            }
        });
    }

    fun startLogin() {
        if (prefetchSucceeded) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                // A cancel neither closes the login screen nor invokes callback.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }

                override fun onGetTokenError(ydToken: String, msg: String) {
                    Logger2.log(tag, "onGetTokenError YDToken==$ydToken,msg==$msg")
                    Log.d("一键登录失败", "$ydToken  $msg")
                    quickLogin?.quitActivity()
                    callback("","")
                }

                override fun onGetTokenSuccess(ydToken: String, accessCode: String) {
                    Logger2.log(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // A success report still counts as failure if either value is empty.
                    if (!TextUtils.isEmpty(ydToken) && !TextUtils.isEmpty(accessCode)) {
                        callback(ydToken, accessCode)
                        return
                    }
                    callback("","")
                }
            })
        } else {
            // This branch is also taken when initialize never ran. quickLogin is then null, so
            // quitActivity is skipped, but callback still fires with empty strings.
            quickLogin?.quitActivity()
            callback("","")
        }
    }

    companion object {

        /**
         * The getter creates the instance on first read, so the !! in getInstance cannot throw.
         */
        private var cachedInstance: YiDunAuthUtil? = null
            get() {
                if (field == null) {
                    field = YiDunAuthUtil()
                }
                return field
            }

        /**
         * The lock is the companion object, and this is the only reader of cachedInstance, so
         * concurrent first calls create a single instance.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            return cachedInstance!!
        }
    }
}
