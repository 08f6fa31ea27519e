/*
 * Robolectric tests of the answer home's popups, each shown on a bare FragmentActivity against the
 * test backend. They cover claiming a finished task, the ranking, both settings dialogs, WeChat
 * sign-in followed by the daily sign-in payout, and SMS sign-in. Taps that the click guard could
 * drop come after a second of idle main looper and a settle. Results are read from views, toasts,
 * started intents and the callbacks each popup was built with.
 */
package com.garrilix.answerqy.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answerqy.R
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.ad.msdk.MSdkAdManager
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnswerHomeDialogsTest {

    @Test
    fun aDoneTaskIsClaimedFromTheTaskListAndTheListCloses() {
        Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = AnswerHomeViewModel()
        var signed = false
        // The task flow runs only after a sign-in has succeeded; its success callback flips
        // signed, which the wait polls.
        ToolRequestManager.create(vm).signIn("1", "1", ResultCallbacks({ signed = true }, {}))
        Screens.waitFor(10000) { signed }
        // the levels task: three levels passed
        for (level in 1..3) Backend.post("qy/answer", "questions_num=$level")
        var allTaken: Boolean? = null
        // The second callback receives a Boolean after a claim; it is recorded in allTaken and
        // expected to be true for this claim.
        val dialog = GameTaskDialog(activity, vm, {}, { allTaken = it }, {}, {}, {})
        XPopup.Builder(activity).asCustom(dialog).show()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 4 is the fifth row, the levels task. Waiting until its holder exists means the
        // list has loaded from the server.
        Screens.waitFor(10000) { list.findViewHolderForAdapterPosition(4) != null }
        Screens.settle(1100)
        // stv_btn is the row's claim button. The claim's toast carries the same 0.15 that the view
        // model test reads from the claim's result.
        Screens.tap(list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById(R.id.stv_btn))
        Screens.waitFor(10000) { allTaken != null }
        assertEquals(true, allTaken)
        assertEquals("恭喜您领了0.15元", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRankingShowsTheServersTopThree() {
        Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RankDialog(activity, AnswerHomeViewModel())
        XPopup.Builder(activity).asCustom(dialog).show()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_rank)
        Screens.waitFor(10000) { (rows.adapter?.itemCount ?: 0) > 0 }
        // Expects exactly three rows, with first_view showing the first-place name as the server
        // sent it.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals("书香门第", dialog.findViewById<View>(R.id.first_view).findViewById<TextView>(R.id.tv_rank_name).text.toString())
    }

    @Test
    fun theSettingsDialogsSwitchTheSoundAndOpenTheirPages() {
        val server = Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the classic home's settings
        SpHelper.putBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        AppSetDialog.newInstance().showDialog(activity.supportFragmentManager, "0", "AppSetDialog")
        Screens.settle(300)
        val old = activity.supportFragmentManager.fragments.filterIsInstance<AppSetDialog>().single().requireView()
        Screens.tap(old.findViewById(R.id.audio_switch))
        assertEquals("声音：关", old.findViewById<TextView>(R.id.audio_switch).text.toString())
        // The default passed is true, so false here can only come from the stored value.
        assertFalse(SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        Screens.tap(old.findViewById(R.id.privacy))
        // The privacy row starts a page whose Url extra is the privacy address.
        assertEquals("https://docs.example/xieyi/yinsi/index.html?id=17", shadowOf(activity).nextStartedActivity.getStringExtra("Url"))

        // the newer settings popup lists the server's rows
        val dialog = NewSetupDialog(activity, AnswerHomeViewModel()) {}
        XPopup.Builder(activity).asCustom(dialog).show()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for position 3 means at least four rows came from the server. Row 0 must be the
        // feedback row, opened with the server's feedback page and its title.
        Screens.waitFor(10000) { rows.findViewHolderForAdapterPosition(3) != null }
        Screens.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(server.baseUrl() + "pages/feedback", feedback.getStringExtra("Url"))
        assertEquals("客服反馈", feedback.getStringExtra("Title"))
    }

    @Test
    fun theLoginPopupSignsInWithWechatAndTheSignInPopupPaysTodayAfterTheRewardAd() {
        MSdkAdManager.init(RuntimeEnvironment.getApplication(), false)
        val server = Backend.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var refreshed = false
        val login = LoginDialog(activity) { refreshed = true }
        XPopup.Builder(activity).asCustom(login).show()
        Screens.settle(300)
        Screens.tap(login.findViewById(R.id.tv_wechat_login))
        // The popup closes on the tap itself, before WeChat's answer arrives; the refresh callback
        // runs once the sign-in completes.
        assertFalse(login.isShow)
        // The popup's answer uses WECHAT_LOGIN, a different event code from the login page's
        // EVENT_WECHAT_LOGIN.
        Screens.wechatAnswers("wechat_sdk_bind_" + AdEventCodes.WECHAT_LOGIN)
        Screens.waitFor(10000) { refreshed }
        assertTrue(server.isWechatBound)

        // A single day, marked as today with jlsp_num 1, makes the button offer today's payout.
        val today = SignInDataHomeBean.DailyGold().apply { is_today = true; jlsp_num = 1 }
        var paid: SignInDataHomeBean.DailyGold? = null
        val signIn = NewerSignInDialog(activity, SignInDataHomeBean().apply { daily_gold = listOf(today) }, { paid = it }, {})
        XPopup.Builder(activity).asCustom(signIn).show()
        Screens.settle(300)
        assertEquals("领取今日现金", signIn.findViewById<TextView>(R.id.tv_sign_in_btn).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.settle(1100)
        Screens.tap(signIn.findViewById(R.id.cl_btn_sign_in))
        Screens.waitFor(10000) { paid != null }
        // The payout callback must receive the very DailyGold instance given to the popup, and the
        // popup then closes.
        assertSame(today, paid)
        assertFalse(signIn.isShow)
        controller.destroy()
    }

    @Test
    fun theSmsPopupSendsACodeToAValidPhoneOnlyAndSignsInWithIt() {
        val server = Backend.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val vm = AnswerHomeViewModel()
        val dialog = SecurityVerificationDialog(controller.get(), vm)
        XPopup.Builder(controller.get()).asCustom(dialog).show()
        fun tap(id: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Screens.settle(1100)
            Screens.tap(dialog.findViewById(id))
        }
        dialog.findViewById<EditText>(R.id.et_phone).setText("123")
        tap(R.id.stv_get_code)
        // A too-short number gets the invalid-phone toast.
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        tap(R.id.stv_get_code)
        // The countdown label ends in S once the code has been sent.
        Screens.waitFor(10000) { dialog.findViewById<TextView>(R.id.tv_count_down_num).text.endsWith("S") }
        // Uses the code the backend recorded for this number.
        dialog.findViewById<EditText>(R.id.et_code).setText(server.smsCodes["13800000000"])
        tap(R.id.stv_confirm)
        // Signing in with that code fills the view model's loginResult.
        Screens.waitFor(10000) { vm.loginResult.value != null }
        controller.destroy()
    }
}
