/*
 * Covers the mine tab hosted alone in a BaseReplaceFragmentActivity. The tests cover its menu
 * opening the agreement web page, WeChat binding and logout, and account deletion through a page
 * started with ARouter. row() finds a laid-out list row by its visible text, find() searches a
 * view tree depth-first by id, and tap() waits out the click guard. The server is seeded through
 * the view model and checked through its login and binding flags and its collection.
 */
package com.garrilix.tool_cyllk.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.web.WebActivity
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.DialogConfirmExitBinding
import com.garrilix.tool_cyllk.databinding.FragmentToolMineBinding
import com.garrilix.tool_cyllk.viewmodel.ToolIdiomAnalysisViewModel
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import com.quateto.shenguanji.activity.AccountDestroyActivity
import com.quateto.shenguanji.fragment.AccountDestroyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolMinePagesTest {

    private fun host(fragment: ToolMineFragment): FragmentActivity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
        BaseReplaceFragmentActivity.createIntent(fragment, Robolectric.buildActivity(Activity::class.java).get())).setup().get()

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    /**
     * Only attached children are searched, and first throws if no laid-out row shows the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.visibleTexts(it).contains(text) }

    // the click guards drop a tap within a second of the last one
    private fun tap(view: View) {
        // A real one-second sleep, after which idle() runs what is queued on the main looper
        // before the tap.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        Screens.tap(view)
    }

    /**
     * Depth-first: returns root when its id matches, otherwise the first match among its children
     * in order; a leaf without the id gives null.
     */
    private fun find(root: View, id: Int): View? = if (root.id == id) root else
        (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), id) } }

    @Test
    fun mineTabShowsTheUserAndAMenuEntryOpensItsPage() {
        val server = Backend.start()
        val vm = ToolIdiomAnalysisViewModel()
        // Seeds one collected idiom so the tab's count text has something to show.
        vm.requestCollectIdiom("1")
        Screens.waitFor(10000) { vm.collectResult.value != null }
        val mine = host(ToolMineFragment())
        Screens.waitFor(10000) { texts(mine).containsAll(listOf("立即登录", "1个成语", "用户协议")) }
        assertFalse(texts(mine).contains("退出登录"))

        tap(row(mine.findViewById(R.id.rv_list), "用户协议"))
        val web = shadowOf(mine).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The URL is the pages.base that Backend sets, the server's base URL plus pages/, followed
        // by user_agreement.
        assertEquals(server.baseUrl() + "pages/user_agreement", web.getStringExtra("web_url"))
    }

    @Test
    fun aWechatResponseBindsTheUserAndLogoutClearsIt() {
        val server = Backend.start()
        val fragment = ToolMineFragment()
        val mine = host(fragment)
        Screens.waitFor(10000) { texts(mine).contains("立即登录") }
        tap((fragment.mDatabind as FragmentToolMineBinding).tvUserId)

        // Answers the pending WeChat request with the string built from AdEventCodes.BIND_WX.
        Screens.wechatAnswers("wechat_sdk_bind_" + AdEventCodes.BIND_WX)
        Screens.waitFor(10000) { texts(mine).containsAll(listOf("用户10001", "退出登录")) }
        assertTrue(server.isWechatBound)

        tap(row(mine.findViewById(R.id.rv_list), "退出登录"))
        Screens.waitFor(10000) { Screens.popups(mine).isNotEmpty() }
        // The confirm dialog's binding is found through its title view, located in the popup's
        // tree.
        tap(DataBindingUtil.findBinding<DialogConfirmExitBinding>(find(Screens.popups(mine)[0], R.id.stv_title)!!)!!.confirmButton)
        Screens.waitFor(10000) { !server.isLoggedIn && texts(mine).contains("立即登录") }
        assertFalse(texts(mine).contains("退出登录"))
    }

    @Test
    fun accountDeletionMarksTheServersUser() {
        val server = Backend.start()
        val vm = ToolIdiomAnalysisViewModel()
        vm.requestCollectIdiom("1")
        Screens.waitFor(10000) { vm.collectResult.value != null }
        Screens.routeFromThisTest()
        val mine = host(ToolMineFragment())
        Screens.waitFor(10000) { texts(mine).contains("注销账号") }
        tap(row(mine.findViewById(R.id.rv_list), "注销账号"))
        // ARouter hands the start to the main thread after its interceptors
        var started: Intent? = null
        // Polls until a start intent is recorded and keeps it in started.
        Screens.waitFor(10000) { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(AccountDestroyActivity::class.java.name, started!!.component!!.className)
        val page = Robolectric.buildActivity(AccountDestroyActivity::class.java, started).setup().get()
        tap(page.findViewById(R.id.destroy_btn))
        // Without the agreement tick the destroy tap leaves the server's user logged in.
        assertTrue(server.isLoggedIn)
        tap(page.findViewById(R.id.agreeIv))
        tap(page.findViewById(R.id.destroy_btn))
        // The confirm dialog is a fragment in the deletion fragment's child manager, under the tag
        // AccountDestroy.
        val dialogs = page.supportFragmentManager.fragments.first { it is AccountDestroyFragment }.childFragmentManager
        Screens.waitFor(10000) { dialogs.findFragmentByTag("AccountDestroy")?.view != null }
        tap(dialogs.findFragmentByTag("AccountDestroy")!!.requireView().findViewById(R.id.confirmTv))
        // A confirmed deletion logs the user out and clears the server's collection.
        Screens.waitFor(10000) { !server.isLoggedIn && server.collected.isEmpty() }
    }
}
