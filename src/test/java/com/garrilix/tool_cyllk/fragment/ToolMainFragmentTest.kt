/*
 * Exercises the home tab of ToolMainActivity against a backend started in each test. The tests
 * cover lives and level with a retry after a failed load, the block when no lives are left, the
 * rank dialog, and the weekly sign-in dialog. home() waits for the energy text, which marks the
 * home data as loaded. later() spaces taps past the click guard, and popup() finds an open dialog
 * of a given type. Server state is set through raw HTTP calls and read back through the server's
 * counters.
 */
package com.garrilix.tool_cyllk.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.activity.ToolMainActivity
import com.garrilix.tool_cyllk.databinding.DialogToolHomeSignInBinding
import com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog
import com.garrilix.tool_cyllk.dialog.ToolRankDialog
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolMainFragmentTest {

    private fun home(): Activity {
        val activity = Robolectric.buildActivity(ToolMainActivity::class.java).setup().get()
        Screens.waitFor(10000) { text(activity, R.id.tv_energy).isNotEmpty() }
        return activity
    }

    private inline fun <reified T : BasePopupView> popup(activity: Activity): T? =
        Screens.popups(activity).filterIsInstance<T>().firstOrNull()

    /** Taps come more than the click guard's 700 ms apart. */
    private fun later() {
        // Moves the main looper's clock a second, then settles for 800 ms, past the 700 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.settle(800)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheServersLivesAndLevelAndRetriesAfterAnError() {
        // Stopping right after start leaves the client pointed at a dead address, so the first
        // home load fails and the retry text appears.
        Backend.start().stop()
        val activity = Robolectric.buildActivity(ToolMainActivity::class.java).setup().get()
        Screens.waitFor(10000) { Screens.visibleTexts(activity.window.decorView).contains("重新加载") }

        // A new server comes up before the retry, and Backend.start stops any previous one and
        // resets the URL properties to the new address.
        Backend.start()
        val retry = ArrayList<View>()
        activity.window.decorView.findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText can also return hidden matches, so the tap goes to the first shown
        // one.
        Screens.tap(retry.first { it.isShown })
        Screens.waitFor(10000) { text(activity, R.id.tv_energy).isNotEmpty() }
        // A fresh server reports full lives, which is MAX_LIVES.
        assertEquals("${BackendServer.MAX_LIVES}", text(activity, R.id.tv_energy))
        assertEquals("开始闯关", text(activity, R.id.tv_start_answer))
    }

    @Test
    fun startingALevelIsBlockedWithoutLives() {
        val server = Backend.start()
        // Spends every life with raw POSTs to the question endpoint.
        repeat(BackendServer.MAX_LIVES) {
            val c = URL(server.baseUrl() + "tool/question").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            // Reading the input stream is what sends each request and waits for its reply.
            c.inputStream.readBytes()
        }
        val activity = home()
        assertEquals("0", text(activity, R.id.tv_energy))
        later()
        Screens.tap(activity.findViewById(R.id.cl_answer))
        // The toast appears, and no activity start is recorded.
        assertEquals("能量不足", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun rankingListsTheServersUsers() {
        Backend.start()
        val activity = home()
        later()
        Screens.tap(activity.findViewById(R.id.iv_rank))
        // Waits until the dialog exists and shows a name from the server's ranking, so the list
        // has loaded.
        Screens.waitFor(10000) { popup<ToolRankDialog>(activity)?.let { Screens.visibleTexts(it).contains("一字千金") } == true }
        val dialog = popup<ToolRankDialog>(activity)!!
        // Each podium slot is checked through its own name view.
        assertEquals("书香门第", dialog.findViewById<View>(R.id.ftv_middle).findViewById<TextView>(R.id.tv_rank_name).text)
        assertEquals("妙笔生花", dialog.findViewById<View>(R.id.ftv_left).findViewById<TextView>(R.id.tv_rank_name).text)
        assertTrue(Screens.visibleTexts(dialog).containsAll(listOf("4", "一字千金", "第12关", "第1关")))
        Screens.tap(dialog.findViewById(R.id.iv_rank_close))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(popup<ToolRankDialog>(activity))
    }

    @Test
    fun signingInMarksTheDayOnTheServerAndInTheList() {
        val server = Backend.start()
        val activity = home()
        later()
        Screens.tap(activity.findViewById(R.id.iv_signIn))
        // The seventh day's label being shown means the week list is bound.
        Screens.waitFor(10000) { popup<ToolHomeSignInDialog>(activity)?.let { Screens.visibleTexts(it).contains("第7天") } == true }
        val dialog = popup<ToolHomeSignInDialog>(activity)!!
        assertTrue(Screens.visibleTexts(dialog).containsAll(listOf("立即签到", "可签到", "第2天")))
        later()
        // signInButton is reached through the dialog's binding, found from gv_list_one.
        DataBindingUtil.findBinding<DialogToolHomeSignInBinding>(dialog.findViewById(R.id.gv_list_one))!!.signInButton.let(Screens::tap)
        Screens.waitFor(10000) { ShadowToast.getTextOfLatestToast() == "签到成功！" }
        // The server records exactly one signed day.
        assertEquals(1, server.signedDays)

        later()
        Screens.tap(activity.findViewById(R.id.iv_signIn))
        Screens.waitFor(10000) { popup<ToolHomeSignInDialog>(activity)?.let { Screens.visibleTexts(it).contains("第7天") } == true }
        val again = Screens.visibleTexts(popup<ToolHomeSignInDialog>(activity)!!)
        // On reopening, the dialog shows the signed state and no day marked as available to sign.
        assertTrue(again.containsAll(listOf("明日再来", "第1天")))
        assertFalse(again.contains("可签到"))
        later()
        Screens.tap(DataBindingUtil.findBinding<DialogToolHomeSignInBinding>(popup<ToolHomeSignInDialog>(activity)!!.findViewById(R.id.gv_list_one))!!.closeButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(popup<ToolHomeSignInDialog>(activity))
    }
}
