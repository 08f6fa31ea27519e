/*
 * Builds a captcha configuration for the activity and starts validation right away. The listener
 * only writes the validate result and any error to the log, while ready and close do nothing. As a
 * result, the caller is told nothing of the outcome.
 */
package unnamed

import android.app.Activity
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/**
 * Shows the Yidun captcha in front of a sign-in; its outcome is only logged, the server checks the sign-in itself.
 */
object SecurityHelper {
    private const val TAG = "SecurityHelper"

    @JvmStatic
    fun showVerification(activity: Activity) {
        // A new configuration, tied to the given activity, is built on every call.
        val config = CaptchaConfiguration.Builder()
            .captchaId(AppKeys.appId)
            .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(object : CaptchaListener {
                override fun onReady() {}

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    Logger2.log(TAG, "validate $result")
                }

                override fun onError(code: Int, msg: String?) {
                    Logger2.log(TAG, "error $code $msg")
                }

                override fun onClose(closeType: Captcha.CloseType?) {}
            })
            .timeout(10000)
            .build(activity)
        // Validation starts only after the shared Captcha instance is initialised with this
        // configuration.
        Captcha.getInstance().init(config).validate()
    }
}
