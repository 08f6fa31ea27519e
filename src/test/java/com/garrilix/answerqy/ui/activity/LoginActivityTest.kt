/*
 * Robolectric tests of the login page against the test backend. One test ticks the agreement box,
 * opens the agreement link and signs in with WeChat; the other signs in with Alipay on a device
 * without the box. Taps go through tap, which idles the main looper and settles before tapping.
 * Results are checked on screen, through toasts, and in the backend's recorded state.
 */
package com.garrilix.answerqy.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.garrilix.answerqy.R
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.web.WebActivity
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import com.garrilix.common.bean.AppConfigBean
import unnamed.AppConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {

    // the click guard drops a tap within a second of the last one
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.settle(1100)
        Screens.tap(view)
    }

    @Test
    fun theLoginPageOpensItsAgreementAndSignsInWithWechatOnceItIsAccepted() {
        val server = Backend.start()
        // With this manufacturer the page shows the agreement box and refuses to sign in until the
        // box is ticked; the Alipay test leaves the manufacturer unset.
        ShadowBuild.setManufacturer("Xiaomi")
        // a fresh start: no config loaded yet (none left from an earlier test's run)
        AppConfig.config = AppConfigBean()
        // as ARouter starts "/b_answer_qy/LoginActivity" from the splash for a new user
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        assertEquals("0.00元", login.findViewById<TextView>(R.id.tv_money).text.toString())

        val protocol = login.findViewById<TextView>(R.id.tv_protocol)
        (protocol.text as Spanned).getSpans(0, protocol.length(), ClickableSpan::class.java)[0].onClick(protocol)
        val page = shadowOf(login).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://app.example/xieyi/sdyonghu/index.html?id=17", page.getStringExtra("Url"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val wechat = login.findViewById<View>(R.id.scl_wechat_login)
        assertTrue(wechat.isShown)
        tap(wechat)
        // The first WeChat tap, made with the box still unticked, only shows the prompt toast.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        Screens.tap(login.findViewById(R.id.cb_agreement))
        tap(wechat)
        // Delivers WeChat's auth answer tagged with the login event's bind type. The page then
        // signs in, shows the success toast, and the backend records the bind.
        Screens.wechatAnswers("wechat_sdk_bind_" + AdEventCodes.EVENT_WECHAT_LOGIN)
        Screens.waitFor(10000) { ShadowToast.getTextOfLatestToast() == "微信登录成功" }
        assertTrue(server.isWechatBound)
        // Each check idles the main looper by 100 ms, so the page's delayed finish after a login
        // gets to run.
        Screens.waitFor(5000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); login.isFinishing }
        controller.destroy()
    }

    @Test
    fun alipaySignInBindsTheAccountWithTheCodeItHandsOver() {
        val server = Backend.start()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        // not a Xiaomi or Huawei phone: no agreement box is shown or asked for
        tap(login.findViewById(R.id.dctv_alipay_login))
        Screens.waitFor(10000) { ShadowToast.getTextOfLatestToast() == "支付宝登录成功" }
        assertTrue(server.isAlipayBound)
        controller.destroy()
    }
}
